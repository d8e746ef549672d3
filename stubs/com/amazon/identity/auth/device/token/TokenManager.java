// Stand-in for the sign-in SDK's token manager (plain local stand-in, see README): actor tokens are
// issued locally for the signed-in account; nothing is checked remotely.
package com.amazon.identity.auth.device.token;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.amazon.identity.auth.device.MetricsTimer;
import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.LocalAccountStore;
import com.amazon.identity.auth.device.api.MAPError;
import com.amazon.identity.auth.device.api.MAPErrorCallbackHelper;

/** Hands out tokens of the signed-in account and its actors. */
public final class TokenManager {
    private final LocalAccountStore mStore;

    private TokenManager(final Context context) {
        mStore = LocalAccountStore.get(context);
    }

    public static TokenManager getInstance(final Context context) {
        return new TokenManager(context);
    }

    /** The token under tokenKey for the account (and actor, when given), in the result's "value_key". */
    public void getToken(final String packageName, final String account, final String actor, final String tokenKey,
                         final Bundle options, final Bundle extras, final Callback callback, final MetricsTimer timer) {
        if (!mStore.isSignedIn(account) || TextUtils.isEmpty(tokenKey)) {
            timer.addCounter("GetTokenFailure", 1.0);
            callback.onError(MAPErrorCallbackHelper.getErrorBundle(MAPError.CommonError.BAD_REQUEST,
                    "No token " + tokenKey + " for account " + account));
            return;
        }
        final Bundle result = new Bundle();
        result.putString("value_key", mStore.getToken(TextUtils.isEmpty(actor) ? tokenKey : tokenKey + "/" + actor));
        timer.addCounter("GetTokenSuccess", 1.0);
        callback.onSuccess(result);
    }
}
