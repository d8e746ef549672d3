/*
 * Holds one pick task's state as read-only values: shipment counts plus string-keyed lookup maps,
 * two of them nested two levels deep, with no logic of its own.
 */
package com.amazon.vikreta.orders.pick.data.model

/**
 * As a data class, equals and hashCode compare every field, nested maps included, and since all
 * properties are val, a changed instance comes from copy().
 */
data class PickTaskDetail(
    val expectedShipEpoch: Long,
    val numberOfShipments: Int,
    val numberOfShipmentsPacked: Int,
    val numberOfConsumerCancelledShipments: Int,
    val numberOfSellerCancelledShipments: Int,
    val skuCustomerShipmentMapping: Map<String, Map<String, PickedCustomerShipment>>,
    val skuCustomerShipmentOrder: Map<String, List<String>>,
    val customerShipmentSkuMapping: Map<String, Map<String, PickedSkuInfo>>,
    val customerShipmentExpectedItemsAggregatedQuantity: Map<String, Int>,
    val customerShipmentScannedItemsAggregatedQuantity: Map<String, Int>,
    val externalIdToSkuMapping: Map<String, String>,
    val scannableIdToEskuMapping: Map<String, List<String>>,
    val eskuToEskuDetailMap: Map<String, String>,
    val trackingIdToCustomerShipmentIdMap: Map<String, String>,
)
