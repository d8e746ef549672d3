// Stand-in for the sign-in SDK's namespaced key/value storage (plain local stand-in, see README):
// one SharedPreferences file per namespace.
package com.amazon.identity.auth.device;

import android.content.Context;
import android.content.SharedPreferences;

/** String and boolean values kept under a namespace. */
public final class KeyValueStore {
    private final SharedPreferences mPrefs;

    public KeyValueStore(final Context context, final String namespace) {
        mPrefs = context.getSharedPreferences(namespace, Context.MODE_PRIVATE);
    }

    public static KeyValueStore getInstance(final Context context, final String namespace) {
        return new KeyValueStore(context, namespace);
    }

    public String getString(final String key) {
        return mPrefs.getString(key, null);
    }

    public void setString(final String key, final String value) {
        mPrefs.edit().putString(key, value).commit();
    }

    boolean getBoolean(final String key, final boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void setBoolean(final String key, final Boolean value) {
        mPrefs.edit().putBoolean(key, value).commit();
    }

    public void clear() {
        mPrefs.edit().clear().commit();
    }
}
