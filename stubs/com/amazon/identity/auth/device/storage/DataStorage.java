// Stand-in for the sign-in SDK's account data storage (plain local stand-in, see README): per
// account values in the app's preferences.
package com.amazon.identity.auth.device.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Values stored per account. */
public class DataStorage {
    private final SharedPreferences mPrefs;

    public DataStorage(final Context context) {
        mPrefs = context.getSharedPreferences("identity_local_data_storage", Context.MODE_PRIVATE);
    }

    public void setUserData(final String account, final String key, final String value) {
        mPrefs.edit().putString(account + "/" + key, value).commit();
    }

    public String getUserData(final String account, final String key) {
        return mPrefs.getString(account + "/" + key, null);
    }
}
