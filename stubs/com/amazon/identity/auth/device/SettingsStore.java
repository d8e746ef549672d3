// Stand-in for the sign-in SDK's settings source (plain local stand-in, see README): settings come
// from the app's manifest meta-data, or without a context from system properties.
package com.amazon.identity.auth.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads one setting by key. */
public final class SettingsStore {
    public String readSettingWithContext(final Context context, final String key) {
        try {
            final ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            final Bundle metaData = info.metaData;
            final Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : value.toString();
        } catch (final PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String readSetting(final String key) {
        return System.getProperty(key);
    }
}
