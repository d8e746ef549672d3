/*
 * Base for the priority-specific update handlers. Each instance registers itself with the factory
 * under its priority when it is constructed, and subclasses decide how to act on an available or
 * in-progress update.
 */
package com.amazon.vikreta.commons.appupdate.handlers

import android.app.Activity
import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory
import com.amazon.vikreta.commons.appupdate.InAppUpdatePriority
import com.amazon.vikreta.commons.appupdate.handlers.executors.AppUpdateExecutor
import com.google.android.play.core.appupdate.AppUpdateInfo

abstract class UpdateHandler(
    private val priority: InAppUpdatePriority,
    private val inAppUpdateHandlerFactory: InAppUpdateHandlerFactory) {

    init {
        // This runs before subclass properties are initialised, so the factory must not call the
        // handler while registering it.
        inAppUpdateHandlerFactory.register(priority, this)
    }

    abstract fun handleAvailableUpdate(appUpdateInfo: AppUpdateInfo,
                                       activity: Activity,
                                       appUpdateExecutor: AppUpdateExecutor)

    abstract fun handleInProgressUpdate(appUpdateInfo: AppUpdateInfo,
                                        activity: Activity,
                                        appUpdateExecutor: AppUpdateExecutor)
}
