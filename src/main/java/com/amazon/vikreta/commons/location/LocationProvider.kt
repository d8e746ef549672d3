/*
 * Turns the device's last cached GPS fix into an address. It returns null when GPS is off, there
 * is no data connectivity, no fix is cached, or the geocoder finds no match.
 */
package com.amazon.vikreta.commons.location

import android.location.Address
import android.location.Geocoder
import android.location.LocationManager

import com.amazon.vikreta.commons.device.DeviceDataProvider

import java.io.IOException

class LocationProvider(
    private val mLocationManager: LocationManager,
    private val mGeocoder: Geocoder,
    private val mDeviceDataProvider: DeviceDataProvider
) {

    @Throws(IOException::class)
    fun getLastKnownLocation(): Address? {
        return if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            && mDeviceDataProvider.hasDataConnectivity()
        ) {
            val lastKnownLocation =
                mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (lastKnownLocation != null) {
                // A geocoder IOException is not caught here, so it reaches the caller, as the
                // @Throws annotation declares.
                val fromLocation =
                    mGeocoder.getFromLocation(
                        lastKnownLocation.latitude,
                        lastKnownLocation.longitude,
                        MAX_RESULT
                    )
                if (fromLocation.isNullOrEmpty()) null
                else fromLocation[0]
            } else null
        } else null
    }

    companion object {
        /**
         * Only the first match is returned, so asking the geocoder for a single result is enough.
         */
        private const val MAX_RESULT = 1
    }
}
