/*
 * Holds the sitemap entries and the home and start activity classes that SitemapManager reads at
 * construction.
 */
package com.amazon.vikreta.mobilecore.sitemap

import android.app.Activity
import kotlin.reflect.KClass

data class SitemapData(
        val sitemapDefinationList: List<SitemapDefination>,
        val homeActivity : KClass<out Activity>,
        val startActivity : KClass<out Activity>)
