package com.amazon.vikreta.mobilecore.config.crashdetection

import android.content.Context

import com.amazon.client.metrics.common.AndroidMetricsFactoryImpl
import com.amazon.device.crashmanager.CrashDetectionHelper
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceLocalDataSource
import com.amazon.vikreta.mobilecore.storage.UserDataRepo

import java.util.UUID

/**
 * Common crash detection class.
 *
 * [applicationContext]    The Application Context
 * [userDataRepo]    Source of the user id and country code.
 * [appDetails]    Details container to identify the application.
 */
class CrashDetection(
    private val userDataRepo: UserDataRepo,
    private val applicationContext: Context,
    private val appDetails: AppDetails
) {

    /**
     * Without a stored user id, each call makes a new random UUID, so such runs report different
     * device ids.
     */
    private fun returnDeviceId() = userDataRepo.userId ?: UUID.randomUUID().toString()

    fun setUpCrashDetection() {
        val deviceId = returnDeviceId()
        CrashDetectionHelper.setUpCrashDetection(
            appDetails.dmsDeviceType, // DMS device type
            deviceId, // User id, or a random one when none is stored
            AndroidMetricsFactoryImpl.getInstance(applicationContext),
            CrashDetectionProperties.DOMAIN_CHOOSER,
            applicationContext,
            true
        )

        // Set on the helper configured just above; the country and its marketplace are read once
        // here and not refreshed if the repo changes later.
        CrashDetectionHelper.getInstance().setCountryOfResidence(userDataRepo.countryCode)
        CrashDetectionHelper.getInstance().setMarketPlaceId(
            MarketplaceLocalDataSource(appDetails.appBuildType).getCountryToObfuscatedMarketplaceIdMap()[userDataRepo.countryCode]
        )
    }
}
