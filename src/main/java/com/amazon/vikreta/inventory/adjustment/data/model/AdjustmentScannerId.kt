package com.amazon.vikreta.inventory.adjustment.data.model

import com.amazon.vikreta.devices.scanner.ScannerId

/**
 * Separate identities let item scans and source-bin scans be told apart.
 */
enum class AdjustmentScannerId : ScannerId {
  // Scanner available for capturing item Identifiers
  ITEM_SCANNER_ID,

  // Capturing Source Bin Identifiers
  SRC_BIN_SCANNER_ID
}
