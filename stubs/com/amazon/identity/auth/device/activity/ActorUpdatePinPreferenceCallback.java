// Stand-in for the sign-in SDK's update-PIN preference token callback (plain local stand-in, see README).
package com.amazon.identity.auth.device.activity;

import android.os.Bundle;

import com.amazon.identity.auth.device.api.Callback;
import com.amazon.identity.auth.device.callback.RemoteCallbackWrapper;

/** Hands the actor token (or the error) to the caller and closes the update-PIN preference activity. */
final class ActorUpdatePinPreferenceCallback implements Callback {
    private final ActorUpdatePinPreferenceActivity mActivity;
    private final RemoteCallbackWrapper mCallback;

    ActorUpdatePinPreferenceCallback(final ActorUpdatePinPreferenceActivity activity, final RemoteCallbackWrapper callback) {
        mActivity = activity;
        mCallback = callback;
    }

    @Override
    public void onSuccess(final Bundle result) {
        final Bundle tokenResult = new Bundle();
        tokenResult.putInt("result_code", 1);
        tokenResult.putString("actor_access_token", result.getString("value_key"));
        mCallback.onSuccess(tokenResult);
        mActivity.finish();
    }

    @Override
    public void onError(final Bundle errorBundle) {
        mActivity.finishOnError(errorBundle);
    }
}
