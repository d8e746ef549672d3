package com.amazon.vikreta.commons.appupdate.handlers.executors

import com.google.android.play.core.appupdate.AppUpdateManager

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Executes the task every time there is a change in app update state.
 */
abstract class AppUpdateExecutor {

    /**
     * Used to start the update flow
     */
    val startUpdatePublishSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Asks subscribers of startUpdatePublishSubject to begin the update flow. A PublishSubject
     * delivers only to current subscribers, so a call made before anyone subscribes is lost and is
     * not replayed later.
     */
    fun startUpdateFlow() {
        // The value is always true and carries no other meaning. Subscribers without their own
        // scheduler run on the caller's thread.
        startUpdatePublishSubject.onNext(true)
    }

    /**
     * Is called when update in available in play store
     */
    abstract fun updateAvailable(appUpdateManager: AppUpdateManager?)

    /**
     * Is called when update has been downloaded, and can be installed
     */
    abstract fun updateDownloaded(appUpdateManager: AppUpdateManager?)

    /**
     * Is called when update is being currently downloaded from playstore.
     */
    abstract fun updateDownloading(appUpdateManager: AppUpdateManager?)

    /**
     * Is called when update is no where to be seen in the update pipeline.
     */
    open fun noUpdateAvailable(appUpdateManager: AppUpdateManager) {
        // Do Nothing
    }

    /**
     * Is called when update is pending
     */
    open fun updatePending(appUpdateManager: AppUpdateManager) {
        // Do Nothing
    }

    /**
     * Is called when user has cancelled the update flow
     */
    open fun updateCancelled(appUpdateManager: AppUpdateManager) {
        // Do Nothing
    }

    /**
     * Is called when update flow has failed
     */
    open fun updateFails(appUpdateManager: AppUpdateManager) {
        // Do Nothing
    }

    /**
     * Is called of ay update states which is not implemented, i.e.
     * when adding new update state. to the library
     */
    open fun updateStatusNotImplemented(appUpdateManager: AppUpdateManager) {
        // Do Nothing
    }

    /**
     * Is called when some error has occurred in fetching app information from playstore
     */
    abstract fun fetchingAppInfoFails(appUpdateManager: AppUpdateManager?, throwable: Throwable?)

    /**
     * Is called when update has initiated installation.
     */
    open fun updateInstalling(appUpdateManager: AppUpdateManager) {
        // Do Nothing
    }

    /**
     * Is called when update has been installed successfully.
     */
    open fun updateInstalled(appUpdateManager: AppUpdateManager) {
        // Do Nothing
    }

    /**
     * Is called when there is some status which is not known, i.e.
     * when adding new update state. to the library
     */
    open fun updateStatusUnknown(appUpdateManager: AppUpdateManager) {
        // Do Nothing
    }
}
