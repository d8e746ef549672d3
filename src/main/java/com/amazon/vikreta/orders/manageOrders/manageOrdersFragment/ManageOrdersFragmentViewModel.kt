/*
 * Loads a seller's customer shipments and a map from esku to image URL through the repository, and
 * holds the page's date and paging filter state. Each load subscribes on the io scheduler and
 * shows a progress state while it runs. Each load posts either a success or an error event to its
 * own LiveData. init must run before getSelectedDateCalendar, because it is the first place the
 * selected calendar is set. updateSelectedDateCalendar changes the shared state data but posts
 * nothing.
 */
package com.amazon.vikreta.orders.manageOrders.manageOrdersFragment

import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse.Companion.hideProgressBar
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse.Companion.showProgressBar
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataRepository
import com.amazon.vikreta.orders.manageOrders.data.model.CustomerShipmentsInputModel
import com.amazon.vikreta.orders.manageOrders.data.model.PaginatedCustomerShipments
import org.apache.commons.lang.math.NumberUtils.LONG_ONE
import java.lang.System.currentTimeMillis
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * View Model to power [ManageOrdersFragment]
 */
class ManageOrdersFragmentViewModel(
    private val manageOrdersDataRepository: ManageOrdersDataRepository,
    private val schedulerProvider: BaseSchedulerProvider,
    private val stringTranslator: StringTranslator
) : BaseViewModel<ManageOrdersStateData>() {

    companion object {
        const val START_SHIPMENT_INDEX: Int = 0
        /**
         * Used by init as the page size, which replaces the data class default of 30.
         */
        const val SHIPMENT_DETAILS_PAGE_SIZE: Int = 100
        const val GET_CUSTOMER_SHIPMENTS_METRIC_METHOD = "manageOrdersFragmentViewModel_getCustomerShipments"
    }

    /**
     * Receives the state data once, from init; later date updates do not post here.
     */
    val manageOrdersStateDataLiveData = MutableLiveData<LiveDataEvent<ManageOrdersStateData>>()
    val customerShipmentsSingleLiveEvent = MutableLiveData<LiveDataEvent<PaginatedCustomerShipments>>()
    val eskuToImageUrlMapSingleLiveEvent = MutableLiveData<LiveDataEvent<Map<String, String>>>()

    fun getCustomerShipments(customerShipmentsInputModel: CustomerShipmentsInputModel) {

        // There is no observeOn, so the success and error callbacks run on the io thread; that is
        // why they use postValue rather than setValue.
        compositeDisposable.add(manageOrdersDataRepository
            .getCustomerShipments(customerShipmentsInputModel = customerShipmentsInputModel)
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { postBaseLiveData(showProgressBar()) }
            .doAfterTerminate { postBaseLiveData(hideProgressBar()) }
            .subscribe(
                {
                    customerShipmentsSingleLiveEvent.postValue(LiveDataEvent.newSuccessInstance(it))
                },
                {
                    // The failure is logged with the input model and counted as a metric before
                    // the error event is posted.
                    VLog.e("getCustomerShipments call failed ", customerShipmentsInputModel, it)
                    VMetrics.addCounter(
                        GET_CUSTOMER_SHIPMENTS_METRIC_METHOD,
                        OrdersMetricKeys.GET_CUSTOMER_SHIPMENTS_FRAGMENT_VIEW_MODEL_ERROR_COUNT.metricKey
                    )

                    // A Throwable with a null message falls back to the translated generic problem
                    // text, so the error event always carries a message.
                    customerShipmentsSingleLiveEvent.postValue(
                        LiveDataEvent.newErrorInstance(
                            getServerExceptionBuilder()
                                .withCause(it)
                                .withMessage(it.message ?: stringTranslator.translate(VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT))
                                .build()
                        )
                    )
                }
            ))
    }

    fun getEskuToImageUrlMap(customerShipmentsInputModel: CustomerShipmentsInputModel) {

        compositeDisposable.add(manageOrdersDataRepository
            .getEskuToImageUrlMap(customerShipmentsInputModel = customerShipmentsInputModel)
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { postBaseLiveData(showProgressBar()) }
            .doAfterTerminate { postBaseLiveData(hideProgressBar()) }
            .subscribe(
                {
                    eskuToImageUrlMapSingleLiveEvent.postValue(LiveDataEvent.newSuccessInstance(it))
                },
                {
                    // Unlike getCustomerShipments, a failure here is neither logged nor counted;
                    // only the error event is posted.
                    eskuToImageUrlMapSingleLiveEvent.postValue(
                        LiveDataEvent.newErrorInstance(
                            getServerExceptionBuilder()
                                .withCause(it)
                                .withMessage(it.message ?: stringTranslator.translate(VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT))
                                .build()
                        )
                    )
                }
            ))
    }

    fun init() {
        // A single timestamp feeds both the selected calendar and the ExSD range, so they describe
        // the same instant.
        val currentTimeInMillis = currentTimeMillis()
        val currentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(currentTimeInMillis)
        // The !! throws if warehousePageStore is still null, so the store must be filled before
        // init is called.
        viewModelData.selectedDateCalendar = activityDataStore.warehousePageStore!!.warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(currentTimeInMillis)
        viewModelData.startExSDInSeconds = currentTimeInSeconds
        // The end is one second short of a full day, which keeps both ends inside the range. For
        // example, a start of 1,000,000 gives an end of 1,000,000 + 86,400 − 1 = 1,086,399.
        viewModelData.endExSDInSeconds = currentTimeInSeconds + TimeUnit.DAYS.toSeconds(LONG_ONE) - TimeUnit.SECONDS.toSeconds(LONG_ONE)
        viewModelData.numberShipments = SHIPMENT_DETAILS_PAGE_SIZE
        // Paging starts at the first shipment, with 100 per page.
        viewModelData.startShipmentIndex = START_SHIPMENT_INDEX
        manageOrdersStateDataLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData))
    }

    /**
     * Function to update the selected date calendar.
     * Changing the date for user selection triggers state change for the view model
     *
     * @param calendarDate - The calendar date that is selected
     */
    fun updateSelectedDateCalendar(calendarDate: Calendar) {
        viewModelData.selectedDateCalendar = calendarDate
        // This is the only place the flag becomes true, and init does not reset it.
        viewModelData.isDateFilterSelected = true
    }

    /**
     * Function to fetch the selected date calendar
     */
    fun getSelectedDateCalendar(): Calendar {
        // The !! throws if neither init nor updateSelectedDateCalendar has run yet.
        return viewModelData.selectedDateCalendar!!
    }

    /**
     * Function to check if date filter is selected
     */
    fun isDateFilterSelected(): Boolean {
        return viewModelData.isDateFilterSelected
    }
}
