/*
 * Holds one attribute choice as a stringId and value pair, compared by content.
 */
package com.amazon.vikreta.mobilecore.data.model.warehouse

data class AttributeOption(
    val stringId: String,
    val value: String
)
