package com.amazon.vikreta.mobilecore.sitemap.modules

import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.sitemap.SitemapData
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager

import dagger.Module
import dagger.Provides

/**
 * Module class which provides objects used in SitemapData operation.
 */
@Module
class SitemapModule

/**
 * Constructor for SitemapModule.
 *
 * @param sitemapData an instance of SitemapData.
 */
constructor(private val sitemapData: SitemapData) {

    /**
     * Provides the SitemapData.
     *
     * @return sitemap data.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesSitemapData(): SitemapData {
        // Returns the instance handed to the constructor, so the graph shares the caller's
        // SitemapData instead of building its own.
        return sitemapData
    }

    /**
     * Provides the [SitemapManager].
     *
     * @param sitemapData an instance of sitemap data.
     * @return SitemapManager object.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesSitemapManager(sitemapData: SitemapData): SitemapManager {
        // Application scoped, so one manager per component, built on the same SitemapData provided
        // above.
        return SitemapManager(sitemapData)
    }

}
