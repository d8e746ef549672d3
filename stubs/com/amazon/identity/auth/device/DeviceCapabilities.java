// Stand-in for the sign-in SDK's device capability checks (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

/** What the device and the calling screen support. */
public final class DeviceCapabilities {
    private DeviceCapabilities() {
    }

    /** Web views support the authenticator bridges from API 24 on. */
    public static boolean isAuthenticatorSupported(final Context context) {
        return context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Passkeys are off for a screen that is gone or going away. */
    public static boolean isPasskeyDisabled(final Activity activity) {
        return activity == null || activity.isFinishing();
    }

    /** Credential Manager passkeys need API 28 or later. */
    public static boolean isPasskeySupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /** Settings are read from the app (its manifest meta-data) rather than from system properties. */
    public static boolean shouldReadSettingsWithContext() {
        return true;
    }
}
