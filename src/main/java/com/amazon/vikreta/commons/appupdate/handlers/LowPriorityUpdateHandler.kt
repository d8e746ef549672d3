/*
 * Registers a handler under LOW priority whose two hooks do nothing, so an available or
 * in-progress update routed to it starts no flow and reports nothing to the executor.
 */
package com.amazon.vikreta.commons.appupdate.handlers

import android.app.Activity
import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory
import com.amazon.vikreta.commons.appupdate.InAppUpdatePriority
import com.amazon.vikreta.commons.appupdate.handlers.executors.AppUpdateExecutor
import com.google.android.play.core.appupdate.AppUpdateInfo

class LowPriorityUpdateHandler(private val inAppUpdateHandlerFactory: InAppUpdateHandlerFactory)
    : UpdateHandler(InAppUpdatePriority.LOW, inAppUpdateHandlerFactory) {

    /**
     * Left empty: a LOW update is neither shown nor tracked.
     */
    override fun handleAvailableUpdate(appUpdateInfo: AppUpdateInfo,
                                       activity: Activity,
                                       appUpdateExecutor: AppUpdateExecutor) {

    }

    override fun handleInProgressUpdate(appUpdateInfo: AppUpdateInfo,
                                        activity: Activity,
                                        appUpdateExecutor: AppUpdateExecutor) {

    }
}
