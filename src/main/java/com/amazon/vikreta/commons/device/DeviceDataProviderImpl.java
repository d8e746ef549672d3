/*
 * Answers the DeviceDataProvider questions. Connectivity comes from the ConnectivityManager passed
 * to the constructor. The OS version, model, manufacturer and serial number are read directly from
 * static fields of android.os.Build.
 */
package com.amazon.vikreta.commons.device;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Responsible to return device related data.
 */
public class DeviceDataProviderImpl implements DeviceDataProvider {

    private final ConnectivityManager mConnectivityManager;

    public DeviceDataProviderImpl(final ConnectivityManager mConnectivityManager) {
        this.mConnectivityManager = mConnectivityManager;
    }

    @Override
    public boolean hasDataConnectivity() {
        final NetworkInfo activeNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        // A null active network means there is no default network. A network that exists but is
        // not yet connected also counts as no connectivity.
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
    }

    @Override
    public String getDeviceOSVersion() {
        // Returns the API level as a decimal string, so SDK_INT 29 gives "29" rather than a
        // release name.
        return String.valueOf(android.os.Build.VERSION.SDK_INT);
    }

    @Override
    public String getDeviceModalName() {
        return android.os.Build.MODEL;
    }

    @Override
    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getDeviceSerialNumber() {
        return android.os.Build.SERIAL;
    }
}
