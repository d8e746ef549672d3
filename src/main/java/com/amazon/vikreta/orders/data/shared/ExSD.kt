package com.amazon.vikreta.orders.data.shared

import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD

/**
 * Provide data class for Start Time, End Time, New Orders, Picked Orders, Total Orders and the pick tasks
 * of an ExSD window.
 */
data class ExSD(
        val startTime: Long,
        val endTime: Long,
        val newOrders: Long,
        val pickedOrders: Long,
        val totalOrders: Long,
        val pickTasks: List<PickTaskInExSD>?
)
