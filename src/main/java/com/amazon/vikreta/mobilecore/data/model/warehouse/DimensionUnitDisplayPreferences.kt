/*
 * Keeps a default length unit and weight unit alongside each dimension's list of allowed units,
 * all as strings.
 */
package com.amazon.vikreta.mobilecore.data.model.warehouse

data class DimensionUnitDisplayPreferences(
    val defaultLengthUnit: String,
    val defaultWeightUnit: String,
    val validLengthUnits: List<String>,
    val validWeightUnits: List<String>
)
