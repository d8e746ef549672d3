/*
 * Loads active pick lists for a date window set in the warehouse time zone, then narrows them by
 * order attributes the user selects. init must run first, because the two calendar getters unwrap
 * with !! and throw while the calendars are unset. Fetched tasks are cached in a private list.
 * Each filter pass reads the current attribute set from viewModelData, so attribute changes can be
 * applied again without a new request. Results, errors, state snapshots and scan clicks reach the
 * fragment through LiveData events and a subject.
 */
package com.amazon.vikreta.orders.pick.active

import androidx.lifecycle.MutableLiveData

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.warehouse.WarehousePageStore
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper

import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.ArrayList
import java.util.Calendar

class ActivePickListFragmentViewModel(private val pickListDataRepository: PickListDataRepository,
                                      private val schedulerProvider: BaseSchedulerProvider,
                                      private val stringTranslator: StringTranslator,
                                      private val orderAttributesHelper: OrderAttributesHelper)
    : BaseViewModel<ActivePickListStateData>() {

    companion object {
        /**
         * Total length of the default window in days; BACKLOG_DAYS of it lie before today.
         */
        const val MAX_DATE_RANGE_IN_DAYS = 10
        const val BACKLOG_DAYS = 3
    }

    // LiveData
    val pickTaskInExSDLiveData = MutableLiveData<LiveDataEvent<List<PickTaskInExSD>>>()
    val activePickListStateDataLiveData = MutableLiveData<LiveDataEvent<ActivePickListStateData>>()
    // Observables
    val scanPickListIdButtonClickedObservable = PublishSubject.create<ActivePickListStateData>()
    // Data vars
    private val pickListInExSDList = ArrayList<PickTaskInExSD>()

    val startDateCalendar
        get() = viewModelData.startDateCalendar!!

    val endDateCalendar
        get() = viewModelData.endDateCalendar!!

    /**
     * Builds the default window, then posts it so the fragment can show the chosen dates.
     */
    fun init() {
        val warehousePageStore: WarehousePageStore = activityDataStore.warehousePageStore!!
        val warehouseDetails: WarehouseDetails = warehousePageStore.warehouseDetails
        val timeInMillis = System.currentTimeMillis()


        // Both calendars come from the same timeInMillis, so they share a time of day. With
        // BACKLOG_DAYS 3 and MAX_DATE_RANGE_IN_DAYS 10, start is now minus 3 days and end is now
        // plus 7 days, a 10-day span.
        viewModelData.startDateCalendar = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(timeInMillis)
        viewModelData.startDateCalendar!!.add(Calendar.DAY_OF_MONTH, -BACKLOG_DAYS)

        viewModelData.endDateCalendar = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(timeInMillis)
        viewModelData.endDateCalendar!!.add(Calendar.DAY_OF_MONTH, MAX_DATE_RANGE_IN_DAYS - BACKLOG_DAYS)
        // Posts a copy, so later reassignments of fields in viewModelData do not change the
        // snapshot the fragment received.
        activePickListStateDataLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData.copy()))
    }

    /**
     * The request runs on the io scheduler and its result is handled on the ui scheduler.
     * doAfterTerminate hides the progress bar after both success and error.
     */
    fun getActivePickLists() {
        compositeDisposable.add(
                pickListDataRepository.getActivePickLists(startDateCalendar, endDateCalendar)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .doOnSubscribe { postBaseLiveData(BaseStatusResponse.showProgressBar()) }
                        .doAfterTerminate { postBaseLiveData(BaseStatusResponse.hideProgressBar()) }
                        .subscribe(
                                { pickTaskInExSDs ->
                                    pickListInExSDList.clear()
                                    // The cache is cleared first, so it holds only the latest
                                    // fetch's window and is never appended to.
                                    pickListInExSDList.addAll(pickTaskInExSDs)
                                    // Observers get the filtered view, not the raw fetch, while
                                    // the full list stays cached for later refiltering.
                                    pickTaskInExSDLiveData.postValue(LiveDataEvent.newSuccessInstance(filterCurrentPickList()))
                                },
                                { error ->
                                    pickTaskInExSDLiveData.postValue(LiveDataEvent.newErrorInstance(
                                            VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                                    .withCause(error)
                                                    .withMessage(error.message
                                                            ?: stringTranslator.translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT))
                                                    .build()
                                    ))
                                }))
    }

    /**
     * Keeps each task for which the helper matches its fast-track, gift, hazmat and single flags
     * against the selected attributes. It returns a new list and leaves the cache unchanged. How
     * an empty selection is treated is up to the helper.
     */
    fun filterCurrentPickList(): List<PickTaskInExSD> {
        return pickListInExSDList.filter { orderAttributesHelper.isOrderAttributePresentInAttributesList(it.hasFastTrackOrders,
                                                                                                         it.hasGiftOrders,
                                                                                                         it.hasHazmatOrders,
                                                                                                         it.hasSingleOrders,
                                                                                                         viewModelData.selectedOrderAttributesValueSet) }
    }

    /**
     * Only edits the selection; nothing is refiltered or posted until filterCurrentPickList is
     * called again.
     */
    fun selectOrderAttribute(orderAttribute: String, selected: Boolean) {
        if (selected) viewModelData.selectedOrderAttributesValueSet.add(orderAttribute)
        else viewModelData.selectedOrderAttributesValueSet.remove(orderAttribute)
    }

    fun hasOrderAttribute(orderAttribute: String): Boolean {
        return viewModelData.selectedOrderAttributesValueSet.contains(orderAttribute)
    }

    /**
     * The new calendar is used by the next getActivePickLists call. Nothing here checks that start
     * precedes end or that the span stays within MAX_DATE_RANGE_IN_DAYS.
     */
    fun updateStartDateCalendar(selectedCalendar: Calendar) {
        viewModelData.startDateCalendar = selectedCalendar
    }

    fun updateEndDateCalendar(selectedCalendar: Calendar) {
        viewModelData.endDateCalendar = selectedCalendar
    }

    /**
     * The stored id travels with viewModelData to subscribers of the scan subject.
     */
    fun updateClickedOrSearchedPickListId(pickListId: String) {
        viewModelData.selectedOrEnteredPickListId = pickListId
    }

    fun onActiveFragmentScanPickListButtonClick() {
        VMetrics.addCounter(
                "onActiveFragmentScanPickListButtonClick",
                OrdersMetricKeys.SCAN_PICK_LIST_ID_BUTTON_CLICKED_COUNT.metricKey
        )
        // Emits the live viewModelData itself, not a copy as init does, so subscribers see any
        // later changes to it.
        scanPickListIdButtonClickedObservable.onNext(viewModelData)
    }
}
