/*
 * Registry that maps each update priority to one UpdateHandler. Registering the same priority
 * again overwrites the earlier handler, and a lookup with nothing registered throws
 * IllegalStateException naming the priority.
 */
package com.amazon.vikreta.commons.appupdate

import com.amazon.vikreta.commons.appupdate.handlers.UpdateHandler

class InAppUpdateHandlerFactory {

    private val updateHandlerFactory: HashMap<InAppUpdatePriority, UpdateHandler> = HashMap()

    fun register(priority: InAppUpdatePriority, updateHandler: UpdateHandler) {
        updateHandlerFactory[priority] = updateHandler
    }

    fun getAppUpdateHandler(appUpdatePriority: InAppUpdatePriority): UpdateHandler =
            checkNotNull(
                    updateHandlerFactory[appUpdatePriority]) { "Update handler not registered for priority $appUpdatePriority" }
}
