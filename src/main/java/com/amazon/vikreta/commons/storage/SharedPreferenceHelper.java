package com.amazon.vikreta.commons.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.vikreta.commons.exception.ErrorCode;
import com.amazon.vikreta.commons.exception.MobileBadRequestException;

import java.util.Map;

/**
 * Helper layer that interacts with android {@link SharedPreferences} API and provides SharedPreference related operations.
 *
 */
public class SharedPreferenceHelper {
    private String fileName;
    private Context appContext;

    /**
     * Creates SharedPreference for a specified Android Context
     *
     * @param fileName   name of the shared preference file.
     * @param appContext The Android App Context.
     */
    public SharedPreferenceHelper(final String fileName, final Context appContext) {
        this.fileName = fileName;
        this.appContext = appContext;
    }

    /**
     * Looked up on every call rather than held in a field; the platform returns one shared
     * instance per file name within a process.
     */
    private SharedPreferences getPreferences() {
        return appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Inserts or replaces the value for a given key.
     * The operation performed would be insert or update based on {@link SharedPreferences.Editor}.
     *
     * @param key   Key for the value to be inserted or updated.
     * @param value Value to be saved in SharedPreference.
     *              Supported datatype is  Integer, Long, Boolean, Float and String.
     *
     * @return true if the operation succeeded, false otherwise.
     */
    public boolean putValue(final String key, final Object value) {
        // Null is rejected because the runtime class of the value picks the editor method.
        if (value == null) {
            throw new MobileBadRequestException("value is null", ErrorCode.SHARED_PREF_KEY_VALUE_SHOULD_NOT_NULL);
        }

        final SharedPreferences.Editor editor = getPreferences().edit();
        // Exact class comparison: only String, Integer, Boolean, Float and Long are accepted.
        // Double, Short, Byte or any other type reach the else branch and throw before anything is
        // written.
        if (value.getClass() == String.class) {
            editor.putString(key, (String) value);
        } else if (value.getClass() == Integer.class) {
            editor.putInt(key, (Integer) value);
        } else if (value.getClass() == Boolean.class) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value.getClass() == Float.class) {
            editor.putFloat(key, (Float) value);
        } else if (value.getClass() == Long.class) {
            editor.putLong(key, (Long) value);
        } else {
            throw new MobileBadRequestException(ErrorCode.SHARED_PREF_NOT_SUPPORTED_DATATYPE);
        }
        // commit writes synchronously and returns whether the write succeeded. If an exception was
        // thrown above, this editor is discarded and nothing changes.
        return editor.commit();
    }

    /**
     * Removes the value for a given key.
     *
     * @param key Key for the value to be deleted.
     *
     * @return true if the operation succeeds, false otherwise.
     */
    public boolean removeValue(final String key) {
        final SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * Clears all items from the {@link SharedPreferences}.
     *
     * @return true if the operation succeeds, false otherwise.
     */
    public boolean clearAll() {
        final SharedPreferences.Editor editor = getPreferences().edit();
        // Removes every key in this file only; other preference files are untouched.
        editor.clear();
        return editor.commit();
    }

    /**
     * Checks {@link SharedPreferences} for the presence of a specified key.
     *
     * @param key - Key to search for .
     *
     * @return true if the key and a corresponding value exists, false otherwise.
     */
    public boolean contains(final String key) {
        return getPreferences().contains(key);
    }

    /**
     * Retrieves all Shared Preference key-value pairs.
     *
     * @return all Shared Preference key-value pairs
     */
    public Map<String, ?> getAll() {
        return getPreferences().getAll();
    }


    /**
     * Retrieves the value associated with a specified key.
     * If an entry with the specified key is not found, use the provided default value.
     * The type of the default value decides which type is read.
     *
     * @param key          - Key to search for.
     * @param defaultValue - Value returned if no entry is found; must not be null.
     *
     * @return value - Value associated with the given key; if no value is found, the default value is returned.
     */
    public Object getValue(final String key, Object defaultValue) {
        // The default must be non-null because its class picks which typed getter runs.
        if (defaultValue == null) {
            throw new MobileBadRequestException("defaultValue is null", ErrorCode.SHARED_PREF_KEY_VALUE_SHOULD_NOT_NULL);
        }

        // Read the value as the type of the default value
        final SharedPreferences prefs = getPreferences();
        // The stored type must match the default's type. For example, a key saved as Long and read
        // with an Integer default makes getInt throw ClassCastException.
        if (defaultValue.getClass() == String.class) {
            return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue.getClass() == Integer.class) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue.getClass() == Boolean.class) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue.getClass() == Float.class) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue.getClass() == Long.class) {
            return prefs.getLong(key, (Long) defaultValue);
        } else {
            // Same five types as putValue; any other default class throws.
            throw new MobileBadRequestException(ErrorCode.SHARED_PREF_NOT_SUPPORTED_DATATYPE);
        }
    }

    /**
     * Registers a callback for changes to specific {@link SharedPreferences} keys.
     *
     * @param listener callback for changes to specific keys in the shared preference store.
     */
    public void registerSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // The platform holds listeners weakly, so the caller must keep a strong reference or
        // callbacks may stop arriving.
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Unregisters a callback previously registered with {@link #registerSharedPreferenceChangeListener}.
     *
     * @param listener callback to be unregistered.
     */
    public void unregisterSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
