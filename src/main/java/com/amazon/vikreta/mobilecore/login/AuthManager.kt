/*
 * Maps a country code string to the auth domain, registration domain and association handle used
 * for sign-in in that country. A lookup table over every Country constant is built once, when the
 * companion object loads, through buildLoginAuthRegion. getCountryAuthData only parses the code
 * and reads that table. Any parse or lookup failure comes back as a
 * VikretaMobileBadRequestException with COUNTRY_NOT_SUPPORTED, which CookieProvider catches.
 */
package com.amazon.vikreta.mobilecore.login

import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.exception.VikretaCoreErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException

class AuthManager() {

    /**
     * The code must match a Country constant name exactly, so "US" works and "us" does not. A null
     * code fails at !! and an unknown name fails in valueOf; both are RuntimeExceptions, caught
     * below and rethrown with the code in the message. The map lookup itself cannot miss, because
     * the table holds every constant.
     */
    fun getCountryAuthData(country: String?): CountryAuthData {
        try {
            val countryValue = Country.valueOf(country!!)
            return COUNTRY_AUTH_DATA_MAP[countryValue]!!
        } catch (e: RuntimeException) {
            throw VikretaMobileBadRequestException(e, "not supported country $country",
                VikretaCoreErrorCode.COUNTRY_NOT_SUPPORTED)
        }
    }

    companion object {
        const val AUTH_DOMAIN_IN     = ".amazon.in"
        const val AUTH_DOMAIN_US     = ".amazon.com"
        const val AUTH_DOMAIN_UK     = ".amazon.co.uk"
        const val AUTH_DOMAIN_BR     = ".amazon.com.br"
        const val AUTH_DOMAIN_MX     = ".amazon.com.mx"
        const val AUTH_DOMAIN_AE     = ".amazon.ae"
        const val AUTH_DOMAIN_SA     = ".amazon.sa"
        const val AUTH_DOMAIN_DE     = ".amazon.de"

        const val REGISTRATION_DOMAIN_IN     = ".amazon.in"
        const val REGISTRATION_DOMAIN_US     = ".amazon.com"
        const val REGISTRATION_DOMAIN_UK     = ".amazon.co.uk"
        const val REGISTRATION_DOMAIN_BR     = ".amazon.com.br"
        const val REGISTRATION_DOMAIN_MX     = ".amazon.com.mx"
        const val REGISTRATION_DOMAIN_AE     = ".amazon.co.uk"
        const val REGISTRATION_DOMAIN_SA     = ".amazon.co.uk"
        const val REGISTRATION_DOMAIN_DE     = ".amazon.de"

        const val ASSOC_HANDLE_IN    = "amzn_waas_in"
        const val ASSOC_HANDLE_US    = "amzn_waas_us"
        const val ASSOC_HANDLE_UK    = "amzn_waas_uk"
        const val ASSOC_HANDLE_DE    = "amzn_waas_de"
        const val ASSOC_HANDLE_BR    = "amzn_awui_br"
        const val ASSOC_HANDLE_MX    = "amzn_awui_mx"
        const val ASSOC_HANDLE_AE    = "amzn_awui_ae"
        const val ASSOC_HANDLE_SA    = "amzn_awui_sa"

        /**
         * Keys cover all of Country.values(), each mapped once at class load; for example,
         * Country.US maps to (".amazon.com", ".amazon.com", "amzn_waas_us").
         */
        private val COUNTRY_AUTH_DATA_MAP = Country.values().associateWith { buildLoginAuthRegion(it) }

        private fun buildLoginAuthRegion(country: Country): CountryAuthData {
            // There is no else branch, so adding a Country constant fails to compile until a
            // matching row is added here.
            return when (country) {
                Country.IN                   -> CountryAuthData(AUTH_DOMAIN_IN, REGISTRATION_DOMAIN_IN, ASSOC_HANDLE_IN)
                Country.US                   -> CountryAuthData(AUTH_DOMAIN_US, REGISTRATION_DOMAIN_US, ASSOC_HANDLE_US)
                Country.UK                   -> CountryAuthData(AUTH_DOMAIN_UK, REGISTRATION_DOMAIN_UK, ASSOC_HANDLE_UK)
                Country.BR                   -> CountryAuthData(AUTH_DOMAIN_BR, REGISTRATION_DOMAIN_BR, ASSOC_HANDLE_BR)
                Country.MX                   -> CountryAuthData(AUTH_DOMAIN_MX, REGISTRATION_DOMAIN_MX, ASSOC_HANDLE_MX)
                Country.AE                   -> CountryAuthData(AUTH_DOMAIN_AE, REGISTRATION_DOMAIN_AE, ASSOC_HANDLE_AE)
                Country.SA                   -> CountryAuthData(AUTH_DOMAIN_SA, REGISTRATION_DOMAIN_SA, ASSOC_HANDLE_SA)
                Country.DE                   -> CountryAuthData(AUTH_DOMAIN_DE, REGISTRATION_DOMAIN_DE, ASSOC_HANDLE_DE)
            }
        }
    }
}
