/*
 * Reports the ISO country code of the current mobile network, using a TelephonyManager fetched
 * once from the AuthContext at construction.
 */
package com.amazon.identity.auth.device;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class NetworkCountryProvider {
    private TelephonyManager telephonyManager;

    public NetworkCountryProvider(final AuthContext authContext) {
        telephonyManager = (TelephonyManager) authContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public final String getCountryIso() {
        return telephonyManager.getNetworkCountryIso();
    }
}
