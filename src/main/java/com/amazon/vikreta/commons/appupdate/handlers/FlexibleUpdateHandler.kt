/*
 * Drives a flexible in-app update through the Play update manager and reports each install state
 * to an AppUpdateExecutor. For an available update it checks that flexible updates are allowed,
 * registers an install-state listener, subscribes to the executor's start subject so the update
 * flow opens only when that subject emits, and then calls updateAvailable. For an update already
 * in progress it registers the listener, reports DOWNLOADED if that is the status, and opens the
 * flow at once. The listener and the subscription container are shared handler state, and the
 * listener disposes the container once INSTALLED arrives.
 */
package com.amazon.vikreta.commons.appupdate.handlers

import android.app.Activity
import android.util.Log
import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory
import com.amazon.vikreta.commons.appupdate.InAppUpdatePriority
import com.amazon.vikreta.commons.appupdate.handlers.executors.AppUpdateExecutor
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import io.reactivex.rxjava3.disposables.CompositeDisposable

class FlexibleUpdateHandler(
        private val appUpdateManager: AppUpdateManager,
        private val schedulerProvider: BaseSchedulerProvider,
        private val inAppUpdateHandlerFactory: InAppUpdateHandlerFactory)
    : UpdateHandler(InAppUpdatePriority.MED, inAppUpdateHandlerFactory) {

    /**
     * Holds the start-subject subscription. It is cleared on each new available update and
     * disposed on INSTALLED, and like any disposed CompositeDisposable it then disposes anything
     * added to it at once.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * The one listener this handler keeps registered with the manager, or null before the first
     * registration.
     */
    private var installListener: InstallStateUpdatedListener? = null

    private fun registerInstallListener(appUpdateExecutor: AppUpdateExecutor) {
        // Drops the previous listener first, so an earlier executor stops receiving install
        // states.
        installListener?.let { appUpdateManager.unregisterListener(it) }
        installListener = getInstallUpdateListener(appUpdateExecutor).also { appUpdateManager.registerListener(it) }
    }

    override fun handleAvailableUpdate(appUpdateInfo: AppUpdateInfo,
                                       activity: Activity,
                                       appUpdateExecutor: AppUpdateExecutor) {
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // A new listener object replaces any earlier one on every call, and it is also
            // unregistered on INSTALLED.
            registerInstallListener(appUpdateExecutor)
            // Disposes the subscription from an earlier call, so one emission cannot open the flow
            // twice.
            compositeDisposable.clear()
            // The subscription is in place before updateAvailable runs below. Each emission opens
            // the flow on the ui scheduler with this call's info and activity.
            compositeDisposable.add(appUpdateExecutor.startUpdatePublishSubject
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        startUpdateFlow(appUpdateInfo, activity)
                    }, {
                        // An error ends the subscription, so later emissions no longer open the
                        // flow until the next available update subscribes again.
                        Log.e(TAG, "Exception in startUpdate flow $it")
                    }))
            appUpdateExecutor.updateAvailable(appUpdateManager)
        }
    }

    override fun handleInProgressUpdate(appUpdateInfo: AppUpdateInfo,
                                        activity: Activity,
                                        appUpdateExecutor: AppUpdateExecutor) {
        registerInstallListener(appUpdateExecutor)
        // Reported before the flow is reopened, so the executor learns of a finished download
        // first.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateExecutor.updateDownloaded(appUpdateManager)
        }
        startUpdateFlow(appUpdateInfo, activity)
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                InAppUpdatePriority.MED.requestCode)
    }

    /**
     * Each call builds a new listener bound to the given executor, and that listener maps every
     * install status to exactly one executor callback.
     */
    fun getInstallUpdateListener(appUpdateExecutor: AppUpdateExecutor): InstallStateUpdatedListener = object : InstallStateUpdatedListener {
        override fun onStateUpdate(state: InstallState) {

            when (state.installStatus()) {
                InstallStatus.UNKNOWN -> {
                    appUpdateExecutor.updateStatusUnknown(appUpdateManager)
                }
                InstallStatus.PENDING -> {
                    appUpdateExecutor.updatePending(appUpdateManager)
                }
                InstallStatus.FAILED -> {
                    appUpdateExecutor.updateFails(appUpdateManager)
                }
                InstallStatus.CANCELED -> {
                    appUpdateExecutor.updateCancelled(appUpdateManager)
                }
                InstallStatus.DOWNLOADING -> {
                    appUpdateExecutor.updateDownloading(appUpdateManager)
                }
                InstallStatus.INSTALLING -> {
                    appUpdateExecutor.updateInstalling(appUpdateManager)
                }
                InstallStatus.INSTALLED -> {
                    appUpdateManager.unregisterListener(this)
                    appUpdateExecutor.updateInstalled(appUpdateManager)
                    compositeDisposable.dispose()
                }
                InstallStatus.DOWNLOADED -> {
                    appUpdateExecutor.updateDownloaded(appUpdateManager)
                }
                else -> {
                    // Any status code not matched by the branches above lands here.
                    appUpdateExecutor.updateStatusNotImplemented(appUpdateManager)
                }
            }
        }
    }

    companion object {

        private const val TAG = "FlexibleUpdateHandler"
    }
}
