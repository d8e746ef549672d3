/*
 * Holds the bin screen's mutable state: the chosen bin and whether it was scanned, the recommended
 * bins, SKU info and scanner state, which starts ON.
 */
package com.amazon.vikreta.inventory.inbound.bin

import com.amazon.vikreta.devices.scanner.ScannerState
import com.amazon.vikreta.inventory.data.shared.BinItemInfo
import com.amazon.vikreta.inventory.data.shared.SkuInfo

data class BinStateData(
    var binId: String? = null,
    var recommendedBinList: List<BinItemInfo>? = null,
    var skuInfo: SkuInfo? = null,
    var binScannerState: ScannerState = ScannerState.ON,
    var isScanned: Boolean = false
)
