/*
 * Builds a lookup from every Country constant to a LocationMapping holding its display order,
 * small flag drawable and visibility flag. The map is created once, when the companion object is
 * first used.
 */
package com.amazon.vikreta.mobilehome.marketplace.data

import com.amazon.vikreta.mobilecore.config.Country
import com.amazon.vikreta.mobilehome.R

class LocationMapping(
    var displayOrder: Int,
    var country: Country,
    var countryIcon: Int,
    var enabledToShow: Boolean
) {

    companion object {
        /**
         * associateBy returns an insertion-ordered map, so the entries follow the enum declaration
         * order from Country.values().
         */
        val LOCATION_MAP: Map<Country, LocationMapping> = Country.values()
            .associateBy({ it }, {
                buildLocationMapping(it)
            })

        private fun buildLocationMapping(country: Country): LocationMapping {
            // The when has no else branch, so it must cover every Country constant to compile.
            // displayOrder runs 1 to 8 here, with IN first and DE last, and every branch sets
            // enabledToShow to true.
            return when (country) {
                Country.IN -> LocationMapping(1, country, R.drawable.flag_in_small, true)
                Country.US -> LocationMapping(2, country, R.drawable.flag_us_small, true)
                Country.UK -> LocationMapping(3, country, R.drawable.flag_uk_small, true)
                Country.BR -> LocationMapping(4, country, R.drawable.flag_br_small, true)
                Country.MX -> LocationMapping(5, country, R.drawable.flag_mx_small, true)
                Country.AE -> LocationMapping(6, country, R.drawable.flag_ae_small, true)
                Country.SA -> LocationMapping(7, country, R.drawable.flag_sa_small, true)
                Country.DE -> LocationMapping(8, country, R.drawable.flag_de_small, true)

            }
        }
    }
}
