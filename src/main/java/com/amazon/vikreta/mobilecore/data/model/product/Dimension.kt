/*
 * A measure with its unit; the override type is optional and defaults to null.
 */
package com.amazon.vikreta.mobilecore.data.model.product

data class Dimension(
    val measure: Double,
    val unitOfMeasure: String,
    val dimensionOverrideType: String?=null
)
