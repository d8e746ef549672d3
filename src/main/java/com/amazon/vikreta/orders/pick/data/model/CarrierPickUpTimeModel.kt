/*
 * Holds a carrier pickup window and its order counts; every field defaults to null, so any subset
 * may be set.
 */
package com.amazon.vikreta.orders.pick.data.model

data class CarrierPickUpTimeModel(
    val startTime :Long?=null,
    val endTime : Long?=null,
    val newOrders :Long?= null,
    val pickedOrders : Long?=null,
    val totalOrders : Long?= null,
    val pickTasksInExSDList: List<PickTaskInExSD>?= null
)
