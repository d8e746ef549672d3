package com.amazon.vikreta.mobilecore.sitemap

import android.app.Activity
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseType
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import kotlin.reflect.KClass

/**
 * Defaults place no flag requirement, allow every warehouse type and show the entry on the home
 * screen.
 * An entry with checkAccess false is always permitted.
 */
data class SitemapDefination(
        val activity: KClass<out Activity>,
        val displayableNameTranslatorStringId: TranslatorStringIds,
        val enabledFeatureFlags: List<FeatureFlagKey> = emptyList(),
        val disabledFeatureFlags: List<FeatureFlagKey> = emptyList(),
        val enabledForWarehouseType: List<WarehouseType> = WarehouseType.values().toList(),
        val includeInHomeScreen: Boolean = true,
        val checkAccess: Boolean = true
)
