// Stand-in for the sign-in SDK's token and cookie service (plain local stand-in, see README):
// tokens and cookies are issued locally for the signed-in account; nothing is checked remotely.
package com.amazon.identity.auth.device.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** Hands out tokens and cookies of the signed-in account. */
public class TokenManagement {
    static final String KEY_VALUE = "value_key";
    static final String KEY_COOKIES = "com.amazon.identity.auth.device.api.cookiekeys.all";
    private static final String[] COOKIE_NAMES = {"session-id", "session-token"};

    private final LocalAccountStore mStore;

    public TokenManagement(final Context context) {
        mStore = LocalAccountStore.get(context);
    }

    /** The token under tokenKey for the account, in the result's "value_key". */
    public MAPFuture<Bundle> getToken(final String directedId, final String tokenKey, final Bundle options,
                                      final Callback callback) {
        final CallbackFuture future = new CallbackFuture(callback);
        if (!mStore.isSignedIn(directedId)) {
            future.onError(MAPAccountManager.errorBundle(MAPAccountManager.RegistrationError.NO_ACCOUNT,
                    "No signed-in account " + directedId));
        } else if (TextUtils.isEmpty(tokenKey)) {
            future.onError(MAPAccountManager.errorBundle(MAPAccountManager.RegistrationError.UNRECOGNIZED,
                    "No token key given"));
        } else {
            final Bundle result = new Bundle();
            result.putString(KEY_VALUE, mStore.getToken(tokenKey));
            future.onSuccess(result);
        }
        return future;
    }

    /** The account's cookies for a domain (such as ".example.com"), each a Set-Cookie style string. */
    public MAPFuture<Bundle> getCookies(final String directedId, final String domain, final Bundle options,
                                        final Callback callback) {
        final CallbackFuture future = new CallbackFuture(callback);
        if (!mStore.isSignedIn(directedId)) {
            future.onError(MAPAccountManager.errorBundle(MAPAccountManager.RegistrationError.NO_ACCOUNT,
                    "No signed-in account " + directedId));
        } else if (TextUtils.isEmpty(domain)) {
            future.onError(MAPAccountManager.errorBundle(MAPAccountManager.RegistrationError.UNRECOGNIZED,
                    "No cookie domain given"));
        } else {
            final String[] cookies = new String[COOKIE_NAMES.length];
            for (int i = 0; i < COOKIE_NAMES.length; i++) {
                cookies[i] = COOKIE_NAMES[i] + "=" + mStore.getToken("cookie" + domain + "/" + COOKIE_NAMES[i])
                        + "; Domain=" + domain + "; Path=/; Secure; HttpOnly";
            }
            final Bundle result = new Bundle();
            result.putStringArray(KEY_COOKIES, cookies);
            future.onSuccess(result);
        }
        return future;
    }
}
