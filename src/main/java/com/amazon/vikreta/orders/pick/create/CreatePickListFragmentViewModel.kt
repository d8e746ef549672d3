/*
 * Drives the create-pick-list screen. init fetches the missed-order count, the recommended CPTs
 * and, only when the warehouse supports MFN alone, the unscheduled CPTs, all in parallel, and
 * stores them together in viewModelData. Those results feed lazily built maps keyed by the start
 * of each warehouse day, which produce the per-day carrier pick-up summaries and the epoch chosen
 * for a new pick task. The throttling flag passed to init decides whether days after today can be
 * picked, with a next-day exception once today's last CPT has passed. The load and activate
 * methods each run one repository call, show and hide the progress bar around it, and post the
 * result or a wrapped server error to LiveData supplied by the caller.
 */
package com.amazon.vikreta.orders.pick.create

import androidx.lifecycle.MutableLiveData

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.data.shared.ExSD
import com.amazon.vikreta.orders.pick.create.data.CarrierPickUpDetails
import com.amazon.vikreta.orders.pick.create.data.RecommendedAndMissedOrderCountData
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import com.amazon.vikreta.orders.pick.data.model.CarrierPickUpTimeModel
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.data.model.RecommendedPickListsForCptsInput
import com.amazon.vikreta.orders.pick.data.model.SalesChannelFilter
import com.amazon.vikreta.orders.pick.data.model.ShipmentSearchFilter

import io.reactivex.rxjava3.core.Observable

import java.util.Calendar

import org.apache.commons.lang3.BooleanUtils
import org.apache.commons.lang3.time.DateUtils

/**
 * Every repository call is added to compositeDisposable and subscribed on the io scheduler.
 * Progress bar state goes out through postBaseLiveData.
 */
class CreatePickListFragmentViewModel(
    private val stringTranslator: StringTranslator,
    private val pickListDataRepository: PickListDataRepository,
    private val schedulerProvider: BaseSchedulerProvider
) :
    BaseViewModel<CreatePickListStateData>() {

    /**
     * The sentinel is returned in place of a real epoch when no day can be selected but missed
     * orders exist.
     */
    companion object {
        /**
         * CPT epoch value for missed list
         */
        const val CARRIER_PICK_UP_EPOCH_FOR_MISSED_LIST = -1L
    }

    /**
     * Carries no payload. init posts a success event with null once viewModelData holds the
     * fetched data, or an error event wrapping the failure.
     */
    val createPickListStateDataLiveData = MutableLiveData<LiveDataEvent<Void>>()

    /**
     * Lazy, so it is computed from viewModelData on first access and then cached for the view
     * model's lifetime. Reading it before init has stored its data throws from the !! in the
     * grouping builders, and a later init does not rebuild it.
     */
    val carrierPickUpDetailsForRecommendedPickList: List<CarrierPickUpDetails> by lazy {
        buildCarrierPickUpDetailsForRecommendedPickList()
    }

    /**
     * Map containing CPTs grouped by the day
     */
    private val cPTsForRecommendedPickListGroupedByDay: Map<Long, List<ExSD>> by lazy {
        // Cached the same way as above. Keys are ascending start-of-day millis in the warehouse
        // zone.
        buildCPTsForRecommendedPickListGroupedByDay()
    }

    /**
     * Stays empty when init skipped the unscheduled fetch, so every day then reports zero
     * unscheduled orders.
     */
    private val cPTsForUnscheduledRecommendedPickListGroupedByDay: Map<Long, List<CarrierPickUpTimeModel>> by lazy {
        buildCPTsForUnscheduledRecommendedPickListGroupedByDay()
    }

    /**
     * Must run, and its zip must succeed, before the lazy properties, the epoch selection or the
     * throttling check are read, since they all rely on viewModelData filled here.
     */
    fun init(throttlingStatus: Boolean) {
        viewModelData.throttlingStatus = throttlingStatus
        // zip waits for all three sources, each subscribed on io, and combines them once. If any
        // source fails, the whole chain fails and only the error event is posted.
        compositeDisposable.add(Observable.zip(
            getMissedPickListCountObservable().subscribeOn(schedulerProvider.io()),
            getCPTsForRecommendedPickListObservable().subscribeOn(schedulerProvider.io()),
            getCPTsForUnscheduledRecommendedPickListsObservable(
                warehouseDetails.onlyMFNSalesChannelSupported
            )
                .subscribeOn(schedulerProvider.io())
        ) { missedOrdersCount: Int, cPTsForRecommendedPickList: List<ExSD>, cPTsForUnscheduledRecommendedPickList: List<CarrierPickUpTimeModel> ->
            viewModelData.recommendedAndMissedOrderCountData =
                RecommendedAndMissedOrderCountData(
                    missedOrdersCount,
                    cPTsForRecommendedPickList,
                    cPTsForUnscheduledRecommendedPickList
                )
        }
            .doOnSubscribe {
                // doOnTerminate sits before observeOn, so the progress bar is hidden before the
                // terminal event is handed to the ui scheduler. The other calls here use
                // doAfterTerminate instead.
                postBaseLiveData(
                    BaseStatusResponse.showProgressBar()
                )
            }
            .doOnTerminate { postBaseLiveData(BaseStatusResponse.hideProgressBar()) }
            .observeOn(schedulerProvider.ui())
            .subscribe({
                createPickListStateDataLiveData.postValue(
                    LiveDataEvent.newSuccessInstance(
                        null
                    )
                )
            }, {
                createPickListStateDataLiveData.postValue(
                    LiveDataEvent.newErrorInstance(
                        buildServerException(
                            it
                        )
                    )
                )
            })
        )
    }

    private fun getMissedPickListCountObservable(): Observable<Int> =
        pickListDataRepository.getMissedOrderCount().toObservable()

    private fun getCPTsForRecommendedPickListObservable(): Observable<List<ExSD>> =
        pickListDataRepository.getCptsForRecommendedPickLists().toObservable()

    /**
     * BooleanUtils.isTrue treats null as false, so a warehouse with an unknown flag also gets an
     * empty list and no repository call.
     */
    private fun getCPTsForUnscheduledRecommendedPickListsObservable(onlyMFNSalesChannelSupported: Boolean?): Observable<List<CarrierPickUpTimeModel>> =
        if (BooleanUtils.isTrue(onlyMFNSalesChannelSupported)) {
            pickListDataRepository.getCptsForUnscheduledRecommendedPickLists().toObservable()
        } else {
            Observable.just(listOf())
        }

    /**
     * Returns the epoch (in millis) of the CPT for which pick task needs to be created.
     * If null is returned, it should be disabled
     */
    fun selectedCarrierPickUpEpochInMillis(): Long? {
        // With no day that has new orders, the missed list is the only option, and only if missed
        // orders exist.
        if (carrierPickUpDetailsForRecommendedPickList.isEmpty()) {
            return if (missedOrders != 0) CARRIER_PICK_UP_EPOCH_FOR_MISSED_LIST else null
        }
        // Index 0 is the earliest day with new orders, because the grouped map is sorted by day
        // key and days with no new orders were dropped.
        val selectedOptionEpoch = carrierPickUpDetailsForRecommendedPickList[0].startTimeInEpochMillis

        // Same rule as isCreatePickListEnabledForDay, negated. Example with throttling on: if the
        // earliest day is tomorrow and today's last CPT was 15:00, then at 16:00 shouldDisable is
        // false and at 14:00 it is true. A day two days out is always disabled.
        val shouldDisable = if (!isToday(selectedOptionEpoch) && isFutureExSDPickListGenerationDisabled()) {
            if (isPastPickupTimeForToday() && isTomorrow(selectedOptionEpoch)) {
                false
            } else {
                true
            }
        } else {
            false
        }

        // A disabled earliest day falls back to the missed list. For example, with 3 missed orders
        // the result is -1, and with 0 it is null.
        val targetEpoch = if (shouldDisable) {
            if (missedOrders == 0) null else CARRIER_PICK_UP_EPOCH_FOR_MISSED_LIST
        } else {
            selectedOptionEpoch
        }
        return targetEpoch
    }

    /**
     * Results and errors go to the LiveData the caller passes in, not to a field of this view
     * model.
     */
    fun loadRecommendedPickListsForCpts(
        loadRecommendedPickListsForCptsLiveData: MutableLiveData<LiveDataEvent<List<PickTaskInExSD>>>,
        carrierPickUpTimes: List<Long>
    ) {
        compositeDisposable.add(
            pickListDataRepository.getRecommendedPickListsForCpts(
                RecommendedPickListsForCptsInput(carrierPickUpTimes)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                }
                .subscribe(
                    {
                        loadRecommendedPickListsForCptsLiveData.postValue(LiveDataEvent.newSuccessInstance(it))
                    },
                    {
                        loadRecommendedPickListsForCptsLiveData.postValue(
                            LiveDataEvent.newErrorInstance(
                                buildServerException(it)
                            )
                        )
                    }
                )
        )
    }

    /**
     * Posts missed pick lists to the given LiveData, with the same progress and error handling as
     * loadRecommendedPickListsForCpts.
     */
    fun loadMissedPickListsForCpts(loadRecommendedPickListsForCptsLiveData: MutableLiveData<LiveDataEvent<List<PickTaskInExSD>>>) {
        compositeDisposable.add(
            pickListDataRepository.getMissedPickLists()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                }
                .subscribe(
                    {
                        loadRecommendedPickListsForCptsLiveData.postValue(LiveDataEvent.newSuccessInstance(it))
                    },
                    {
                        loadRecommendedPickListsForCptsLiveData.postValue(
                            LiveDataEvent.newErrorInstance(
                                buildServerException(it)
                            )
                        )
                    }
                )
        )
    }

    /**
     * Returns 0 for a day with no unscheduled entries and counts a null newOrders as 0. For
     * example, entries with 4, null and 2 give 6.
     */
    private fun getUnscheduledOrdersForTheDay(dayInMillis: Long): Long =
        cPTsForUnscheduledRecommendedPickListGroupedByDay[dayInMillis]?.sumOf { it.newOrders ?: 0L } ?: 0L

    /**
     * Walks the sorted day map in order, so the output stays sorted by day.
     */
    private fun buildCarrierPickUpDetailsForRecommendedPickList(): List<CarrierPickUpDetails> {
        return cPTsForRecommendedPickListGroupedByDay.map {
            var newOrders = 0L
            var totalOrders = 0L
            // Unscheduled orders are counted once per day, not once per CPT
            val unscheduledOrders = getUnscheduledOrdersForTheDay(it.key)
            // pickedOrders and totalOrders are summed the same way as newOrders. exSdIds collects
            // each CPT's startTime in seconds, as given.
            var pickedOrders = 0L
            val exSdIds = mutableListOf<Long>()
            it.value.forEach { exSD ->
                newOrders += exSD.newOrders
                totalOrders += exSD.totalOrders
                pickedOrders += exSD.pickedOrders
                exSdIds += exSD.startTime
            }
            // A day whose CPTs have no new orders is dropped entirely, even if it has picked or
            // unscheduled orders.
            if (newOrders == 0L) {
                return@map null
            } else {
                // Only the calendar object is reused here; its time is overwritten on the next
                // line.
                val dayCalendar = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(0L)
                // Adding 1 ms moves the time off the day boundary so ceiling rounds up to the next
                // midnight, and subtracting 1 gives the day's last millisecond. For a 24-hour day
                // starting at D, D+1 ceils to D+86,400,000 and the end is D+86,399,999.
                dayCalendar.timeInMillis = it.key + 1
                return@map CarrierPickUpDetails(
                    it.key,
                    DateUtils.ceiling(dayCalendar, Calendar.DATE).timeInMillis - 1,
                    newOrders,
                    pickedOrders,
                    totalOrders,
                    unscheduledOrders = unscheduledOrders,
                    exSdIds,
                    isCreatePickListEnabledForDay(it.key)
                )
            }
        }.filterNotNull()
    }

    /**
     * Builds a shipment filter from the chosen pick task and asks the repository to create the
     * pick list. The returned string is logged and posted as the success value.
     */
    fun activatePickList(
        isMissed: Boolean,
        activatePickListLiveEventaData: MutableLiveData<LiveDataEvent<String>>,
        pickListInExSD: PickTaskInExSD
    ) {
        // Built from a single displayable sales channel, so the filter list always has exactly one
        // entry.
        val salesChannelFilter: List<SalesChannelFilter> = listOf(pickListInExSD.displayableSalesChannel).map {
            SalesChannelFilter(
                it.isSelfShip,
                it.salesChannel
            )
        }
        // Missed lists end one second before the start of the current warehouse day
        val shipEpochTime = if (isMissed)
            // The start of today in warehouse time is in millis, so it is divided by 1000 before 1
            // is subtracted. For example, a day starting at 86,400,000 ms gives 86,399.
            DateUtils.truncate(
                warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(System.currentTimeMillis()),
                Calendar.DATE
            ).timeInMillis / 1000 - 1 else (pickListInExSD.expectedShipEpoch)
        // expectedShipEpoch is passed first and shipEpochTime second, so for a non-missed list
        // both are the same value. batchSize is the task's order count.
        val shipmentSearchFilter = ShipmentSearchFilter(
            pickListInExSD.expectedShipEpoch,
            shipEpochTime,
            pickListInExSD.hasHazmatOrders,
            pickListInExSD.hasSingleOrders,
            pickListInExSD.hasGiftOrders,
            pickListInExSD.hasFastTrackOrders,
            pickListInExSD.hasPrimeOrders,
            batchSize = pickListInExSD.numberOfOrders,
            salesChannelFilterList = salesChannelFilter
        )
        VLog.i("Activating pick list", shipmentSearchFilter)
        compositeDisposable.add(
            pickListDataRepository.createPickListByFilter(shipmentSearchFilter)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                }
                .subscribe(
                    {
                        VLog.i("Pick list: $it is now active")
                        activatePickListLiveEventaData.postValue(LiveDataEvent.newSuccessInstance(it))
                    },
                    {
                        VLog.e("Activating pick list failed", shipmentSearchFilter, it)
                        activatePickListLiveEventaData.postValue(
                            LiveDataEvent.newErrorInstance(
                                buildServerException(it)
                            )
                        )
                    }
                )
        )
    }

    /**
     * Reads 0 until init has stored its data.
     */
    val missedOrders: Int
        get() = viewModelData.recommendedAndMissedOrderCountData?.missedOrders ?: 0

    /**
     * Scales startTime from seconds to millis and truncates it to the start of its warehouse day,
     * so CPTs at 09:00 and 17:00 on one day share that day's list. toSortedMap orders the keys
     * ascending, and the !! throws if init has not stored data.
     */
    private fun buildCPTsForRecommendedPickListGroupedByDay() =
        viewModelData.recommendedAndMissedOrderCountData!!.recommendedPickList.let { cPTs ->
            buildMap<Long, MutableList<ExSD>> {
                cPTs.forEach {
                    val truncatedCPT = DateUtils.truncate(
                        warehouseDetails.convertToWarehouseTimezone(it.startTime * 1000),
                        Calendar.DATE
                    ).timeInMillis
                    getOrPut(truncatedCPT) { mutableListOf() }.add(it)
                }
            }.toSortedMap()
        }

    private fun buildCPTsForUnscheduledRecommendedPickListGroupedByDay() =
        viewModelData.recommendedAndMissedOrderCountData!!.unsceduledRecommendedPickLists.let { cPTs ->
            buildMap<Long, MutableList<CarrierPickUpTimeModel>> {
                cPTs.forEach {
                    // A null startTime is treated as 0, so such entries are grouped under the
                    // warehouse day containing epoch 0.
                    val truncatedCPT = DateUtils.truncate(
                        warehouseDetails.convertToWarehouseTimezone((it.startTime ?: 0L) * 1000),
                        Calendar.DATE
                    ).timeInMillis
                    getOrPut(truncatedCPT) { mutableListOf() }.add(it)
                }
            }.toSortedMap()
        }

    /**
     * Throws if read before init has set throttlingStatus.
     */
    private fun isFutureExSDPickListGenerationDisabled() = viewModelData.throttlingStatus!!

    /**
     * Falls back to the translated generic problem text only when the throwable has no message.
     * The original throwable is kept as the cause.
     */
    internal fun buildServerException(throwable: Throwable): VikretaMobileException {
        return VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
            .withCause(throwable)
            .withMessage(
                throwable.message
                    ?: stringTranslator.translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT)
            )
            .build()
    }

    /**
     * Both instants are converted to warehouse-zone calendars, so the comparison is by warehouse
     * calendar day, not by device day.
     */
    private fun isToday(epochInMillis: Long) = DateUtils.isSameDay(
        warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(epochInMillis),
        warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(System.currentTimeMillis())
    )

    private fun isTomorrow(epochInMillis: Long): Boolean {
        val epochCalendar = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(epochInMillis)
        val tomorrow = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(System.currentTimeMillis())
        // Calendar.add rolls over month and year boundaries, so the last day of a month compares
        // against the first day of the next.
        tomorrow.add(Calendar.DATE, 1)
        return DateUtils.isSameDay(epochCalendar, tomorrow)
    }

    /**
     * Returns true when today has no recommended CPTs, which lets tomorrow be selected under
     * throttling.
     */
    private fun isPastPickupTimeForToday(): Boolean {
        lastPickUpEpochForTodayInMillis()?.let {
            val pickUpLastCptForTodayInMillis = it
            val nowWarehouse = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(System.currentTimeMillis())
            return warehouseDetails.convertToWarehouseTimezone(pickUpLastCptForTodayInMillis).timeInMillis <=
                nowWarehouse.timeInMillis
        }
        return true
    }

    /**
     * Returns null when today has no recommended CPTs. Otherwise the list cannot be empty, because
     * getOrPut only creates a list while adding to it, so max() always has an element.
     */
    private fun lastPickUpEpochForTodayInMillis(): Long? {
        val todayInMillis =
            DateUtils.truncate(
                warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(System.currentTimeMillis()),
                Calendar.DATE
            ).timeInMillis
        val daySpecificCpts = (cPTsForRecommendedPickListGroupedByDay[todayInMillis] ?: return null)
            .map {
                it.startTime * 1000
            }
        return daySpecificCpts.max()
    }

    /**
     * A day is enabled when throttling is off, when it is today, or when it is tomorrow and
     * today's last CPT has passed or today has none. For example, a day two days ahead is enabled
     * only when throttling is off.
     */
    private fun isCreatePickListEnabledForDay(carrierPickUpTimeInMillis: Long): Boolean {
        return !isFutureExSDPickListGenerationDisabled() || isToday(carrierPickUpTimeInMillis) ||
            (isTomorrow(carrierPickUpTimeInMillis) && isPastPickupTimeForToday())
    }

    /**
     * Read fresh on each access from activityDataStore, and throws if warehousePageStore is unset.
     */
    val warehouseDetails: WarehouseDetails
        get() = activityDataStore.warehousePageStore!!.warehouseDetails
}
