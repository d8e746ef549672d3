// Part of the plain local stand-in for the sign-in SDK (see README): the device's account, its
// tokens, cookies and actor mappings, kept in the app's own preferences. Nothing is checked
// against a remote service.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.UUID;

/** The one local account that is signed in on this device, and what is issued for it. */
public final class LocalAccountStore {
    private static final String PREFS = "identity_local_account_store";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_DOMAIN = "account_domain";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static LocalAccountStore sInstance;

    private final SharedPreferences mPrefs;

    private LocalAccountStore(final Context context) {
        mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized LocalAccountStore get(final Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mPrefs != app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)) {
            sInstance = new LocalAccountStore(app);
        }
        return sInstance;
    }

    /** The directed id of the signed-in account, or null when no one is signed in. */
    public synchronized String getAccount() {
        return mPrefs.getString(KEY_ACCOUNT, null);
    }

    public synchronized boolean isSignedIn(final String directedId) {
        return directedId != null && directedId.equals(getAccount());
    }

    /** Signs a new local account in for the given domain and returns its directed id. */
    public synchronized String register(final String domain) {
        final String directedId = "local.account." + UUID.randomUUID().toString().replace("-", "");
        mPrefs.edit().clear().putString(KEY_ACCOUNT, directedId).putString(KEY_DOMAIN, domain).commit();
        return directedId;
    }

    /** Signs the account out; its tokens, cookies and actor mappings go with it. */
    public synchronized void deregister() {
        mPrefs.edit().clear().commit();
    }

    /** The token of the signed-in account under the given key, issued on first request. */
    public synchronized String getToken(final String tokenKey) {
        final String key = "token." + tokenKey;
        String token = mPrefs.getString(key, null);
        if (token == null) {
            final byte[] bytes = new byte[32];
            RANDOM.nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            mPrefs.edit().putString(key, token).commit();
        }
        return token;
    }

    public synchronized void setActor(final String mapping, final String actorId) {
        mPrefs.edit().putString("actor." + mapping, actorId).commit();
    }

    public synchronized String getActor(final String mapping) {
        return TextUtils.isEmpty(mapping) ? null : mPrefs.getString("actor." + mapping, null);
    }
}
