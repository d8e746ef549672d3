/*
 * Holds the state for a screen of completed pick tasks: a start date, selected order attribute
 * filters and a chosen pick list id, all kept in the shared viewModelData object. init sets the
 * start date from the current time in the warehouse time zone and publishes the state.
 * getCompletedPickLists then reads the date and filters, queries the repository off the main
 * thread and posts either the result or a wrapped error. The filter and date setters only change
 * state, so they take effect on the next fetch. The scan button handler records a metric and
 * pushes the same state object to its subscribers.
 */
package com.amazon.vikreta.orders.pick.completed

import androidx.lifecycle.MutableLiveData

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.widgets.date.DateConverter

import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.Calendar

class CompletedPickListFragmentViewModel(
        private val pickListDataRepository: PickListDataRepository,
        private val schedulerProvider: BaseSchedulerProvider,
        private val stringTranslator: StringTranslator
) : BaseViewModel<CompletedPickListStateData>() {
    /**
     * Receives one event per fetch: the task list on success, or a server exception on failure.
     */
    val pickTaskInExSDLiveData = MutableLiveData<LiveDataEvent<List<PickTaskInExSD>>>()
    val completedPickListStateDataLiveData =
            MutableLiveData<LiveDataEvent<CompletedPickListStateData>>()
    /**
     * A PublishSubject delivers only to observers subscribed at the moment of the click, so
     * earlier clicks are not replayed.
     */
    val scanPickListIdButtonClickedObservable = PublishSubject.create<CompletedPickListStateData>()

    private val salesChannelList = listOf<String>()

    fun init() {
        // Requires the activity's warehouse page store to be set; otherwise the non-null assertion
        // throws.
        val warehouseDetails = getActivityDataStore().warehousePageStore!!.warehouseDetails
        val currentTime = System.currentTimeMillis()
        viewModelData.startDateCalendar =
                warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(currentTime)
        completedPickListStateDataLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData))
    }

    fun getCompletedPickLists() {

        // Relies on init having set the start date, because getStartDateCalendar asserts it is
        // non-null; the output is a four-digit year, then a two-digit month and day.
        val startDate = DateConverter.formatEnteredDate(
                getStartDateCalendar(),
                GET_PICK_LIST_API_DATE_FORMAT
        )
        pickListDataRepository
                .getCompletedPickLists(
                        startDate, salesChannelList, viewModelData.selectedOrderAttributesValueSet.toList()
                )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { postBaseLiveData(BaseStatusResponse.showProgressBar()) }
                .doAfterTerminate { postBaseLiveData(BaseStatusResponse.hideProgressBar()) }
                .subscribe(
                        { data: List<PickTaskInExSD> ->
                            pickTaskInExSDLiveData.postValue(LiveDataEvent.newSuccessInstance(data))
                        }
                ) { ex: Throwable ->
                    pickTaskInExSDLiveData.postValue(
                            LiveDataEvent.newErrorInstance(
                                    VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                            .withCause(ex)
                                            .withMessage(
                                                    ex.message ?: stringTranslator.translate(
                                                            CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT
                                                    )
                                            )
                                            .build()
                            )
                    )
                }.let { compositeDisposable.add(it) }
    }

    /**
     * Set semantics mean repeated adds or removes of the same value have no further effect.
     */
    fun selectOrderAttribute(orderAttribute: String, selected: Boolean) {
        if (selected) {
            viewModelData.selectedOrderAttributesValueSet.add(orderAttribute)
        } else {
            viewModelData.selectedOrderAttributesValueSet.remove(orderAttribute)
        }
    }

    fun hasOrderAttribute(orderAttribute: String): Boolean {
        return viewModelData.selectedOrderAttributesValueSet.contains(orderAttribute)
    }

    fun getStartDateCalendar(): Calendar {
        return viewModelData.startDateCalendar!!
    }

    fun updateStartDateCalendar(calendar: Calendar) {
        viewModelData.startDateCalendar = calendar
    }

    fun updateClickedOrSearchedPickListId(pickListId: String) {
        viewModelData.selectedOrEnteredPickListId = pickListId
    }

    fun onCompletedFragmentScanPickListButtonClick() {
        VMetrics.addCounter(
                "onCompletedFragmentScanPickListButtonClick",
                OrdersMetricKeys.SCAN_PICK_LIST_ID_BUTTON_CLICKED_COUNT.metricKey
        )
        // Emits the live state object itself, so subscribers see any later changes made to it.
        scanPickListIdButtonClickedObservable.onNext(viewModelData)
    }

    companion object {
        private const val GET_PICK_LIST_API_DATE_FORMAT = "yyyy-MM-dd"
    }
}
