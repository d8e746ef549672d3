/*
 * Groups a pick task with order-status and boxes-per-unit maps; defaults are empty maps and
 * PickTask().
 */
package com.amazon.vikreta.orders.pick.data.model

data class PickListDetails(
    val orderStatuses: Map<String, String> = mapOf(),
    val pickList: PickTask = PickTask(),
    val eskuIdToBoxesPerUnitMap:Map<String,Int> = mapOf()
)
