/*
 * Tracks one pick task and its mutable activation state; pickListId defaults to null.
 */
package com.amazon.vikreta.orders.pick.create.data

import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD

data class PickListExsdActivationDetails(
    val pickListExSD: PickTaskInExSD,
    var isActivated: Boolean = false,
    var pickListId: String? = null
)
