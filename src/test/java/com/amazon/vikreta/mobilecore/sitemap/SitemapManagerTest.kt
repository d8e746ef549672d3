/*
 * Checks SitemapManager's activity permission rules on a sitemap with definitions for two
 * activities. An activity passes only when each of its enabled flags is true and none of its
 * disabled flags is true. When the definition lists warehouse types, the given type must also be
 * one of them. An activity with no definition is permitted and has no display name id.
 */
package com.amazon.vikreta.mobilecore.sitemap

import android.app.Activity
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseType
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SitemapManagerTest {

    private class HomeActivity : Activity()
    private class StartActivity : Activity()
    private class RemoveActivity : Activity()
    private class PickActivity : Activity()
    private class UnmappedActivity : Activity()

    /**
     * JUnit builds a new test instance for each test, so every test gets its own manager over the
     * same sitemap.
     */
    private val sitemapManager = SitemapManager(
        SitemapData(
            listOf(
                SitemapDefination(
                    RemoveActivity::class, CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT,
                    enabledFeatureFlags = listOf(FeatureFlagKey.ENABLE_REMOVAL_UI),
                    disabledFeatureFlags = listOf(FeatureFlagKey.ENABLE_ONLY_QUICK_INBOUND)
                ),
                SitemapDefination(
                    PickActivity::class, CoreStringTranslatorIds.VIKRETA_APP_CORE_ACCESS_DENIED_ERROR_MESSAGE,
                    enabledForWarehouseType = listOf(WarehouseType.OMS)
                ),
                // A second definition of the same activity is ignored.
                SitemapDefination(PickActivity::class, CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT)
            ),
            HomeActivity::class,
            StartActivity::class
        )
    )

    /**
     * Gson fills FeatureFlags from the JSON text; any key absent from the text keeps the field's
     * default.
     */
    private fun flags(json: String) = Gson().fromJson(json, FeatureFlags::class.java)

    @Test
    fun featureFlagsEnableAndDisableAnActivity() {
        val remove = RemoveActivity::class.java.name
        assertTrue(sitemapManager.checkActivityPermission(remove, flags("""{"ENABLE_REMOVAL_UI": true}"""), "WMS"))
        // A required flag that is missing counts as off.
        assertFalse(sitemapManager.checkActivityPermission(remove, flags("{}"), "WMS"))
        /**
         * Removal is denied here although its required flag is on, because its disabling flag is
         * also true.
         */
        assertFalse(sitemapManager.checkActivityPermission(
            remove, flags("""{"ENABLE_REMOVAL_UI": true, "ENABLE_ONLY_QUICK_INBOUND": true}"""), "WMS"))
    }

    @Test
    fun warehouseTypeLimitsAnActivityAndUnmappedActivitiesArePermitted() {
        val pick = PickActivity::class.java.name
        assertTrue(sitemapManager.checkActivityPermission(pick, flags("{}"), "OMS"))
        // The warehouse type arrives as a string. Both "WMS" and a null type fail for an activity
        // limited to OMS.
        assertFalse(sitemapManager.checkActivityPermission(pick, flags("{}"), "WMS"))
        assertFalse(sitemapManager.checkActivityPermission(pick, flags("{}"), null))
        // With no definition and even with a null warehouse type, the activity is still allowed.
        assertTrue(sitemapManager.checkActivityPermission(UnmappedActivity::class.java.name, flags("{}"), null))

        // The id comes from the first PickActivity definition, not the GENERIC_PROBLEM_TEXT one
        // after it.
        assertEquals(CoreStringTranslatorIds.VIKRETA_APP_CORE_ACCESS_DENIED_ERROR_MESSAGE,
            sitemapManager.getActivityDisplayableNameTranslationStringId(pick))
        assertEquals(null, sitemapManager.getActivityDisplayableNameTranslationStringId(UnmappedActivity::class.java.name))
    }
}
