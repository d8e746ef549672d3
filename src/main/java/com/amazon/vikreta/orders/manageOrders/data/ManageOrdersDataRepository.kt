/*
 * Thin repository that passes both shipment queries unchanged to the ManageOrdersDataSource it is
 * given. In the module that source is the remote implementation, so every result comes straight
 * from the service client with no caching.
 */
package com.amazon.vikreta.orders.manageOrders.data

import com.amazon.vikreta.orders.manageOrders.data.model.CustomerShipmentsInputModel
import com.amazon.vikreta.orders.manageOrders.data.model.PaginatedCustomerShipments

import io.reactivex.rxjava3.core.Single

class ManageOrdersDataRepository(
    private val manageOrdersDataSource: ManageOrdersDataSource
) {
    fun getCustomerShipments(
        customerShipmentsInputModel: CustomerShipmentsInputModel
    ): Single<PaginatedCustomerShipments> {
        return manageOrdersDataSource.getCustomerShipments(customerShipmentsInputModel)
    }

    fun getEskuToImageUrlMap(
        customerShipmentsInputModel: CustomerShipmentsInputModel
    ): Single<Map<String, String>> {
        return manageOrdersDataSource.getEskuToImageUrlMap(customerShipmentsInputModel)
    }

}
