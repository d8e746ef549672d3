// Stand-in for the sign-in SDK's error bundle builder (plain local stand-in, see README).
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

/** Builds the error bundles handed to callbacks. */
public final class MAPErrorCallbackHelper {
    static final String KEY_ERROR_CODE = "com.amazon.map.error.errorCode";
    static final String KEY_ERROR_TYPE = "com.amazon.map.error.errorType";
    static final String KEY_ERROR_MESSAGE = "com.amazon.map.error.errorMessage";
    static final String KEY_RETRYABLE = "com.amazon.map.error.retryable";

    private MAPErrorCallbackHelper() {
    }

    public static Bundle getErrorBundle(final MAPError error, final String message) {
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR_CODE, error.mCode);
        bundle.putString(KEY_ERROR_TYPE, error.mName);
        bundle.putString(KEY_ERROR_MESSAGE, message);
        return bundle;
    }

    /** The same bundle in the actor calls' shape: result_code and error_message as well. */
    public static Bundle getErrorBundleForActorAPI(final MAPError error, final String message, final boolean retryable) {
        final Bundle bundle = getErrorBundle(error, message);
        bundle.putInt("result_code", error.mCode);
        bundle.putString("error_message", message);
        bundle.putBoolean(KEY_RETRYABLE, retryable);
        return bundle;
    }
}
