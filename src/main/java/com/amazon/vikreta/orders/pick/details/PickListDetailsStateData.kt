/*
 * Mutable state held by the view model: the task id set by init, and the two loaded results, which
 * stay null until loaded.
 */
package com.amazon.vikreta.orders.pick.details

import com.amazon.vikreta.orders.pick.data.model.BinItemDetailsList
import com.amazon.vikreta.orders.pick.data.model.PickListDetails

data class PickListDetailsStateData(
    var pickTaskId: String? = null,
    var pickListDetails: PickListDetails? = null,
    var binItemDetailsList: BinItemDetailsList? = null
)
