/*
 * Picks the AWUI base URL from the user's stored country code and the build type. The code is
 * turned into a Country. DEBUG and BETA builds then map to one of two regional beta hosts, while
 * PROD and RELEASE builds map to a per-country host. Any failure is logged, counted as a metric
 * and returned as null.
 */
package com.amazon.vikreta.mobilecore.config.endpoints.awui

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys
import com.amazon.vikreta.mobilecore.config.AppBuildType
import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilecore.config.endpoints.EndpointSelector
import com.amazon.vikreta.mobilecore.storage.UserDataRepo

class AwuiEndpointSelector(
    private val appBuildType: AppBuildType,
    private val userDataRepo: UserDataRepo
) : EndpointSelector {

    override fun getEndpoint(): String? {
        val countryCode = userDataRepo.countryCode

        return try {
            // A null code throws NullPointerException and an unknown code such as "FR" throws
            // IllegalArgumentException; both are caught below, so the method returns null.
            val country = Country.valueOf(countryCode!!)

            when (appBuildType) {
                AppBuildType.DEBUG, AppBuildType.BETA -> getEndpointForBeta(country)
                AppBuildType.PROD, AppBuildType.RELEASE -> getEndpointForProd(country)
            }
        } catch (ex: RuntimeException) {
            VLog.e("Exception occurred while fetching AWUI endpoint for region", countryCode, ex)
            VMetrics.addCounter("getEndpoint", VikretaCoreMetricKeys.HOST_SELECTOR_NO_ENDPOINT_FOUND_ERROR_COUNT.metricKey)
            null
        }
    }

    /**
     * Beta has only two hosts, so, for example, DE resolves to EU_BETA and BR to NA_BETA.
     */
    private fun getEndpointForBeta(country: Country): String {
        return when (country) {
            Country.IN,
            Country.AE,
            Country.SA,
            Country.DE,
            Country.UK -> AwuiEndpoints.EU_BETA.value
            Country.US,
            Country.MX,
            Country.BR -> AwuiEndpoints.NA_BETA.value
        }
    }

    /**
     * These when expressions are exhaustive, so a new Country constant stops compilation here and
     * in the beta mapping until it is mapped.
     */
    private fun getEndpointForProd(country: Country): String {
        return when (country) {
            Country.IN -> AwuiEndpoints.IN_PROD.value
            Country.MX -> AwuiEndpoints.MX_PROD.value
            Country.US -> AwuiEndpoints.US_PROD.value
            Country.BR -> AwuiEndpoints.BR_PROD.value
            Country.AE -> AwuiEndpoints.AE_PROD.value
            Country.UK -> AwuiEndpoints.UK_PROD.value
            Country.SA -> AwuiEndpoints.SA_PROD.value
            Country.DE -> AwuiEndpoints.DE_PROD.value
        }
    }

}
