/*
 * Indexes sitemap entries by activity class name and answers whether an activity may be opened for
 * a set of feature flags and a warehouse type. The constructor fills the map once, in list order.
 * Lookups for names not in the map return true. checkActivityPermission combines the warehouse and
 * feature-flag checks unless the entry turns access checks off.
 */
package com.amazon.vikreta.mobilecore.sitemap

import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import org.apache.commons.lang3.BooleanUtils

class SitemapManager(private val sitemapData: SitemapData) {

    /**
     * Keyed by the JVM class name, in definition-list order; when two entries name the same class,
     * the first one is kept.
     */
    val activitySitemapMappings = LinkedHashMap<String, SitemapDefination>()

    val startActivity = sitemapData.startActivity

    val homeActivity = sitemapData.homeActivity

    init {
        sitemapData.sitemapDefinationList.forEach {
            addActivitySiteMap(it)
        }
    }

    /**
     * Checks whether the external activity is enabled against the feature flag provided
     */
    fun checkFeaturePermissions(activityClassName: String, featureFlags: FeatureFlags): Boolean {

        // An activity absent from the sitemap is allowed.
        val sitemapDefination = activitySitemapMappings[activityClassName] ?: return true

        // Every required flag must be true, and a null flag counts as false; an empty list passes.
        val isActivityEnabled = sitemapDefination.enabledFeatureFlags
                .all {
                    BooleanUtils.toBooleanDefaultIfNull(featureFlags.getFeatureFlag(it), false)
                }

        // No blocking flag may be true; for example, a null value for a disabled flag does not
        // block.
        val isActivityDisabled = sitemapDefination.disabledFeatureFlags
                .none {
                    BooleanUtils.toBooleanDefaultIfNull(featureFlags.getFeatureFlag(it), false)
                }

        return isActivityEnabled.and(isActivityDisabled)
    }

    /**
     * Checks whether the external activity must be shown on the type of warehouse provided.
     */
    fun checkWarehousePermission(activityClassName: String, warehouseType: String?): Boolean {
        val sitemapDefination = activitySitemapMappings[activityClassName] ?: return true

        // Compares each type's toString with warehouseType; a null warehouseType never matches, so
        // a listed activity is refused.
        return sitemapDefination.enabledForWarehouseType
                .map { it.toString() }
                .contains(warehouseType)

    }

    /**
     * Checks whether the external activity is enabled for this user and this warehouse.
     */
    fun checkActivityPermission(activityClassName: String, featureFlags: FeatureFlags, warehouseType: String?): Boolean {
        // An entry with checkAccess false skips both checks; an unknown name falls through to
        // checks that each return true for it.
        if (activitySitemapMappings[activityClassName]?.checkAccess == false) return true
        val isWarehouseTypeEnabled = checkWarehousePermission(activityClassName, warehouseType)
        val isFeatureFlagsEnabled = checkFeaturePermissions(activityClassName, featureFlags)
        return isWarehouseTypeEnabled.and(isFeatureFlagsEnabled)
    }

    /**
     * Returns null for activities not in the sitemap.
     */
    fun getActivityDisplayableNameTranslationStringId(activityClassName: String): TranslatorStringIds? {

        return activitySitemapMappings[activityClassName]?.displayableNameTranslatorStringId
    }

    private fun addActivitySiteMap(sitemapDefination: SitemapDefination) {
        val activityClassName = sitemapDefination.activity.java.name
        // Skipping existing keys keeps the first definition when duplicates appear.
        if (!activitySitemapMappings.containsKey(activityClassName)) {
            activitySitemapMappings[activityClassName] = sitemapDefination
        }
    }
}
