/*
 * Identifies the two scanner inputs, SKU and bin, as ScannerId values.
 */
package com.amazon.vikreta.inventory.scanner

import com.amazon.vikreta.devices.scanner.ScannerId

enum class InventoryScannerId : ScannerId {
    SKU_SCANNER_ID,
    BIN_SCANNER_ID;
}
