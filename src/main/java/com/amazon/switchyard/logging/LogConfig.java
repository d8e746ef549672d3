package com.amazon.switchyard.logging;

import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

import java.util.concurrent.TimeUnit;

/**
 * Single shared instance. Every setting lives in shared preferences, so values persist, and each
 * getter falls back to the default shown when its key is absent.
 */
@Singleton
class LogConfig {

    private static final String TAG = LogConfig.class.getName();

    private final SharedPreferencesWrapper sharedPreferencesWrapper;

    /**
     * Internal APIs
     */
    @Inject
    LogConfig(SharedPreferencesWrapper sharedPreferencesWrapper) {
        this.sharedPreferencesWrapper = sharedPreferencesWrapper;
    }

    public int getMaxRotatedLogCount() {
        return sharedPreferencesWrapper.getInt("numfiles", 4);
    }

    public int getRotatedLogFileSize() {
        return sharedPreferencesWrapper.getInt("filesize", 250000);
    }

    public boolean isUploadOn() {
        return sharedPreferencesWrapper.getBoolean("loguploading", false);
    }

    public int getSyncIntervalMinutes() {
        return sharedPreferencesWrapper.getInt("syncinterval", 10);
    }

    public int getSyncIntervalSeconds() {
        // Derived from the minute setting: 10 minutes gives 600 seconds. Within the setter's 0–240
        // range the result is at most 14400, so the int cast cannot overflow.
        return (int)TimeUnit.MINUTES.toSeconds(getSyncIntervalMinutes());
    }

    public long getSyncIntervalMillis() {
        return TimeUnit.MINUTES.toMillis(getSyncIntervalMinutes());
    }

    public int getMaxLogUploadRetryCount() {
        return 3;
    }

    /**
     * Get the signed-in user id, if one can be accessed.
     * If there was no user id found, an empty String for the user id will be returned.
     *
     * @return the signed-in user's id, or empty String if no user id can be found
     */
    public String getUserId(){
        return sharedPreferencesWrapper.getString("userid", "");
    }

    /**
     * Accepts 1 to 20 inclusive. An out-of-range value is logged and ignored, and the stored count
     * is left unchanged.
     */
    void setMaxRotatedLogCount(int quantity) {
        if(quantity < 1 || quantity > 20) {
            Log.w(TAG, "New file quantity outside boundaries. Expected between 1 and 20 but received "
                    + quantity);
            return;
        }

        sharedPreferencesWrapper.putInt("numfiles", quantity);
        Log.i(TAG, "Max rotated file quantity updated to " + quantity);
    }

    /**
     * Accepts 1000 to 250000 inclusive. The default of 250000 is also the upper bound.
     */
    void setRotatedLogFileSize(int fileSize) {
        if(fileSize < 1000 || fileSize > 250000) {
            Log.w(TAG, "New filesize outside boundaries. Expected between 1000 and 250000 but received "
                    + fileSize);
            return;
        }

        sharedPreferencesWrapper.putInt("filesize", fileSize);
        Log.i(TAG, "Max rotated file size updated to " + fileSize);
    }

    void setFileUploadingOn(boolean isFileUploadingOn) {
        sharedPreferencesWrapper.putBoolean("loguploading", isFileUploadingOn);
    }

    /**
     * Zero is accepted here, unlike the file count.
     */
    void setSyncIntervalMinutes(int syncIntervalMinutes) {
        if(syncIntervalMinutes < 0 || syncIntervalMinutes > 240) {
            Log.w(TAG, "New sync interval outside boundaries. Expected between 0 and 240 but received "
                    + syncIntervalMinutes);
            return;
        }

        sharedPreferencesWrapper.putInt("syncinterval", syncIntervalMinutes);
        Log.i(TAG, "Sync interval updated to " + syncIntervalMinutes + " minutes");
    }

    void setIsSyncRunning(boolean isSyncRunning) {
        sharedPreferencesWrapper.putBoolean("syncstatus", isSyncRunning);
    }

    public boolean getIsSyncRunning() {
        // Defaults to true, so sync counts as running until "off" is stored.
        return sharedPreferencesWrapper.getBoolean("syncstatus", true);
    }

    /**
     * Store the signed-in user's id.
     *
     * If a different user id is encountered than the value that is currently stored, any cached preferences will get deleted.
     *
     * @param userId the signed-in user's id.
     */
    void updateForUserId(String userId){
        // Null or empty ids are ignored, so a missing sign-in never wipes the stored settings.
        if(userId == null || userId.isEmpty()) {
            return;
        }

        String currentUserId = sharedPreferencesWrapper.getString("userid", "");

        // Any new id, including the first one after none was stored, resets every cached setting
        // to its default. Clearing must come before the put, or the new id would be erased too.
        if (!userId.equals(currentUserId)) {
            sharedPreferencesWrapper.clearSharedPreferences();
        }

        sharedPreferencesWrapper.putString("userid", userId);
    }
}
