// Stand-in for the sign-in SDK's device fingerprint ("frc") cookie names (plain local stand-in, see README).
package com.amazon.identity.frc;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The fields every frc cookie has to carry. */
public final class FrcCookieManager {
    public static final String logTag = "FrcCookieManager";
    public static final Set<String> mandatoryCookieNames = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("ApplicationName", "ApplicationVersion", "DeviceOSVersion", "DeviceName")));

    private FrcCookieManager() {
    }
}
