package com.amazon.vikreta.mobilehome.login

import com.amazon.vikreta.commons.auth.AuthConfig
import com.amazon.vikreta.commons.device.DeviceDataProvider
import com.amazon.vikreta.commons.location.LocationProvider
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.exception.NetworkNotFoundException
import com.amazon.vikreta.mobilecore.exception.VikretaCoreErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import com.amazon.vikreta.mobilecore.login.AuthManager
import com.amazon.vikreta.mobilecore.login.CountryAuthData
import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import com.amazon.vikreta.mobilehome.exception.MarketplaceNotFoundException

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Named

import org.apache.commons.lang3.StringUtils

/**
 * [LoginManager] manages the stored user data, country and connectivity checks used by login.
 */
class LoginManager @Inject constructor(
    private val mUserDataRepo: UserDataRepo,
    private val mAuthManager: AuthManager,
    @Named("deviceDataProvider") private val mDeviceDataProvider: DeviceDataProvider,
    private val mLocationProvider: LocationProvider
) {
    /**
     * Save [userId] to user data repo.
     */
    fun saveUser(userId: String) {
        // A false return from the repo is only logged and is not passed to the caller, so a failed
        // save goes unnoticed by callers.
        if (!mUserDataRepo.setUserId(userId)) {
            VLog.e("userId : $userId could not saved")
        }
    }

    /**
     * Clear all user data from [mUserDataRepo].
     */
    fun logoutUser() {
        mUserDataRepo.clearAll()
    }

    /**
     * Returns countryCode from [UserDataRepo]
     */
    fun getCountryCode(): String? {
        return mUserDataRepo.countryCode
    }


    /**
     * Returns warehouseId from [UserDataRepo]
     */
    fun getWarehouseId(): String? {
        return mUserDataRepo.warehouseId
    }

    /**
     * Save [country] to user data repo.
     */
    fun saveCountry(country: Country) {
        // Same rule as saveUser: a failed save is logged, not thrown.
        if (!mUserDataRepo.setCountry(country)) {
            VLog.e("country : $country could not saved")
        }
    }

    /**
     * Save [warehouseId] to user data repo.
     */
    fun saveWarehouseId(warehouseId: String) {
        if (!mUserDataRepo.setWarehouseId(warehouseId)) {
            VLog.e("warehouseId : $warehouseId could not saved")
        }
    }

    /**
     * Save [warehouseTimezone] to user data repo.
     */
    fun saveWarehouseTimezone(warehouseTimezone: String) {
        if (!mUserDataRepo.setWarehouseTimezone(warehouseTimezone)) {
            VLog.e("warehouseTimezone : $warehouseTimezone could not saved")
        }
    }

    /**
     * Succeeds if a country code is stored, fails with [MarketplaceNotFoundException] otherwise.
     */
    fun refreshCountryCode(): Single<Boolean> {
        // The stored code is read when a subscriber subscribes, not when this method is called, so
        // each subscription sees the current value.
        return Single.create { singleEmitter ->
            val countryCode = getCountryCode()
            // Null and empty strings both count as missing and end in
            // MarketplaceNotFoundException.
            if (countryCode.isNullOrEmpty()) {
                singleEmitter.onError(MarketplaceNotFoundException("No Country Found"))
            } else {
                VLog.i("Country code = $countryCode")
                singleEmitter.onSuccess(true)
            }
        }
    }

    /**
     * @return AuthConfig for the stored country
     */
    fun getAuthConfig(): AuthConfig {
        val countryCode = getCountryCode()
        // The stored code is passed through unchecked, null included; refreshCountryCode is the
        // check that one exists.
        val countryAuthData: CountryAuthData = mAuthManager.getCountryAuthData(countryCode)
        // Only the handle and the two domains are carried into the config.
        return AuthConfig(
            countryAuthData.assocHandle, countryAuthData.authDomain,
            countryAuthData.registrationDomain
        )
    }

    /**
     * Succeeds if the device has data connectivity, fails with [NetworkNotFoundException] otherwise.
     */
    fun hasInternetConnectivity(): Single<Boolean> {
        // Connectivity is checked again on every subscription, so a retry re-evaluates the current
        // network state.
        return Single.create { singleEmitter ->
            if (mDeviceDataProvider.hasDataConnectivity()) {
                singleEmitter.onSuccess(true)
            } else {
                VLog.e("No Internet")
                singleEmitter.onError(NetworkNotFoundException(VikretaCoreErrorCode.NO_INTERNET.message))
            }
        }
    }

    /**
     * Gets country from gps.
     *
     * @return the country of the last known location
     */
    fun getCountryFromGPS(): Single<Country> {
        return Single.create<Country> { singleEmitter ->
            val addresses = mLocationProvider.getLastKnownLocation()
            // A missing location and a location with an empty country code both go to the "Could
            // not fetch" error.
            if (addresses != null && StringUtils.isNotEmpty(addresses.countryCode)) {
                try {
                    // The geocoder's ISO code GB is the app's UK. A code that Country.valueOf
                    // does not accept throws. The RuntimeException catch turns that into an
                    // "Unknown Country" error instead of letting it escape the emitter.
                    singleEmitter.onSuccess(Country.valueOf(if (addresses.countryCode == "GB") "UK" else addresses.countryCode));
                } catch (runtimeException: RuntimeException) {
                    VLog.e("Unknown Country from GPS");
                    singleEmitter.onError(
                        VikretaMobileBadRequestException(
                            null, "Unknown Country", null
                        )
                    );
                }
            } else {
                VLog.e("Could not fetch GPS location");
                singleEmitter.onError(
                    VikretaMobileBadRequestException(
                        null, "Could not fetch", null
                    )
                );
            }
        }
    }

}
