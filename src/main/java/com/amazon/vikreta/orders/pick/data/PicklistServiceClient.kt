/*
 * Retrofit declaration of the pick-list HTTP API, with every path under the /api/pick prefix.
 * HttpService builds an implementation from these annotations. Each call returns a Single of a
 * Retrofit Response, so HTTP error statuses arrive as a successful emission carrying the status,
 * while network failures end the Single with an error. Every call except createPickListByFilter is
 * a GET, with its inputs in the query string or path.
 */
package com.amazon.vikreta.orders.pick.data

import com.amazon.vikreta.orders.data.shared.ExSD
import com.amazon.vikreta.orders.pick.data.model.BinItemDetailsList
import com.amazon.vikreta.orders.pick.data.model.CarrierPickUpTimeModel
import com.amazon.vikreta.orders.pick.data.model.PickListDetails
import com.amazon.vikreta.orders.pick.data.model.PickListSettings
import com.amazon.vikreta.orders.pick.data.model.PickTaskDetail
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.data.model.SalesChannelFilter
import com.amazon.vikreta.orders.pick.data.model.SalesChannelFilterInput
import com.amazon.vikreta.orders.pick.data.model.ShipmentSearchFilter
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PicklistServiceClient {
    /**
     * The leading slash makes Retrofit resolve this path from the host of the base URL, replacing
     * any path the base URL carries.
     */
    @GET(BASE_URL + "/lists/active")
    fun getActivePickLists(@Query(START_EXSD) startExSD: String,
                           @Query(END_EXSD) endExSD: String): Single<Response<List<PickTaskInExSD>>>

    /**
     * Retrofit repeats a list parameter once per element, e.g. salesChannels=A&salesChannels=B; an
     * empty list adds nothing to the URL.
     */
    @GET(BASE_URL + "/lists/completed")
    fun getCompletedPickLists(@Query(CREATED_DATE) createdDate: String,
                              @Query(SALES_CHANNELS) salesChannels: List<String>,
                              @Query(ORDER_ATTRIBUTES) orderAttributes: List<String>): Single<Response<List<PickTaskInExSD>>>

    /**
     * A null filter omits the parameter. Otherwise Retrofit's string conversion turns the object
     * into one query value, falling back to toString().
     */
    @GET("$BASE_URL/lists/missed")
    fun getMissedPickLists(@Query(SALES_CHANNEL_FILTER_INPUT)salesChannelFilterInput : SalesChannelFilterInput? = null): Single<Response<List<PickTaskInExSD>>>

    @GET(BASE_URL + "/picktaskid/validate")
    fun validatePickTaskId(@Query(PICK_TASK_ID) pickTaskId: String): Single<Response<PickTaskDetail>>

    @GET(BASE_URL + "/orders/missed/count")
    fun getMissedOrderCount(@Query(SALES_CHANNEL_FILTER_INPUT)salesChannelFilterInput : SalesChannelFilterInput? = null): Single<Response<Int>>

    @GET(BASE_URL + "/cpts/recommended")
    fun getCptsForRecommendedPickLists(@Query(SALES_CHANNEL_FILTER_INPUT) salesChannelFilterInput: SalesChannelFilterInput? = null): Single<Response<List<ExSD>>>

    @GET(BASE_URL + "/throttling-status")
    fun getPickThrottlingStatus(): Single<Response<String>>

    @GET(BASE_URL + "/preferences")
    fun savePickPreferences(@Query(PICK_LIST_SETTINGS) pickListSettings: PickListSettings): Single<Response<String>>

    @GET(BASE_URL + "/lists/recommended")
    fun getRecommendedPickListsForCpts(@Query(PICK_UP_TIMES) pickupTimes: List<Long>,
                                       @Query(SALES_CHANNEL_FILTERS)salesChannelFilters: List<SalesChannelFilter>? = null): Single<Response<List<PickTaskInExSD>>>

    @GET(BASE_URL + "/cpts/unscheduled")
    fun getCptsForUnscheduledRecommendedPickLists(): Single<Response<List<CarrierPickUpTimeModel>>>

    /**
     * The id is URL-encoded into the path, so a slash in it becomes %2F instead of starting a new
     * path segment.
     */
    @GET(BASE_URL + "/lists/{pickListId}")
    fun getPickListDetails(@Path("pickListId")pickListId: String): Single<Response<PickListDetails>>

    @GET(BASE_URL + "/lists/bin-items/{pickListId}")
    fun getBinItemDetails(@Path("pickListId")pickListId: String): Single<Response<BinItemDetailsList>>

    /**
     * The Retrofit converter the client was built with serializes the filter into the request
     * body.
     */
    @POST(BASE_URL + "/list")
    fun createPickListByFilter(@Body shipmentSearchFilter: ShipmentSearchFilter): Single<Response<String>>


    /**
     * These are const so the annotations above can use them; being private, they cannot be reused
     * outside this interface.
     */
    companion object {
        private const val BASE_URL = "/api/pick"
        private const val START_EXSD = "startExSD"
        private const val END_EXSD = "endExSD"
        private const val CREATED_DATE = "createdDate"
        private const val PICK_TASK_ID = "pickTaskId"
        private const val SALES_CHANNELS = "salesChannels"
        private const val ORDER_ATTRIBUTES = "orderAttributes"
        private const val SALES_CHANNEL_FILTER_INPUT = "salesChannelFilterInput"
        private const val PICK_LIST_SETTINGS = "pickListSettings"
        private const val PICK_UP_TIMES = "pickupTimes"
        private const val SALES_CHANNEL_FILTERS = "salesChannelFilters"
        private const val PICK_LIST_ID_ARG = "pickListId"
        private const val CONTAINER_ID_PATH_PARAM = "containerId"

    }
}
