/*
 * Holds one Country; reading country before setSelectedRegion throws
 * UninitializedPropertyAccessException.
 */
package com.amazon.vikreta.mobilehome.marketplace.data

import com.amazon.vikreta.mobilecore.config.Country

class CountryResponse {
    fun setSelectedRegion(country: Country) {
        this.country = country
    }
    lateinit var country: Country
}
