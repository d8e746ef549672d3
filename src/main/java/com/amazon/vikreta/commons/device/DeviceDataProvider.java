package com.amazon.vikreta.commons.device;

/**
 * Responsible to return device related data.
 */
public interface DeviceDataProvider {

    /**
     * Determines if the device has any active data connection.
     *
     * @return true if the device has any active connectivity (WiFi, cell data), false otherwise
     */
    boolean hasDataConnectivity();

    /**
     * Get device OS version from {@link android.os.Build}.
     * @return String device OS version
     */
    String getDeviceOSVersion();

    /**
     * Get device modal from {@link android.os.Build}.
     * @return String device OS modal
     */
    String getDeviceModalName();

    /**
     * Get device manufacture from {@link android.os.Build}.
     * @return String device manufacture
     */
    String getDeviceManufacturer();

    /**
     * get device serial number from {@link android.os.Build}.
     * @return String device serial number
     */
    String getDeviceSerialNumber();
}
