/*
 * Sets up log collection once per process: initialize passes the header and props into the shared
 * LogManager, starts its service and uploads, then initializes VLog with the same header. The one
 * instance comes from a holder object, and an isInitialized flag, written under the instance lock,
 * makes a second initialize call throw. setUserId and uploadLogsToClearDisk forward straight to
 * LogManager.
 */
package com.amazon.vikreta.commons.logging

import android.content.Context
import com.amazon.switchyard.logging.LogDeviceInfo
import com.amazon.switchyard.logging.LogManager
import com.google.common.collect.ImmutableMap

class VikretaAndroidLogManager private constructor() {

    companion object {
        val instance: VikretaAndroidLogManager
            @JvmStatic
            get() = SingletonHolder.instance
    }

    private var isInitialized: Boolean = false

    fun isInitialized(): Boolean {
        return this.isInitialized
    }

    fun initialize(context: Context, vLogProps: VLogProps, vLogHeader: VLogHeader) {
        synchronized(this) {
            // A second call throws IllegalStateException, so callers should check isInitialized
            // first.
            check(!isInitialized) { "VikretaAndroidLogManager is already initialized" }

            initializeMopacLogManager(context, vLogProps, vLogHeader)
            // VLog is set up only after LogManager; if either step throws, the flag stays false.
            initializeVLog(vLogHeader)

            isInitialized = true
        }
    }

    private fun initializeMopacLogManager(context: Context, vLogProps: VLogProps, vLogHeader: VLogHeader) {
        LogManager.getInstance().initialize(
                context,
                LogDeviceInfo(
                        vLogHeader.buildNumber,
                        vLogProps.deviceId,
                        vLogProps.awsAccountId,
                        vLogProps.identityPool,
                        vLogProps.unAuthenticatedIAmRole
                )
        )
        // The sync interval is only overridden when one is given.
        if (vLogProps.syncIntervalInMinutes != null) {
            // Example: an interval of 15 is passed as the string "15" under the syncinterval key.
            LogManager.getInstance().updateLogConfig(ImmutableMap.of("syncinterval", vLogProps.syncIntervalInMinutes.toString()))
        }
        LogManager.getInstance().startService()
        LogManager.getInstance().turnOnUpload()
    }

    private fun initializeVLog(vLogHeader: VLogHeader) {
        // Skipped when VLog already reports itself initialized, so its existing header is kept.
        if (!VLog.instance.isInitialized) {
            VLog.instance.initialize(vLogHeader)
        }
    }

    fun setUserId(userId: String) {
        LogManager.getInstance().setUserId(userId)
    }

    /**
     * Attempts to upload all cached logs to the server, clearing them from the disk.
     *
     * It is safe to call this if the MOPAC LogManager is not initialized.
     */
    fun uploadLogsToClearDisk() {
        val logManager = LogManager.getInstance()
        // Nothing happens when the service isn't running; otherwise upload is switched on again
        // before the flush.
        if (logManager.isServiceRunning) {
            logManager.turnOnUpload()
            logManager.uploadLogsToClearDisk()
        }
    }

    private object SingletonHolder {
        @JvmField
        internal val instance = VikretaAndroidLogManager()
    }
}
