package com.amazon.vikreta.inventory.adjustment.data.model

/** Quantity and expiration detail returned for a source disposition */
data class QuantityExpirationDetailForContainerSkuDisposition(

    val quantity: Int,

    val expirationEpoch: Long? = null,
)
