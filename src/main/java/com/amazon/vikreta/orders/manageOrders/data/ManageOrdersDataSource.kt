/*
 * Contract for fetching a page of customer shipments and an image URL map from the same filter
 * input, each delivered as an RxJava Single that emits once or fails.
 */
package com.amazon.vikreta.orders.manageOrders.data

import com.amazon.vikreta.orders.manageOrders.data.model.CustomerShipmentsInputModel
import com.amazon.vikreta.orders.manageOrders.data.model.PaginatedCustomerShipments

import io.reactivex.rxjava3.core.Single

interface ManageOrdersDataSource {

    fun getCustomerShipments(
        customerShipmentsInputModel: CustomerShipmentsInputModel
    ): Single<PaginatedCustomerShipments>

    fun getEskuToImageUrlMap(
        customerShipmentsInputModel: CustomerShipmentsInputModel
    ): Single<Map<String, String>>

}
