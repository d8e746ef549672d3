package com.amazon.vikreta.mobilecore.storage

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.storage.SharedPreferenceHelper

/**
 * It is the base class for Shared preference storage.
 * Provides functionality of storing data in shared preference.
 */
abstract class AbstractSharedPreferenceStorage {

    /**
     * Put the value to Shared preference with the given key, the operation result returned as a Boolean
     *
     * @param key for the value
     * @param value to be put in the shared preference
     * @return true/false based on Put operation success
     */
    protected fun putValue(key: String, value: String): Boolean {
        var isSuccess = false
        // Empty values are refused and logged, and false is returned. getValue turns an empty
        // stored string into null, so an empty value could not be told apart from an absent key.
        if (value.isNotEmpty()) {
            isSuccess = sharedPrefHelper.putValue(key, value)
        } else {
            VLog.e(String.format("Value for given key [%s] cannot be empty", key))
        }
        return isSuccess
    }

    /**
     * Retrieve the value from Shared preference
     *
     * @param key of the shared preference
     * @return value of the key, null if it does not exist or returns empty string
     */
    protected fun getValue(key: String): String? {
        // A missing key yields DEFAULT_VALUE, which is empty, so both an absent key and an empty
        // value come back as null.
        val value = sharedPrefHelper.getValue(key, DEFAULT_VALUE) as String
        return if (value.isEmpty()) {
            null
        } else value
    }

    /**
     * Clear all the sharedPrefHelper current objects
     */
    fun clearAll() {
        sharedPrefHelper.clearAll()
    }

    /**
     * @return an instance of SharedPreferenceHelper
     */
    abstract val sharedPrefHelper: SharedPreferenceHelper

    private companion object {
        private const val DEFAULT_VALUE = ""
    }
}
