package com.amazon.vikreta.inventory.adjustment.data.model

/** Adjust inventory request by eligible item ids */
data class AdjustInventoryRequest(

    /** List of item-ids eligible to be adjusted in the app */
    val eligibleItemIds: List<String>,

    /** Supply it if client supplied wsku scanned */
    val wSkuId: String? = null,

    /** Adjustment Type */
    val adjustmentType: String,

    /** Required only for destination container */
    val destinationContainer: String? = null,

    /** Required only for destination disposition */
    val destinationDisposition: String? = null,

    val justification: String? = null,

    /** Search criteria for source disposition */
    val sourceDisposition: String,

    /** Search criteria for source container id */
    val sourceContainer: String,

    /** Quantity to adjust */
    val quantity: Int,

    val expirationEpoch: Long? = null,
)
