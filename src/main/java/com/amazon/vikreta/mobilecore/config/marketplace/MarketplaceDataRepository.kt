/*
 * Forwards country-to-marketplace-id lookups to the data source it is built with, adding no
 * caching or filtering.
 */
package com.amazon.vikreta.mobilecore.config.marketplace

class MarketplaceDataRepository(private val marketplaceDataSource: MarketplaceDataSource) {
    fun getCountryToObfuscatedMarketplaceIdMap(): Map<String, String> = marketplaceDataSource.getCountryToObfuscatedMarketplaceIdMap()
}
