// Stand-in for the sign-in SDK's platform checks (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import android.content.Context;

/** Platform questions of the sign-in pieces. */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    /** The local account store holds one account, so no platform supports several. */
    public static boolean supportsMultipleAccounts(final AuthContext authContext) {
        return false;
    }

    /** True until an earlier failure recorded that the V2 encryption key is not to be encrypted. */
    public static boolean shouldEncryptEncryptionKeyV2(final Context context) {
        return context == null
                || KeyValueStore.getInstance(context, "EncryptionKeyStatusNamespace")
                        .getBoolean("SHOULD_ENCRYPT_ENCRYPTION_KEY_V2", true);
    }
}
