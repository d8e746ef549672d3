package com.amazon.vikreta.inventory.inbound.data.model

import com.amazon.vikreta.mobilecore.data.model.product.Currency

/**
 * The request body for receive and stow inbound api
 */
data class ReceiveAndStoreRequest(
    val provenanceItemId: String? = null,
    val itemId: String,
    val purchaseOrderId: String? = null,
    val quantity: Int,
    val disposition: String,
    val containerId: String,
    val expirationEpoch: Long? = null,
    val mrpValue: Currency? = null,
    val previousMrpValue: Currency? = null,
    val mrpVerificationCurrentState: String? = null,
    val dicapState: String? = null
)
