/*
 * Remote data source that turns a CustomerShipmentsInputModel into query parameters for the
 * Retrofit client and then handles each HTTP response. Both methods build the same chain. Every
 * input field is copied into the call. A counter and a timer start on subscription, and the timer
 * stops when the Single ends. The raw Retrofit Response then goes to an ErrorResponseParserSingle
 * set up with that method's name and error metric key, and its result becomes the emitted value.
 */
package com.amazon.vikreta.orders.manageOrders.data

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserMetricData
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.manageOrders.data.model.CustomerShipmentsInputModel
import com.amazon.vikreta.orders.manageOrders.data.model.PaginatedCustomerShipments

import io.reactivex.rxjava3.core.Single

class ManageOrdersRemoteDataSource(
    private val manageOrdersServiceClient: ManageOrdersServiceClient
) : ManageOrdersDataSource {

    /**
     * Each subscription to the returned Single sends a new GET request; the parser is built again
     * for each response and uses GET_CUSTOMER_SHIPMENTS_ERROR_COUNT as its error key.
     */
    override fun getCustomerShipments(customerShipmentsInputModel: CustomerShipmentsInputModel):
            Single<PaginatedCustomerShipments> {
        // Nullable filters are passed through as they are; Retrofit leaves out any @Query
        // parameter whose value is null, so unset filters do not appear in the URL.
        return manageOrdersServiceClient
            .getCustomerShipments(
                numberShipments = customerShipmentsInputModel.numberShipments,
                startShipmentIndex = customerShipmentsInputModel.startShipmentIndex,
                startExSDInSeconds = customerShipmentsInputModel.startExSDInSeconds,
                endExSDInSeconds = customerShipmentsInputModel.endExSDInSeconds,
                shipmentStatus = customerShipmentsInputModel.shipmentStatus,
                shipmentType = customerShipmentsInputModel.shipmentType,
                orderId = customerShipmentsInputModel.orderId,
                salesChannelFilterList = customerShipmentsInputModel.salesChannelFilterList
            ).doOnSubscribe {
                // This runs on every subscription, so a retry or resubscription counts as a new
                // request and starts the time metric again.
                VMetrics.startTimerAndAddCounter(
                    "getCustomerShipments",
                    OrdersMetricKeys.GET_CUSTOMER_SHIPMENTS_COUNT.metricKey,
                    OrdersMetricKeys.GET_CUSTOMER_SHIPMENTS_TIME.metricKey
                )
            }
            .doFinally{
                // doFinally runs after success, after error and on disposal, so the timer is
                // stopped even when the request is cancelled.
                VMetrics.stopTimerAndRecord(
                    metricKey = OrdersMetricKeys.GET_CUSTOMER_SHIPMENTS_TIME.metricKey
                )
            }
            .flatMap{ response ->
                ErrorResponseParserSingle<PaginatedCustomerShipments>(ErrorResponseParserMetricData(
                    "getCustomerShipments",
                    OrdersMetricKeys.GET_CUSTOMER_SHIPMENTS_ERROR_COUNT.metricKey)).apply(response)
            }
    }

    /**
     * Uses the same query mapping as getCustomerShipments but its own count, time and error metric
     * keys, so the two endpoints are measured separately.
     */
    override fun getEskuToImageUrlMap(customerShipmentsInputModel: CustomerShipmentsInputModel):
            Single<Map<String, String>> {
        return manageOrdersServiceClient
            .getEskuToImageUrlMap(
                numberShipments = customerShipmentsInputModel.numberShipments,
                startShipmentIndex = customerShipmentsInputModel.startShipmentIndex,
                startExSDInSeconds = customerShipmentsInputModel.startExSDInSeconds,
                endExSDInSeconds = customerShipmentsInputModel.endExSDInSeconds,
                shipmentStatus = customerShipmentsInputModel.shipmentStatus,
                shipmentType = customerShipmentsInputModel.shipmentType,
                orderId = customerShipmentsInputModel.orderId,
                salesChannelFilterList = customerShipmentsInputModel.salesChannelFilterList
            ).doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "getEskuToImageUrlMap",
                    OrdersMetricKeys.GET_ESKU_TO_IMAGE_URL_COUNT.metricKey,
                    OrdersMetricKeys.GET_ESKU_TO_IMAGE_URL_TIME.metricKey
                )
            }
            .doFinally{
                VMetrics.stopTimerAndRecord(
                    metricKey = OrdersMetricKeys.GET_ESKU_TO_IMAGE_URL_TIME.metricKey
                )
            }
            .flatMap{ response ->
                ErrorResponseParserSingle<Map<String, String>>(ErrorResponseParserMetricData(
                    "getEskuToImageUrlMap",
                    OrdersMetricKeys.GET_ESKU_TO_IMAGE_URL_ERROR_COUNT.metricKey)).apply(response)
            }
    }
}
