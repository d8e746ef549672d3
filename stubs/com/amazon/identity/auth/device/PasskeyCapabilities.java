// Stand-in for the sign-in SDK's passkey availability check (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import android.content.Context;

import androidx.credentials.CredentialManager;

/** Whether Credential Manager can be reached from this context. */
public final class PasskeyCapabilities {
    private PasskeyCapabilities() {
    }

    public static boolean isAvailable(final Context context) {
        try {
            return context != null && CredentialManager.create(context) != null;
        } catch (final RuntimeException e) {
            return false;
        }
    }
}
