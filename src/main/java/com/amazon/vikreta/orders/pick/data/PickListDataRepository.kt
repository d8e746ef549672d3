/*
 * Forwards pick-list requests to a PickListDataSource and returns its Rx Singles unchanged. Only
 * the active-lists call does work of its own, turning two Calendar bounds into date strings before
 * delegating. Every other method passes its arguments straight through, including nullable
 * sales-channel filters that default to null.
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
import com.amazon.vikreta.widgets.date.DateConverter
import io.reactivex.rxjava3.core.Single
import java.util.Calendar

/**
 * In the Dagger graph the injected source is the remote one, but any PickListDataSource can be
 * passed here.
 */
class PickListDataRepository(private val pickListDataSource: PickListDataSource) {
    companion object {
        /**
         * The pattern holds only year, month and day, so the time of day on the Calendars never
         * reaches the request.
         */
        private const val GET_PICK_LIST_API_DATE_FORMAT = "yyyy-MM-dd"
    }


    /**
     * Both bounds are formatted the same way and sent as start and end in that order; nothing here
     * checks that start precedes end.
     */
    fun getActivePickLists(startExSDCalendar: Calendar, endExSDCalendar: Calendar): Single<List<PickTaskInExSD>>{
        val startDate = DateConverter.formatEnteredDate(startExSDCalendar, GET_PICK_LIST_API_DATE_FORMAT)
        val endDate = DateConverter.formatEnteredDate(endExSDCalendar, GET_PICK_LIST_API_DATE_FORMAT)

        return pickListDataSource.getActivePickLists(startDate, endDate)
    }

    /**
     * Unlike getActivePickLists, createdDate is passed unformatted, so the caller must already
     * supply the string the service expects.
     */
    fun getCompletedPickLists(createdDate: String, salesChannels: List<String>, orderAttributes: List<String>): Single<List<PickTaskInExSD>> {
        return pickListDataSource.getCompletedPickLists(createdDate, salesChannels, orderAttributes)
    }

    /**
     * A null filter, the default, is forwarded as null, and the service client then leaves the
     * query parameter out.
     */
    fun getMissedPickLists(salesChannelFilterInput: SalesChannelFilterInput? = null): Single<List<PickTaskInExSD>> {
        return pickListDataSource.getMissedPickLists(salesChannelFilterInput)
    }

    fun validatePickTaskId(pickTaskId: String): Single<PickTaskDetail>{
        return pickListDataSource.validatePickTaskId(pickTaskId)
    }

    fun getCptsForRecommendedPickLists(salesChannelFilterInput: SalesChannelFilterInput? = null): Single<List<ExSD>>{
        return pickListDataSource.getCptsForRecommendedPickLists(salesChannelFilterInput)
    }

    fun getCptsForUnscheduledRecommendedPickLists(): Single<List<CarrierPickUpTimeModel>>{
        return pickListDataSource.getCptsForUnscheduledRecommendedPickLists()
    }

    fun getMissedOrderCount(salesChannelFilterInput: SalesChannelFilterInput? = null): Single<Int>{
        return pickListDataSource.getMissedOrderCount(salesChannelFilterInput)
    }

    fun getPickThrottlingStatus(): Single<String>{
        return pickListDataSource.getPickThrottlingStatus()
    }

    fun savePickPreferences(pickListSettings: PickListSettings): Single<String>{
        return pickListDataSource.savePickPreferences(pickListSettings)
    }

    /**
     * The whole input object is forwarded, while the service client itself takes pickup times and
     * sales-channel filters as two separate query lists.
     */
    fun getRecommendedPickListsForCpts(recommendedPickListsForCptsInput: RecommendedPickListsForCptsInput): Single<List<PickTaskInExSD>>{
        return pickListDataSource.getRecommendedPickListsForCpts(recommendedPickListsForCptsInput)
    }

    fun getPickListDetails(pickListId: String): Single<PickListDetails>{
        return pickListDataSource.getPickListDetails(pickListId)
    }

    fun getBinItemDetails(pickListId: String): Single<BinItemDetailsList>{
        return pickListDataSource.getBinItemDetails(pickListId)
    }

    fun createPickListByFilter(shipmentSearchFilter: ShipmentSearchFilter): Single<String>{
        return pickListDataSource.createPickListByFilter(shipmentSearchFilter)
    }
}
