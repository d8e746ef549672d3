/*
 * Supported countries, each with a display name; the constant's name is its country code.
 */
package com.amazon.vikreta.mobilecore.config

enum class Country(val countryName: String) {
    IN("India"),
    US("United States"),
    UK("United Kingdom"),
    BR("Brazil"),
    MX("Mexico"),
    AE("United Arab Emirates"),
    SA("Saudi Arabia"),
    DE("Germany");

    val countryCode: String get() = name
    /**
     * For example, IN prints as "IN:India".
     */
    override fun toString(): String = "%s:%s".format(countryCode, countryName)
}
