package com.amazon.vikreta.inventory.inbound.data.model

/**
 * Response from inbound MRP service
 */
data class MrpInboundResponse(
    val isMrpEligible: Boolean? = false,
    val dicapState: DicapState?
)
