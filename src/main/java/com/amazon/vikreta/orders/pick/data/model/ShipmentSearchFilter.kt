/*
 * Holds optional shipment search criteria: a startExSD/endExSD pair of Long bounds, yes/no flags,
 * zone and eskuId selectors, removal type, batch size, sales channels and an mSkuId prefix.
 */
package com.amazon.vikreta.orders.pick.data.model

/**
 * Every field defaults to null, so callers set only the criteria they need and can use copy() to
 * change one criterion.
 */
data class ShipmentSearchFilter(
    val startExSD: Long? = null,
    val endExSD: Long? = null,
    val isHazmat: Boolean? = null,
    val isSingle: Boolean? = null,
    val isGift: Boolean? = null,
    val isFastTrack: Boolean? = null,
    val isPrime: Boolean? = null,
    val zoneId: String? = null,
    val zoneList: List<String>? = null,
    val includeMultiZoneShipments: Boolean? = null,
    val eskuId: String? = null,
    val eskuIdList: List<String>? = null,
    val includeMultiSkuShipments: Boolean? = null,
    val removalType: String? = null,
    val batchSize: Int? = null,
    val salesChannelFilterList: List<SalesChannelFilter>? = null,
    val isPendingAction: Boolean? = null,
    val mSkuIdPrefixFilter: String? = null
)
