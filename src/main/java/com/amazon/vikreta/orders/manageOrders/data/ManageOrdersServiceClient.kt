/*
 * Retrofit interface for two GET endpoints that take the same query parameters: a paginated
 * shipment list and an image URL map. Only the page size and the start index are required, and
 * every other filter defaults to null. Both methods return the raw Response inside a Single, which
 * leaves status and error-body handling to the caller.
 */
package com.amazon.vikreta.orders.manageOrders.data

import com.amazon.vikreta.orders.manageOrders.data.model.PaginatedCustomerShipments
import com.amazon.vikreta.orders.pick.data.model.SalesChannelFilter

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ManageOrdersServiceClient {

    /**
     * Example: numberShipments = 20 and startShipmentIndex = 40 with no filters gives
     * /api/orders?numberShipments=20&startShipmentIndex=40; a list filter is sent as one
     * salesChannelFilterList parameter for each element.
     */
    @GET("/api/orders")
    fun getCustomerShipments(
        @Query(NUMBER_OF_SHIPMENTS) numberShipments: Int,
        @Query(START_SHIPMENT_INDEX) startShipmentIndex: Int,
        @Query(START_EXSD_IN_SECONDS) startExSDInSeconds: Long? = null,
        @Query(END_EXSD_IN_SECONDS) endExSDInSeconds: Long? = null,
        @Query(SHIPMENT_STATUS) shipmentStatus: String? = null,
        @Query(SHIPMENT_TYPE) shipmentType: String? = null,
        @Query(ORDER_ID) orderId: String? = null,
        @Query(SALES_CHANNEL_FILTER_LIST) salesChannelFilterList: List<SalesChannelFilter>? = null
    ): Single<Response<PaginatedCustomerShipments>>

    @GET("/api/orders/images")
    fun getEskuToImageUrlMap(
        @Query(NUMBER_OF_SHIPMENTS) numberShipments: Int,
        @Query(START_SHIPMENT_INDEX) startShipmentIndex: Int,
        @Query(START_EXSD_IN_SECONDS) startExSDInSeconds: Long? = null,
        @Query(END_EXSD_IN_SECONDS) endExSDInSeconds: Long? = null,
        @Query(SHIPMENT_STATUS) shipmentStatus: String? = null,
        @Query(SHIPMENT_TYPE) shipmentType: String? = null,
        @Query(ORDER_ID) orderId: String? = null,
        @Query(SALES_CHANNEL_FILTER_LIST) salesChannelFilterList: List<SalesChannelFilter>? = null
    ): Single<Response<Map<String, String>>>


    /**
     * These strings are the query keys for both endpoints, so changing one changes the request the
     * server sees for both.
     */
    companion object {
        private const val NUMBER_OF_SHIPMENTS = "numberShipments"
        private const val START_SHIPMENT_INDEX = "startShipmentIndex"
        private const val START_EXSD_IN_SECONDS = "startExSDInSeconds"
        private const val END_EXSD_IN_SECONDS = "endExSDInSeconds"
        private const val SHIPMENT_STATUS = "shipmentStatus"
        private const val SHIPMENT_TYPE = "shipmentType"
        private const val ORDER_ID = "orderId"
        private const val SALES_CHANNEL_FILTER_LIST = "salesChannelFilterList"
    }
}
