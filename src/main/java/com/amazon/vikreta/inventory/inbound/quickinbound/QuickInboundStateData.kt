package com.amazon.vikreta.inventory.inbound.quickinbound

import com.amazon.vikreta.inventory.data.shared.BinItemInfo
import com.amazon.vikreta.inventory.inbound.sku.SkuStateData

/**
 * What the quick inbound steps have handed on so far: the SKU step's state, the expiry from the
 * expiry step and the bins recommended for the bin step. All fields start as null.
 */
data class QuickInboundStateData(
    var skuStateData: SkuStateData? = null,
    var expiryDateEpoch: Long? = null,
    var recommendedBinList: List<BinItemInfo>? = null
)
