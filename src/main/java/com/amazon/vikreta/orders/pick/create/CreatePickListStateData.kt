package com.amazon.vikreta.orders.pick.create

import com.amazon.vikreta.orders.pick.create.data.RecommendedAndMissedOrderCountData

/**
 * Holds state data for creating pick list
 */
data class CreatePickListStateData (
    var throttlingStatus: Boolean? = null,
    var recommendedAndMissedOrderCountData: RecommendedAndMissedOrderCountData? = null
    )
