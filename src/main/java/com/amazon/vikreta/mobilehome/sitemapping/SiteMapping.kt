/*
 * Declares the app's navigation entries as SitemapDefination records. Each record pairs an
 * activity class with a top-bar heading string ID and, for some entries, feature-flag lists,
 * allowed warehouse types or an access-check switch. Each private builder runs once, when
 * SiteMapping is first accessed, and the results fill SITEMAP_DEFINATION in a fixed order.
 * HOME_ACTIVITY and START_ACTIVITY expose two of those same activity classes directly, so callers
 * can name them without searching the list.
 */
package com.amazon.vikreta.mobilehome.sitemapping

import com.amazon.vikreta.inventory.InventoryStringTranslatorIds
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseType
import com.amazon.vikreta.mobilecore.sitemap.SitemapDefination
import com.amazon.vikreta.mobilehome.help.HelpActivity
import com.amazon.vikreta.mobilehome.home.HomeActivity
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity
import com.amazon.vikreta.mobilehome.start.StartActivity
import com.amazon.vikreta.mobilehome.stringtranslator.HomeStringTranslatorIds
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.manageOrders.ManageOrdersActivity
import com.amazon.vikreta.orders.pick.PickActivity

import kotlin.reflect.KClass

object SiteMapping {
    /**
     * Built eagerly on first access to SiteMapping, in the order listed.
     */
    val SITEMAP_DEFINATION = arrayListOf(
        buildHomeActivitySitemapDefination(),
        buildQuickInboundActivitySitemapDefination(),
        buildAdjustmenActivitySitemapDefination(),
        buildPickActivitySitemapDefination(),
        buildManageOrdersActivitySitemapDefination(),
        buildHelpActivitySitemapDefination(),
        buildLanguageSelectionActivitySitemapDefination(),
        buildStartActivitySitemapDefination()
    )

    /**
     * These typed KClass references point at classes that also appear in SITEMAP_DEFINATION.
     */
    val HOME_ACTIVITY: KClass<HomeActivity> = HomeActivity::class

    val START_ACTIVITY: KClass<StartActivity> = StartActivity::class

    /**
     * checkAccess = false is passed by name, so the flag and warehouse arguments keep their
     * defaults. Only this entry and StartActivity's pass it.
     */
    private fun buildHomeActivitySitemapDefination() =
        SitemapDefination(
            HomeActivity::class,
            HomeStringTranslatorIds.VIKRETA_APP_HOME_TOP_BAR_HOME_HEADING,
            checkAccess = false
        )

    /**
     * This is the only entry that fills every slot by position: a one-element flag list, a
     * four-element flag list, then a WMS-only warehouse list.
     */
    private fun buildQuickInboundActivitySitemapDefination() =
        SitemapDefination(
            QuickInboundActivity::class,
            InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_TOP_BAR_INBOUND_HEADING,
            listOf(FeatureFlagKey.ENABLE_SCAN_AND_STOW),
            listOf(
                FeatureFlagKey.ENABLE_RENEWED_PRODUCT_VALIDATIONS,
                FeatureFlagKey.IS_MPS_ENABLED,
                FeatureFlagKey.ENABLE_PRE_INBOUND_INVOICE_UPLOAD,
                FeatureFlagKey.ENABLE_BATCH_LOT_PROVENENCE_AT_STOW
            ),
            listOf(WarehouseType.WMS)
        )

    /**
     * Passes only the class and heading, so every other parameter keeps its SitemapDefination
     * default.
     */
    private fun buildHelpActivitySitemapDefination() =
        SitemapDefination(HelpActivity::class, HomeStringTranslatorIds.VIKRETA_APP_HOME_TOP_BAR_HELP_HEADING)

    /**
     * Uses the logout heading and, like the home entry, passes checkAccess = false.
     */
    private fun buildStartActivitySitemapDefination() =
        SitemapDefination(
            StartActivity::class,
            HomeStringTranslatorIds.VIKRETA_APP_HOME_TOP_BAR_LOGOUT_HEADING,
            checkAccess = false
        )

    /**
     * The named enabledForWarehouseType argument skips the flag lists, which keep their defaults, while
     * still limiting this entry to WMS.
     */
    private fun buildAdjustmenActivitySitemapDefination() =
        SitemapDefination(
            AdjustmentActivity::class,
            InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_TOP_BAR_REMOVE_HEADING,
            enabledForWarehouseType = listOf(WarehouseType.WMS)
        )

    /**
     * Like the help entry, this gives only the class and heading.
     */
    private fun buildPickActivitySitemapDefination() =
        SitemapDefination(PickActivity::class, OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_TOP_BAR_PICK_HEADING)

    /**
     * Also relies on defaults for every parameter after the heading.
     */
    private fun buildManageOrdersActivitySitemapDefination() =
        SitemapDefination(
            ManageOrdersActivity::class,
            OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_TOP_BAR_MANAGE_ORDERS_HEADING
        )

    /**
     * Gives only the class and heading, the same way as the help, pick and manage-orders entries.
     */
    private fun buildLanguageSelectionActivitySitemapDefination() =
        SitemapDefination(
            LanguageSelectionActivity::class,
            HomeStringTranslatorIds.VIKRETA_APP_HOME_TOP_BAR_LANGUAGE_SELECTION_HEADING
        )
}
