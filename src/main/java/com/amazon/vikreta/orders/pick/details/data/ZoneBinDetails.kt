/*
 * A zone and bin key where null parts display as empty strings.
 */
package com.amazon.vikreta.orders.pick.details.data

data class ZoneBinDetails(private val zone: String?,
                          private val bin: String?) {
    val zoneId: String = zone ?: ""
    val binId: String = bin ?: ""
}
