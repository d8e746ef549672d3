package com.amazon.vikreta.mobilecore.storage

import android.content.Context

import com.amazon.vikreta.commons.storage.SharedPreferenceHelper

/**
 * Stores user specific settings like locale.
 */
class UserSettingsStorage(context: Context) : AbstractSharedPreferenceStorage() {

    private val mSharedPreference: SharedPreferenceHelper
    /**
     * Read on every access; null when no locale has been stored.
     */
    val userLocale: String?
        /**
         * Returns user-locale from shared preference.
         *
         * @return String locale of the user.
         */
        get() = getValue(KEY_USER_LOCALE)

    override val sharedPrefHelper: SharedPreferenceHelper
        get() = mSharedPreference

    init {
        // Uses its own FILE_PATH, different from UserDataRepo's, so settings and user data are
        // kept apart.
        mSharedPreference = SharedPreferenceHelper(FILE_PATH, context)
    }

    /**
     * Sets locale to shared preference.
     *
     * @param userLocale String to be set.
     * @return boolean is operation was a success or failure.
     */
    fun setUserLocale(userLocale: String): Boolean {
        // An empty locale is refused and returns false, leaving any stored locale unchanged.
        return putValue(KEY_USER_LOCALE, userLocale)
    }

    companion object {

        // Name of the file where the user settings will be stored.
        private const val FILE_PATH = "com.amazon.vikreta.cookies"

        // key for locale in shared preference
        private const val KEY_USER_LOCALE = "USER_LOCALE"
    }
}
