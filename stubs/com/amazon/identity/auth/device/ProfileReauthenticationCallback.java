// Stand-in for the sign-in SDK's profile re-authentication callback (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import android.os.Bundle;

import com.amazon.identity.auth.device.api.Callback;

/** After the account's credentials are confirmed, maps the selected actor; otherwise ends with the error. */
final class ProfileReauthenticationCallback implements Callback {
    private final ProfilePickerJavaScriptBridge mBridge;
    private final String mActorId;

    ProfileReauthenticationCallback(final ProfilePickerJavaScriptBridge bridge, final String actorId) {
        mBridge = bridge;
        mActorId = actorId;
    }

    @Override
    public void onSuccess(final Bundle result) {
        mBridge.setActorMapping(mActorId, mBridge.actorMapping);
    }

    @Override
    public void onError(final Bundle errorBundle) {
        mBridge.postFinishWithError(errorBundle);
    }
}
