package com.amazon.vikreta.mobilecore.storage

import android.content.Context

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.storage.SharedPreferenceHelper
import com.amazon.vikreta.mobilecore.config.Country

/**
 * User data repository contains all user specific attributes and has functionality to perform clean up
 *
 */
class UserDataRepo(context: Context) : AbstractSharedPreferenceStorage() {

    /**
     * Assigned once in init; sharedPrefHelper returns it for the base class operations.
     */
    private val mSharedPreference: SharedPreferenceHelper

    /**
     * Read from preferences on every access; null when never set or removed.
     */
    val userId: String?
        /**
         * returns userid of current user
         */
        get() = getValue(KEY_USER_ID)

    val warehouseId: String?
        /**
         * returns warehouse of current user.
         */
        get() = getValue(KEY_WAREHOUSE_ID)

    /**
     * returns warehouse timezone of the current user.
     */
    fun getWarehouseTimezone(): String? = getValue(KEY_WAREHOUSE_TIMEZONE)

    val countryName: String?
        /**
         * returns countryName for the current user
         */
        get() = getValue(KEY_COUNTRY_NAME)

    val countryCode: String?
        /**
         * returns countryCode for the current user
         */
        get() = getValue(KEY_COUNTRY_CODE)

    override val sharedPrefHelper: SharedPreferenceHelper
        get() = mSharedPreference

    /**
     * The base class reads sharedPrefHelper only from its methods, not during construction, so
     * assigning here is enough.
     */
    init {
        mSharedPreference = SharedPreferenceHelper(FILE_PATH, context)
    }

    /**
     * Set the userId to the shared prefs
     *
     * @param userId as string
     * @return true or false based on userId set operation success
     */
    fun setUserId(userId: String): Boolean {
        // An empty userId is refused by putValue and returns false; use deleteUserId to clear it.
        return putValue(KEY_USER_ID, userId)
    }

    /**
     * Deletes the existing userId from the shared pref if there exists any userId. Just checks for userId in the shared pref and deletes it, needs to be taken care where it is being invoked.
     */
    fun deleteUserId() {
        // Removes through the helper directly, because putValue cannot store an empty value to
        // clear a key.
        mSharedPreference.removeValue(KEY_USER_ID)
        VLog.i("Removed the existing userId")
    }

    /**
     * Set the warehouse ID of the user.
     */
    fun setWarehouseId(warehouseId: String): Boolean {
        return putValue(KEY_WAREHOUSE_ID, warehouseId)
    }

    /**
     * Set the warehouse timezone.
     *
     * @param warehouseTimezone
     *
     * @return true or false based on Set operation success
     */
    fun setWarehouseTimezone(warehouseTimezone: String): Boolean {
        return putValue(KEY_WAREHOUSE_TIMEZONE, warehouseTimezone)
    }

    /**
     * Removes the warehouse timezone.
     */
    fun deleteWarehouseTimezone() {
        mSharedPreference.removeValue(KEY_WAREHOUSE_TIMEZONE)
    }

    /**
     * Deletes the existing warehouseId from the shared pref if it exists. Just checks for warehouseId in the shared pref and deletes it, needs to be taken care where it is being invoked.
     */
    fun deleteWarehouseId() {
        mSharedPreference.removeValue(KEY_WAREHOUSE_ID)
        VLog.i("Removed the warehouseId")
    }

    /**
     * Set the country for the current user along with countryName
     *
     * @param country instance of country with country name and code
     * @return true or false based on Set operation success
     */
    fun setCountry(country: Country): Boolean {
        // The code is written first. && short-circuits, so if it fails the name is never written.
        // If the name fails, the code stays stored, so false can leave a partial country.
        return setCountryCode(country.countryCode) && setCountryName(country.countryName)
    }

    /**
     * Deletes the existing country from the shared pref if it exists. Just checks for country in the shared pref and deletes it,
     * needs to be taken care where it is being invoked.
     */
    fun deleteCountry() {
        // Both keys are removed regardless of whether either exists.
        deleteCountryCode()
        deleteCountryName()
    }

    /**
     * Set the country name for the current user
     *
     * @param countryName as String
     * @return true or false based on Set operation success
     */
    private fun setCountryName(countryName: String): Boolean {
        return putValue(KEY_COUNTRY_NAME, countryName)
    }

    /**
     * Set the country code for the current user
     *
     * @param countryCode as String
     * @return true or false based on Set operation success
     */
    private fun setCountryCode(countryCode: String): Boolean {
        return putValue(KEY_COUNTRY_CODE, countryCode)
    }

    /**
     * Deletes country name from the shared pref if it exists. Just checks for country name in the shared pref and deletes it,
     * needs to be taken care where it is being invoked.
     */
    private fun deleteCountryName() {
        mSharedPreference.removeValue(KEY_COUNTRY_NAME)
        VLog.i("Removed the country name")
    }

    /**
     * Deletes the countryCode from the shared pref if it exists. Just checks for countryCode in the shared pref and deletes it,
     * needs to be taken care where it is being invoked.
     */
    private fun deleteCountryCode() {
        mSharedPreference.removeValue(KEY_COUNTRY_CODE)
        VLog.i("Removed the country code")
    }

    private companion object {

        /**
         * These strings are the persisted keys. Changing one loses access to values already stored
         * under the old string.
         */
        private const val KEY_USER_ID = "USER_ID_KEY"
        private const val KEY_WAREHOUSE_ID = "WAREHOUSE_ID_KEY"
        private const val KEY_WAREHOUSE_TIMEZONE = "WAREHOUSE_TIMEZONE"
        private const val KEY_COUNTRY_NAME = "COUNTRY_NAME_KEY"
        private const val KEY_COUNTRY_CODE = "COUNTRY_CODE_KEY"

        // Name of the file where the User data will be stored.
        private const val FILE_PATH = "com.amazon.vikreta.userdata"
    }
}
