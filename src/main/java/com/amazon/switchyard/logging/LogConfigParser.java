/*
 * Applies a remote map of string settings to the logging setup. Numeric values are parsed and
 * passed to LogConfig's bounded setters, and "on"/"off" switches go to LogConfig or
 * LogServiceController. A "forceupload" key triggers an upload through LogUploadStarter. Each key
 * is optional and handled on its own, so a bad value for one key is logged and skipped without
 * blocking the others.
 */
package com.amazon.switchyard.logging;

import android.util.Log;

import javax.inject.Inject;

import java.util.Map;

class LogConfigParser {
    private static final String TAG = LogConfigParser.class.getName();

    private final LogConfig logConfig;
    private final RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher;
    private final LogUploadStarter logUploadStarter;
    private final LogServiceController logServiceController;

    /**
     * Internal APIs
     */

    @Inject
    LogConfigParser(LogConfig logConfig,
                    RemoteLoggingSdkEventPublisher remoteLoggingSdkEventPublisher,
                    LogUploadStarter logUploadStarter,
                    LogServiceController logServiceController) {
        this.logConfig = logConfig;
        this.remoteLoggingSdkEventPublisher = remoteLoggingSdkEventPublisher;
        this.logUploadStarter = logUploadStarter;
        this.logServiceController = logServiceController;
    }

    /**
     * A null or empty map changes nothing. Keys are checked in a fixed order, so a forced upload
     * is requested before any new file size, count, interval or switch from the same map is
     * stored. Only the presence of "forceupload" matters; its value is never read.
     */
    void parseAndUpdateConfig(Map<String, String> configSettings) {
        if(configSettings == null || configSettings.isEmpty()) {
            Log.e(TAG, "Empty log config settings received, not updating.");
            return;
        }

        if(configSettings.containsKey("forceupload")) {
            // The reason is stored before the upload call so it is already in place when that call
            // runs.
            remoteLoggingSdkEventPublisher.storeUploadInitiatedReason("ConfigUpdate");
            logUploadStarter.maybeUploadLogsToClearDisk();
        }
        if(configSettings.containsKey("servicestatus")) {
            updateServiceStatus(configSettings.get("servicestatus"));
        }
        if(configSettings.containsKey("filesize")) {
            updateFileSize(configSettings.get("filesize"));
        }
        if(configSettings.containsKey("numfiles")) {
            updateFileQuantity(configSettings.get("numfiles"));
        }
        if(configSettings.containsKey("syncinterval")) {
            updateSyncInterval(configSettings.get("syncinterval"));
        }
        if(configSettings.containsKey("syncstatus")) {
            updateSyncStatus(configSettings.get("syncstatus"));
        }
        if(configSettings.containsKey("loguploading")) {
            updateFileUploading(configSettings.get("loguploading"));
        }
    }

    private void updateFileSize(String newFileSizeSetting) {
        try {
            // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text
            // such as "250kb"; it is caught below and only logged. A number that parses but lies
            // outside 1000 to 250000, such as "500", is rejected and logged by LogConfig instead.
            int newFileSize = Integer.parseInt(newFileSizeSetting);
            logConfig.setRotatedLogFileSize(newFileSize);
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void updateFileQuantity(String newFileQuantitySetting) {
        try {
            int newFileQuantity = Integer.parseInt(newFileQuantitySetting);
            // LogConfig accepts only 1 to 20 files, so "0" parses but is dropped with a warning.
            logConfig.setMaxRotatedLogCount(newFileQuantity);
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void updateSyncInterval(String newSyncIntervalSetting) {
        try {
            int newSyncIntervalMinutes = Integer.parseInt(newSyncIntervalSetting);
            // The accepted range of 0 to 240 minutes is checked in LogConfig, not here.
            logConfig.setSyncIntervalMinutes(newSyncIntervalMinutes);
        }
        catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    private void updateSyncStatus(String syncStatus) {
        // Matching is exact and case-sensitive, so "ON" or " on" falls through to the error log
        // and the stored flag stays unchanged.
        if(syncStatus.equals("on")) {
            logConfig.setIsSyncRunning(true);
        }
        else if(syncStatus.equals("off")) {
            logConfig.setIsSyncRunning(false);
        }
        else {
            Log.e(TAG, "Malformed sync setting. Received: " + syncStatus);
        }
    }

    private void updateFileUploading(String fileUploadingState) {
        if(fileUploadingState.equals("on")) {
            logConfig.setFileUploadingOn(true);
        }
        else if(fileUploadingState.equals("off")) {
            logConfig.setFileUploadingOn(false);
        }
        else {
            Log.e(TAG, "Malformed upload setting. Received: " + fileUploadingState);
        }
    }

    /**
     * Unlike the other switches, this one acts on the service at once rather than storing a flag
     * in LogConfig.
     */
    private void updateServiceStatus(String serviceStatus) {
        if(serviceStatus.equals("on")) {
            logServiceController.startService();
        }
        else if(serviceStatus.equals("off")) {
            logServiceController.stopService();
        }
        else {
            Log.e(TAG, "Malformed service status setting. Received: " + serviceStatus);
        }
    }
}
