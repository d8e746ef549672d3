/*
 * Wraps each call of the picklist service client in the same RxJava pipeline: count and time the
 * request, then pass the response through an error-response parser. Every public method follows
 * the same order. When the returned Single is subscribed, a counter is incremented and a named
 * timer is started. doFinally stops that timer. flatMap hands a successful client value to
 * ErrorResponseParserSingle, with a per-operation error-count key. No state is kept between calls;
 * the only field is the injected client.
 */
package com.amazon.vikreta.orders.pick.data

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserMetricData
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle
import com.amazon.vikreta.orders.OrdersMetricKeys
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

/**
 * The client is the only dependency. Every override delegates to it with its arguments unchanged,
 * except getRecommendedPickListsForCpts, which unpacks its input object into two arguments.
 */
class PickListRemoteDataSource(private val picklistServiceClient: PicklistServiceClient) : PickListDataSource {
    /**
     * The start and end strings go to the client as given. The result is the client's list after
     * the parser step.
     */
    override fun getActivePickLists(startExSD: String, endExSD: String): Single<List<PickTaskInExSD>> =
        picklistServiceClient.getActivePickLists(startExSD, endExSD)
            .doOnSubscribe {
                // Runs at subscription time, not when this method is called. Subscribing to the
                // same Single twice, for example through a retry operator, increments the count
                // and restarts the timer a second time. The time key here must match the key
                // stopped in doFinally, or the timer is never recorded.
                VMetrics.startTimerAndAddCounter(
                    "getActivePickLists",
                    OrdersMetricKeys.GET_ACTIVE_PICK_LISTS_COUNT.metricKey,
                    OrdersMetricKeys.GET_ACTIVE_PICK_LISTS_TIME.metricKey
                )
            }
            .doFinally {
                // doFinally fires after success, error or disposal. So the timer is stopped on
                // every path, including when the caller disposes before the client answers.
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_ACTIVE_PICK_LISTS_TIME.metricKey)
            }
            .flatMap {
                // Only a success value reaches this lambda. An error from the client skips flatMap
                // and goes downstream unchanged, so it is not passed through this parser. A new
                // parser instance is built for each emitted value.
                ErrorResponseParserSingle<List<PickTaskInExSD>>(ErrorResponseParserMetricData("getActivePickLists", OrdersMetricKeys.GET_ACTIVE_PICK_LISTS_ERROR_COUNT.metricKey))
                    .apply(it)
            }

    /**
     * Both lists are forwarded as received, with no emptiness check here. An empty list reaches
     * the client unchanged.
     */
    override fun getCompletedPickLists(
        createdDate: String,
        salesChannels: List<String>,
        orderAttributes: List<String>
    ): Single<List<PickTaskInExSD>> =
        picklistServiceClient.getCompletedPickLists(createdDate, salesChannels, orderAttributes)
            .doOnSubscribe {
                // Counter and timer share the operation name "getCompletedPickLists". The same
                // name is reused for the error metric data below.
                VMetrics.startTimerAndAddCounter(
                    "getCompletedPickLists",
                    OrdersMetricKeys.GET_COMPLETED_PICK_LISTS_COUNT.metricKey,
                    OrdersMetricKeys.GET_COMPLETED_PICK_LISTS_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_COMPLETED_PICK_LISTS_TIME.metricKey)
            }
            .flatMap {
                // The parser gets the error-count key that belongs to this operation, so
                // parser-side errors are counted apart from the other calls.
                ErrorResponseParserSingle<List<PickTaskInExSD>>(ErrorResponseParserMetricData("getCompletedPickLists", OrdersMetricKeys.GET_COMPLETED_PICK_LISTS_ERROR_COUNT.metricKey))
                    .apply(it)
            }

    /**
     * The filter is nullable and is passed to the client as is. What null means is decided by the
     * client.
     */
    override fun getMissedPickLists(salesChannelFilterInput: SalesChannelFilterInput?): Single<List<PickTaskInExSD>> =
        picklistServiceClient.getMissedPickLists(salesChannelFilterInput)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "getMissedPickLists",
                    OrdersMetricKeys.GET_MISSED_PICK_LISTS_COUNT.metricKey,
                    OrdersMetricKeys.GET_MISSED_PICK_LISTS_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_MISSED_PICK_LISTS_TIME.metricKey)
            }
            .flatMap {
                // The parser is typed to the same list type the client returns. That keeps the
                // flatMap result type equal to the method's declared type.
                ErrorResponseParserSingle<List<PickTaskInExSD>>(ErrorResponseParserMetricData("getMissedPickLists", OrdersMetricKeys.GET_MISSED_PICK_LISTS_ERROR_COUNT.metricKey))
                    .apply(it)
            }

    /**
     * Returns a single PickTaskDetail for the given id. Whether an unknown id fails or succeeds is
     * decided by the client and the parser, not here.
     */
    override fun validatePickTaskId(pickTaskId: String): Single<PickTaskDetail> =
        picklistServiceClient.validatePickTaskId(pickTaskId)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "validatePickTaskId",
                    OrdersMetricKeys.VALIDATE_PICK_TASK_COUNT.metricKey,
                    OrdersMetricKeys.VALIDATE_PICK_TASK_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.VALIDATE_PICK_TASK_TIME.metricKey)
            }
            .flatMap {
                // The VALIDATE_PICK_TASK keys do not follow the method name exactly. When adding
                // metrics, match keys by this block, not by the method name.
                ErrorResponseParserSingle<PickTaskDetail>(ErrorResponseParserMetricData("validatePickTaskId", OrdersMetricKeys.VALIDATE_PICK_TASK_ERROR_COUNT.metricKey))
                    .apply(it)
            }

    /**
     * Same nullable filter contract as getMissedPickLists. The result is a list of ExSD rather
     * than pick tasks.
     */
    override fun getCptsForRecommendedPickLists(salesChannelFilterInput: SalesChannelFilterInput?): Single<List<ExSD>> =
        picklistServiceClient.getCptsForRecommendedPickLists(salesChannelFilterInput)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "getCptsForRecommendedPickLists",
                    OrdersMetricKeys.GET_CPTS_FOR_RECOMMENDED_PICK_LISTS_COUNT.metricKey,
                    OrdersMetricKeys.GET_CPTS_FOR_RECOMMENDED_PICK_LISTS_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_CPTS_FOR_RECOMMENDED_PICK_LISTS_TIME.metricKey)
            }
            .flatMap {
                ErrorResponseParserSingle<List<ExSD>>(ErrorResponseParserMetricData("getCptsForRecommendedPickLists", OrdersMetricKeys.GET_CPTS_FOR_RECOMMENDED_PICK_LISTS_ERROR_COUNT.metricKey))
                    .apply(it)
            }

    /**
     * Takes no arguments, so every subscription issues the same request.
     */
    override fun getCptsForUnscheduledRecommendedPickLists(): Single<List<CarrierPickUpTimeModel>> =
        picklistServiceClient.getCptsForUnscheduledRecommendedPickLists()
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "getCptsForUnscheduledRecommendedPickLists",
                    OrdersMetricKeys.GET_CPTS_FOR_UNSCHEDULED_RECOMMENDED_PICK_LISTS_COUNT.metricKey,
                    OrdersMetricKeys.GET_CPTS_FOR_UNSCHEDULED_RECOMMENDED_PICK_LISTS_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_CPTS_FOR_UNSCHEDULED_RECOMMENDED_PICK_LISTS_TIME.metricKey)
            }
            .flatMap {
                // Same construction as the other parsers, only wrapped across lines; the behaviour
                // does not change.
                ErrorResponseParserSingle<List<CarrierPickUpTimeModel>>(
                    ErrorResponseParserMetricData(
                        "getCptsForUnscheduledRecommendedPickLists",
                        OrdersMetricKeys.GET_CPTS_FOR_UNSCHEDULED_RECOMMENDED_PICK_LISTS_ERROR_COUNT.metricKey
                    )
                ).apply(it)
            }

    /**
     * Emits a single Int. A failing request therefore yields an error, not a zero count.
     */
    override fun getMissedOrderCount(salesChannelFilterInput: SalesChannelFilterInput?): Single<Int> =
        picklistServiceClient.getMissedOrderCount(salesChannelFilterInput)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "getMissedOrderCount",
                    OrdersMetricKeys.GET_MISSED_ORDER_COUNT_COUNT.metricKey,
                    OrdersMetricKeys.GET_MISSED_ORDER_COUNT_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_MISSED_ORDER_COUNT_TIME.metricKey)
            }
            .flatMap {
                // The type argument Int must stay in step with the method's return type for
                // flatMap to compile.
                ErrorResponseParserSingle<Int>(ErrorResponseParserMetricData("getMissedOrderCount", OrdersMetricKeys.GET_MISSED_ORDER_COUNT_ERROR_COUNT.metricKey))
                    .apply(it)
            }

    /**
     * The status is returned as a raw String. This layer does no interpretation of it.
     */
    override fun getPickThrottlingStatus(): Single<String> =
        picklistServiceClient.getPickThrottlingStatus()
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "getPickThrottlingStatus",
                    OrdersMetricKeys.GET_PICK_THROTTLING_STATUS_COUNT.metricKey,
                    OrdersMetricKeys.GET_PICK_THROTTLING_STATUS_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_PICK_THROTTLING_STATUS_TIME.metricKey)
            }
            .flatMap {
                ErrorResponseParserSingle<String>(ErrorResponseParserMetricData("getPickThrottlingStatus", OrdersMetricKeys.GET_PICK_THROTTLING_STATUS_ERROR_COUNT.metricKey))
                    .apply(it)
            }

    /**
     * The settings object goes to the client unchanged. The String result is whatever passes
     * through the parser.
     */
    override fun savePickPreferences(pickListSettings: PickListSettings): Single<String> =
        picklistServiceClient.savePickPreferences(pickListSettings)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "savePickPreferences",
                    OrdersMetricKeys.SAVE_PICK_PREFERENCES_COUNT.metricKey,
                    OrdersMetricKeys.SAVE_PICK_PREFERENCES_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.SAVE_PICK_PREFERENCES_TIME.metricKey)
            }
            .flatMap {
                // Saving uses its own SAVE_PICK_PREFERENCES error counter, separate from the read
                // operations.
                ErrorResponseParserSingle<String>(ErrorResponseParserMetricData("savePickPreferences", OrdersMetricKeys.SAVE_PICK_PREFERENCES_ERROR_COUNT.metricKey))
                    .apply(it)
            }

    /**
     * Only pickupTimes and salesChannelFilters are read from the input and passed in that order.
     * Any other data the input carries is not forwarded.
     */
    override fun getRecommendedPickListsForCpts(recommendedPickListsForCptsInput: RecommendedPickListsForCptsInput):
            Single<List<PickTaskInExSD>> =
        picklistServiceClient.getRecommendedPickListsForCpts(
            recommendedPickListsForCptsInput.pickupTimes,
            recommendedPickListsForCptsInput.salesChannelFilters
        )
            .doOnSubscribe {
                // The metric keys use the singular PICK_LIST while the method name is plural. Keep
                // these exact keys when editing.
                VMetrics.startTimerAndAddCounter(
                    "getRecommendedPickListsForCpts",
                    OrdersMetricKeys.GET_RECOMMENDED_PICK_LIST_FOR_CPTS_COUNT.metricKey,
                    OrdersMetricKeys.GET_RECOMMENDED_PICK_LIST_FOR_CPTS_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_RECOMMENDED_PICK_LIST_FOR_CPTS_TIME.metricKey)
            }
            .flatMap {
                ErrorResponseParserSingle<List<PickTaskInExSD>>(ErrorResponseParserMetricData("getRecommendedPickListsForCpts", OrdersMetricKeys.GET_RECOMMENDED_PICK_LIST_FOR_CPTS_ERROR_COUNT.metricKey))
                    .apply(it)
            }

    /**
     * This is an expression body starting on the same line. The operator chain below applies to
     * the client's Single for the given pickListId.
     */
    override fun getPickListDetails(pickListId: String): Single<PickListDetails> = picklistServiceClient.getPickListDetails(pickListId)
        .doOnSubscribe {
            VMetrics.startTimerAndAddCounter(
                "getPickListDetails",
                OrdersMetricKeys.GET_PICK_LIST_DETAILS_COUNT.metricKey,
                OrdersMetricKeys.GET_PICK_LIST_DETAILS_TIME.metricKey
            )
        }
        .doFinally {
            VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_PICK_LIST_DETAILS_TIME.metricKey)
        }
        .flatMap {
            // Parser type PickListDetails matches the declared return type.
            ErrorResponseParserSingle<PickListDetails>(ErrorResponseParserMetricData("getPickListDetails", OrdersMetricKeys.GET_PICK_LIST_DETAILS_ERROR_COUNT.metricKey))
                .apply(it)
        }

    /**
     * Fetches bin item details by the same pickListId format used by getPickListDetails, with its
     * own metric keys.
     */
    override fun getBinItemDetails(pickListId: String): Single<BinItemDetailsList> = picklistServiceClient.getBinItemDetails(pickListId)
        .doOnSubscribe {
            VMetrics.startTimerAndAddCounter(
                "getBinItemDetails",
                OrdersMetricKeys.GET_BIN_ITEM_DETAILS_COUNT.metricKey,
                OrdersMetricKeys.GET_BIN_ITEM_DETAILS_TIME.metricKey
            )
        }
        .doFinally {
            VMetrics.stopTimerAndRecord(OrdersMetricKeys.GET_BIN_ITEM_DETAILS_TIME.metricKey)
        }
        .flatMap {
            ErrorResponseParserSingle<BinItemDetailsList>(ErrorResponseParserMetricData("getBinItemDetails", OrdersMetricKeys.GET_BIN_ITEM_DETAILS_ERROR_COUNT.metricKey))
                .apply(it)
        }

    /**
     * The filter is sent as given. The returned String is the client's result after parsing.
     */
    override fun createPickListByFilter(shipmentSearchFilter: ShipmentSearchFilter): Single<String> =
        picklistServiceClient.createPickListByFilter(shipmentSearchFilter)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "createPickListByFilter",
                    OrdersMetricKeys.CREATE_PICK_LIST_BY_FILTER_COUNT.metricKey,
                    OrdersMetricKeys.CREATE_PICK_LIST_BY_FILTER_TIME.metricKey
                )
            }
            .doFinally {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.CREATE_PICK_LIST_BY_FILTER_TIME.metricKey)
            }
            .flatMap {
                // This is the last use of the pattern. A new operation added to this class needs
                // its own COUNT, TIME and ERROR_COUNT keys wired the same way.
                ErrorResponseParserSingle<String>(ErrorResponseParserMetricData("createPickListByFilter", OrdersMetricKeys.CREATE_PICK_LIST_BY_FILTER_ERROR_COUNT.metricKey))
                    .apply(it)
            }
}
