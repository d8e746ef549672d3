/*
 * Declares the pick-list operations the repository depends on, with plain result types: unlike the
 * service client, nothing is wrapped in a Retrofit Response. An implementation backed by that
 * client therefore has to turn each Response into a value or an error on the Single.
 */
package com.amazon.vikreta.orders.pick.data

import com.amazon.vikreta.orders.data.shared.ExSD
import com.amazon.vikreta.orders.pick.data.model.BinItemDetailsList
import com.amazon.vikreta.orders.pick.data.model.CarrierPickUpTimeModel
import com.amazon.vikreta.orders.pick.data.model.PickListDetails
import com.amazon.vikreta.orders.pick.data.model.PickListSettings
import com.amazon.vikreta.orders.pick.data.model.PickTaskDetail
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.data.model.RecommendedPickListsForCptsInput
import com.amazon.vikreta.orders.pick.data.model.SalesChannelFilterInput
import com.amazon.vikreta.orders.pick.data.model.ShipmentSearchFilter
import io.reactivex.rxjava3.core.Single

interface PickListDataSource {
    /**
     * Dates arrive as strings; the repository passes them in yyyy-MM-dd form.
     */
    fun getActivePickLists(startExSD: String, endExSD: String): Single<List<PickTaskInExSD>>
    fun getCompletedPickLists(createdDate: String,
                              salesChannels: List<String>,
                              orderAttributes: List<String>): Single<List<PickTaskInExSD>>
    /**
     * The filter is nullable with no default here; the repository supplies the null default.
     */
    fun getMissedPickLists(salesChannelFilterInput : SalesChannelFilterInput?): Single<List<PickTaskInExSD>>
    fun validatePickTaskId(pickTaskId: String): Single<PickTaskDetail>
    fun getCptsForRecommendedPickLists(salesChannelFilterInput: SalesChannelFilterInput?): Single<List<ExSD>>
    fun getCptsForUnscheduledRecommendedPickLists(): Single<List<CarrierPickUpTimeModel>>
    fun getMissedOrderCount(salesChannelFilterInput: SalesChannelFilterInput?): Single<Int>
    fun getPickThrottlingStatus(): Single<String>
    fun savePickPreferences(pickListSettings: PickListSettings): Single<String>
    /**
     * Takes one combined input, while the matching client call needs pickup times and filters as
     * separate lists.
     */
    fun getRecommendedPickListsForCpts(recommendedPickListsForCptsInput: RecommendedPickListsForCptsInput): Single<List<PickTaskInExSD>>
    fun getPickListDetails(pickListId: String): Single<PickListDetails>
    fun getBinItemDetails(pickListId: String): Single<BinItemDetailsList>
    fun createPickListByFilter(shipmentSearchFilter: ShipmentSearchFilter): Single<String>
}
