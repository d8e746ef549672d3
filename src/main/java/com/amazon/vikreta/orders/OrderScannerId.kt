/*
 * Identifies pick-list ID scans to the shared scanner via ScannerId.
 */
package com.amazon.vikreta.orders

import com.amazon.vikreta.devices.scanner.ScannerId

enum class OrderScannerId : ScannerId {
    PICK_LIST_ID_SCANNER
}
