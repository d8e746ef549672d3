/*
 * Contract for supplying a map from country code to marketplace id.
 */
package com.amazon.vikreta.mobilecore.config.marketplace

interface MarketplaceDataSource {
    fun getCountryToObfuscatedMarketplaceIdMap(): Map<String, String>
}
