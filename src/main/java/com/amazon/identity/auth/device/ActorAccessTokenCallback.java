/*
 * Wraps a caller's callback for an actor access-token request. A success bundle is repackaged and
 * handed to AsyncExecutor for delivery to the wrapped callback, while any failure becomes one
 * fixed actor-API error.
 */
package com.amazon.identity.auth.device;

import android.os.Bundle;

import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.api.MAPError;
import com.amazon.identity.auth.device.api.MAPErrorCallbackHelper;

final class ActorAccessTokenCallback implements Callback {
    final Callback delegate;

    ActorAccessTokenCallback(final Callback delegate) {
        this.delegate = delegate;
    }

    private static void deliverAccessToken(final Bundle bundle, final Callback response) {
        final Bundle resultBundle = new Bundle();
        // The new bundle carries result_code 1 and the token read from the incoming "value_key"
        // entry, which is null if that key is absent.
        resultBundle.putInt("result_code", 1);
        resultBundle.putString("actor_access_token", bundle.getString("value_key"));
        response.onSuccess(resultBundle);
    }

    @Override
    public final void onError(final Bundle bundle) {
        // The incoming error bundle is not inspected, so the delegate receives
        // GET_ACTOR_ACCESS_TOKEN_FAILED whatever the cause.
        AppLogger.log("ActorUpdatePhoneNumberHelper", "Cannot get actor access token before completing update phone number flow");
        delegate.onError(MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.ActorError.GET_ACTOR_ACCESS_TOKEN_FAILED, "Cannot get actor access token before completing update phone number flow", true));
    }

    @Override
    public final void onSuccess(final Bundle bundle) {
        final Callback response = delegate;
        AsyncExecutor.execute(() -> deliverAccessToken(bundle, response));
    }
}
