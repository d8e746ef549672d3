/*
 * Pairs a stringId with a value; selfShip stays null unless the caller supplies it.
 */
package com.amazon.vikreta.mobilecore.data.model.warehouse

data class SalesChannelOption(
    val stringId: String,
    val value: String,
    val selfShip: Boolean? = null
)
