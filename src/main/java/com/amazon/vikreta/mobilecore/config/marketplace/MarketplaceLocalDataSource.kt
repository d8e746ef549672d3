package com.amazon.vikreta.mobilecore.config.marketplace

import com.amazon.vikreta.mobilecore.config.AppBuildType

/**
 * Local source of marketplace data, chosen by app build type
 */
class MarketplaceLocalDataSource(private val appBuildType: AppBuildType) : MarketplaceDataSource {
    /**
     * Each call builds a new map. DEBUG uses the beta ids. A country outside the eight keys gets
     * null from a lookup.
     */
    override fun getCountryToObfuscatedMarketplaceIdMap(): Map<String, String> = when (appBuildType) {
        // The US, UK and DE ids are the same in both maps. The other five differ by build type.
        AppBuildType.PROD,
        AppBuildType.RELEASE -> buildCountryToProdObfuscatedMarketplaceIdMap()

        AppBuildType.DEBUG,
        AppBuildType.BETA -> buildCountryToBetaObfuscatedMarketplaceIdMap()
    }

    /**
     * Builds a countryToMarketplaceIdMap for prod build type.
     *
     * @return A countryToMarketplaceIdMap for prod build type.
     */
    private fun buildCountryToProdObfuscatedMarketplaceIdMap() = mapOf(
        Pair("IN", "A21TJRUUN4KGV"),
        Pair("US", "ATVPDKIKX0DER"),
        Pair("UK", "A1F83G8C2ARO7P"),
        Pair("BR", "A2Q3Y263D00KWC"),
        Pair("MX", "A1AM78C64UM0Y8"),
        Pair("AE", "A2VIGQ35RCS4UG"),
        Pair("SA", "A17E79C6D8DWNP"),
        Pair("DE", "A1PA6795UKMFR9")
    )

    /**
     * Builds a countryToMarketplaceIdMap for beta, debug build types.
     *
     * @return A countryToMarketplaceIdMap for beta, debug build types.
     */
    private fun buildCountryToBetaObfuscatedMarketplaceIdMap() = mapOf(
        Pair("IN", "A2XZLSVIQ0F4JT"),
        Pair("US", "ATVPDKIKX0DER"),
        Pair("UK", "A1F83G8C2ARO7P"),
        Pair("BR", "AZXD3QD5B39HD"),
        Pair("MX", "A3P3J5A7D2ZVXI"),
        Pair("AE", "A34GYYCZVDBSIK"),
        Pair("SA", "A1MQPSGJ6U9Q54"),
        Pair("DE", "A1PA6795UKMFR9")
    )
}
