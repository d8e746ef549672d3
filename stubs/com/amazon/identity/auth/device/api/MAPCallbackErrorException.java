// Stand-in for the sign-in SDK's error exception (plain local stand-in, see README).
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

/** Thrown by {@link MAPFuture#get()} when the call ended with an error bundle. */
public class MAPCallbackErrorException extends Exception {
    private final Bundle mErrorBundle;

    public MAPCallbackErrorException(final Bundle errorBundle) {
        super(errorBundle == null ? null : errorBundle.getString(MAPAccountManager.KEY_ERROR_MESSAGE));
        mErrorBundle = errorBundle;
    }

    public Bundle getErrorBundle() {
        return mErrorBundle;
    }
}
