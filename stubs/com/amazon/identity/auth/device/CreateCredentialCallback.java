// Stand-in for the sign-in SDK's passkey-creation callback (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePublicKeyCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.CreateCredentialException;

import com.amazon.identity.auth.device.framework.webauthn.CredentialManagerError;
import com.amazon.identity.mobi.common.javascript.Promise;

import org.json.JSONObject;

/** Settles the page's promise with the new passkey's registration JSON or an error result. */
final class CreateCredentialCallback implements CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> {
    private final Promise mPromise;
    private final MetricsTimer mTimer;

    CreateCredentialCallback(final PasskeyJavaScriptBridge bridge, final Promise promise, final MetricsTimer timer) {
        mPromise = promise;
        mTimer = timer;
    }

    @Override
    public void onResult(final CreateCredentialResponse response) {
        try {
            final JSONObject json = new JSONObject(((CreatePublicKeyCredentialResponse) response).getRegistrationResponseJson());
            json.put("jsBridgeVersion", 1);
            mPromise.setResult(json.toString());
            mTimer.addCounter("Success", 1.0);
            mTimer.stop();
        } catch (final Exception e) {
            AppLogger.logError("PasskeyJavaScriptBridge", "Something went wrong processing CreateCredentialResponse", e);
            onError(CredentialManagerError.CREDENTIAL_MANAGER_GENERAL_ERROR);
        }
    }

    @Override
    public void onError(final CreateCredentialException exception) {
        AppLogger.logError("PasskeyJavaScriptBridge", "onError is called for CreateCredential", exception);
        onError(CredentialManagerError.createPasskeyEnrollmentError(exception));
    }

    void onError(final CredentialManagerError error) {
        mPromise.setResult(error.constructJSResult());
        mTimer.addCounter("Failure:" + error.getErrorType(), 1.0);
        mTimer.stop();
    }
}
