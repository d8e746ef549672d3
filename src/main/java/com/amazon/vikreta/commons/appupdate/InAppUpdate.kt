/*
 * Asks Play's AppUpdateManager for update info asynchronously. On success it routes by
 * availability: an available update, or a developer-triggered update in progress, goes to the
 * UpdateHandler registered for the requested priority, and anything else goes to the executor's
 * noUpdateAvailable. A failed lookup goes to fetchingAppInfoFails.
 */
package com.amazon.vikreta.commons.appupdate

import android.app.Activity
import com.amazon.vikreta.commons.appupdate.handlers.executors.AppUpdateExecutor
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.Task

class InAppUpdate(private val appUpdateManager: AppUpdateManager,
                  private val inAppUpdateHandlerFactory: InAppUpdateHandlerFactory) {

    fun checkForUpdates(activity: Activity, appUpdatePriority: InAppUpdatePriority, appUpdateExecutor: AppUpdateExecutor) {
        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { appUpdateInfo -> handleUpdate(appUpdateInfo, activity, appUpdatePriority, appUpdateExecutor) }
                .addOnFailureListener { exception -> appUpdateExecutor.fetchingAppInfoFails(appUpdateManager, exception) }
    }

    private fun handleUpdate(appUpdateInfo: AppUpdateInfo, activity: Activity, appUpdatePriority: InAppUpdatePriority, appUpdateExecutor: AppUpdateExecutor) {
        // The handler is looked up before availability is checked, so an unregistered priority
        // throws IllegalStateException even when no update exists.
        val appUpdateHandler = inAppUpdateHandlerFactory.getAppUpdateHandler(appUpdatePriority)

        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            appUpdateHandler.handleAvailableUpdate(appUpdateInfo, activity, appUpdateExecutor)
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            appUpdateHandler.handleInProgressUpdate(appUpdateInfo, activity, appUpdateExecutor)
        } else
            appUpdateExecutor.noUpdateAvailable(appUpdateManager)
    }
}
