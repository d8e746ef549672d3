/*
 * Checks which activities of the sitemap definition SitemapManager permits for given feature flags
 * and a given warehouse type. Each case parses a flags JSON into FeatureFlags with Gson and asks
 * about every activity class of the definition in turn. It then compares the simple names of the
 * permitted ones with ALL, minus the screens expected to be hidden.
 */
package com.amazon.vikreta.mobilehome.sitemapping

import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags
import com.amazon.vikreta.mobilecore.sitemap.SitemapData
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which of the app's screens the sitemap permits, by feature flags and warehouse type. */
class SiteMappingTest {
    private val sitemapManager = SitemapManager(
        SitemapData(SiteMapping.SITEMAP_DEFINATION, SiteMapping.HOME_ACTIVITY, SiteMapping.START_ACTIVITY))

    /**
     * Keeps the definition's order, so every expected list must name its screens in that same
     * order.
     */
    private fun permitted(flags: String, warehouseType: String?): List<String> =
        SiteMapping.SITEMAP_DEFINATION.map { it.activity.java }
            .filter { sitemapManager.checkActivityPermission(it.name, Gson().fromJson(flags, FeatureFlags::class.java), warehouseType) }
            .map { it.simpleName }

    @Test
    fun inboundNeedsScanAndStowAndNoneOfTheFlagsThatHideIt() {
        assertEquals(ALL, permitted("""{"ENABLE_SCAN_AND_STOW": true}""", "WMS"))
        assertEquals(ALL - "QuickInboundActivity", permitted("{}", "WMS"))
        assertEquals(ALL - "QuickInboundActivity",
            permitted("""{"ENABLE_SCAN_AND_STOW": true, "ENABLE_BATCH_LOT_PROVENENCE_AT_STOW": true}""", "WMS"))
    }

    @Test
    fun inboundAndAdjustmentNeedAWmsWarehouse() {
        assertEquals(ALL - "QuickInboundActivity" - "AdjustmentActivity",
            permitted("""{"ENABLE_SCAN_AND_STOW": true}""", "OMS"))
    }

    @Test
    fun homeAndStartSkipTheAccessCheck() {
        // With no warehouse type only these two remain, so even flags that permit inbound do not
        // let it through.
        assertEquals(listOf("HomeActivity", "StartActivity"), permitted("""{"ENABLE_SCAN_AND_STOW": true}""", null))
    }

    private companion object {
        /**
         * The order must match SITEMAP_DEFINATION, because permitted keeps that order and
         * assertEquals compares whole lists.
         */
        val ALL = listOf("HomeActivity", "QuickInboundActivity", "AdjustmentActivity", "PickActivity",
            "ManageOrdersActivity", "HelpActivity", "LanguageSelectionActivity", "StartActivity")
    }
}
