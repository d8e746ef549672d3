// Stand-in for the sign-in SDK's device type lookup (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import android.content.Context;

/** The device type reported with metrics: tablet or phone by screen size. */
public final class DeviceTypeResolver {
    private DeviceTypeResolver() {
    }

    public static String getDeviceType(final Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
    }
}
