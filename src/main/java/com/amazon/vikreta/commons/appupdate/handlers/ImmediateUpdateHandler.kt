/*
 * Starts the Play update manager's immediate update flow under the HIGH request code, and
 * registers itself with the factory under HIGH priority through the base constructor. A new
 * available update opens the flow only when immediate updates are allowed. An update already in
 * progress reopens the flow with no such check.
 */
package com.amazon.vikreta.commons.appupdate.handlers

import android.app.Activity
import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory
import com.amazon.vikreta.commons.appupdate.InAppUpdatePriority
import com.amazon.vikreta.commons.appupdate.handlers.executors.AppUpdateExecutor
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

class ImmediateUpdateHandler(private val appUpdateManager: AppUpdateManager,
                             private val inAppUpdateHandlerFactory: InAppUpdateHandlerFactory)
    : UpdateHandler(InAppUpdatePriority.HIGH, inAppUpdateHandlerFactory) {

    override fun handleAvailableUpdate(appUpdateInfo: AppUpdateInfo,
                                       activity: Activity,
                                       appUpdateExecutor: AppUpdateExecutor) {
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    activity,
                    InAppUpdatePriority.HIGH.requestCode)
        }
    }

    override fun handleInProgressUpdate(appUpdateInfo: AppUpdateInfo,
                                        activity: Activity,
                                        appUpdateExecutor: AppUpdateExecutor) {
        // There is no allowed-type check here, so an update that is already running is shown to
        // the user again.
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                AppUpdateType.IMMEDIATE,
                activity,
                InAppUpdatePriority.HIGH.requestCode)    }
}
