/*
 * Reads and writes typed settings in one private preferences file named by
 * BuildConfig.PREFERENCE_PATH, and lets callers listen for changes to it. Each write opens its own
 * editor and applies it, so a call changes a single key and the change is saved to disk in the
 * background.
 */
package com.amazon.switchyard.logging;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * The SDK's settings, kept in one shared preferences file of the host app.
 */
class SharedPreferencesWrapper {
    private final SharedPreferences sharedPreferences;

    @Inject
    SharedPreferencesWrapper(Context context) {
        // MODE_PRIVATE keeps the file readable only by the host app, and every instance built with
        // the same context and path reads the same file.
        sharedPreferences = context.getSharedPreferences(BuildConfig.PREFERENCE_PATH, Context.MODE_PRIVATE);
    }

    int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    void clearSharedPreferences() {
        sharedPreferences.edit().clear().apply();
    }

    /**
     * The preferences object keeps listeners only weakly, so the caller must hold its own
     * reference for updates to keep arriving.
     */
    void registerForUpdates(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }
}
