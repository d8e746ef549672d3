// Stand-in for the sign-in SDK's platform description (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** What kind of platform the sign-in pieces run on. */
public final class SsoPlatform {
    private final boolean mFirstParty;

    SsoPlatform(final Context context) {
        final ApplicationInfo info = context.getApplicationInfo();
        mFirstParty = info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /** True when the app is part of the device's system image rather than an installed app. */
    public boolean isFirstParty() {
        return mFirstParty;
    }
}
