/*
 * Builds the warehouse, user, translation and access repositories, each as a remote data source
 * wrapped around a client from the inherited httpService, and checks one value per call against
 * DATA. blockingGet waits for each Single, so the calls run one after another on the test thread.
 */
package backend

import com.amazon.vikreta.mobilecore.access.AccessClient
import com.amazon.vikreta.mobilecore.access.AccessRemoteDataSource
import com.amazon.vikreta.mobilecore.access.AccessRepository
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataRepository
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorRemoteDataSource
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorServiceClient
import com.amazon.vikreta.mobilecore.user.UserDataRepository
import com.amazon.vikreta.mobilecore.user.UserRemoteDataSource
import com.amazon.vikreta.mobilecore.user.UserServiceClient
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRemoteDataSource
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository
import com.amazon.vikreta.mobilecore.warehouse.WarehouseServiceClient
import org.junit.Assert.assertEquals
import org.junit.Test

/** Warehouse, user, translations and feature flags reach the app's repositories from the stand-in. */
class CoreClientsTest : AppBackendTest() {

    @Test
    fun warehouseUserTranslationsAndFlagsComeFromTheDataFile() {
        val warehouse = WarehouseRepository(WarehouseRemoteDataSource(httpService.createClient(WarehouseServiceClient::class.java)))
        assertEquals("Asia/Kolkata", warehouse.getWarehouseDetails().blockingGet().warehouseTimezone)
        // printer is one of the two false setup flags in DATA, so a reader that filled in true
        // would fail here.
        assertEquals(false, warehouse.getWarehouseSetupFlags().blockingGet().printer)

        val user = UserDataRepository(UserRemoteDataSource(httpService.createClient(UserServiceClient::class.java)))
        // Index 1 is hi_IN because dropdownItems keeps DATA's order, with en_IN first.
        assertEquals("hi_IN", user.getUserDetails().blockingGet().localeDropdown!!.dropdownItems!![1].id)

        // No locale header is sent here, so the user's locale applies.
        val translations = StringTranslatorDataRepository(
            StringTranslatorRemoteDataSource(httpService.createClient(StringTranslatorServiceClient::class.java)), 1)
        // The user locale en_IN maps LANGUAGE_HINDI to Hindi; the hi_IN table would give the
        // Hindi-script name instead.
        assertEquals("Hindi", translations.getStringTranslations().blockingGet()["LANGUAGE_HINDI"])

        val flags = AccessRepository(AccessRemoteDataSource(httpService.createClient(AccessClient::class.java))).getFeatureFlags().blockingGet()
        // One flag is true and one false, so a reader that gives every flag the same value cannot
        // pass both.
        assertEquals(true, flags.getFeatureFlag(FeatureFlagKey.IS_MOBILE_APP_EXPERIENCE_ENABLED))
        assertEquals(false, flags.getFeatureFlag(FeatureFlagKey.ENABLE_SCAN_AND_STOW))
    }
}
