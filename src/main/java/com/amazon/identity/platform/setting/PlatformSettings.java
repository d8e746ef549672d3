package com.amazon.identity.platform.setting;

import android.content.Context;
import android.text.TextUtils;

import com.amazon.identity.auth.device.SettingsStore;
import com.amazon.identity.auth.device.DeviceCapabilities;

/**
 * This is the Android MAP Library Settings interface.
 */
public final class PlatformSettings {
    private static PlatformSettings instance = null;

    private Context context;
    private SettingsStore store;

    public PlatformSettings(final Context context) {
        this.store = new SettingsStore();
        this.context = context;
    }

    /**
     * The first caller's context is kept for the whole process, and contexts passed on later calls
     * are ignored.
     */
    public synchronized static PlatformSettings getInstance(Context context) {
        if (instance != null) {
            return instance;
        }

        PlatformSettings platformSettings = new PlatformSettings(context);
        instance = platformSettings;

        return platformSettings;
    }

    public enum Namespace {
        DeviceGlobal,
        Default
    }

    /**
     * Returns the string value of the key.
     *
     * @param key key of the string setting
     *
     * @param defValue return value if value is empty
     *
     * @return String value of the key
     */
    public final String getString(final String key, final String defValue) {
        final String value;
        // Only this path reads through the application context. getBoolean always uses the plain
        // readSetting.
        if (DeviceCapabilities.shouldReadSettingsWithContext()) {
            value = store.readSettingWithContext(
                context.getApplicationContext(), key);
        } else {
            value = store.readSetting(key);
        }

        // A missing (null) value and an empty stored value both fall back to defValue.
        if (TextUtils.isEmpty(value)) {
            return defValue;
        } else {
            return value;
        }
    }

    /**
     * Returns the boolean value of the key.
     *
     * @param defValue return value if value is empty
     *
     * @param key key of the boolean setting
     *
     * @return boolean value of the key
     */
    public final Boolean getBoolean(final boolean defValue, final String key) {
        // The argument order differs from getString: the default comes first and the key second.
        final String value = store.readSetting(key);
        if (TextUtils.isEmpty(value)) {
            return defValue;
        } else {
            // Text other than "true" (case ignored) parses to false, not defValue. For example,
            // "yes" gives false and "TRUE" gives true.
            return Boolean.parseBoolean(value);
        }
    }
}
