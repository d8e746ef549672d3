/*
 * Holds a missed order count plus two lists: one of ExSD values and an unscheduled one of
 * CarrierPickUpTimeModel entries.
 */
package com.amazon.vikreta.orders.pick.create.data

import com.amazon.vikreta.orders.data.shared.ExSD
import com.amazon.vikreta.orders.pick.data.model.CarrierPickUpTimeModel

data class RecommendedAndMissedOrderCountData(
    val missedOrders: Int,
    val recommendedPickList: List<ExSD>,
    val unsceduledRecommendedPickLists: List<CarrierPickUpTimeModel>
)
