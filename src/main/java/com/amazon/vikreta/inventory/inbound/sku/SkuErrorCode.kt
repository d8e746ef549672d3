/*
 * Declares one error code constant, usable wherever an ErrorCode is expected.
 */
package com.amazon.vikreta.inventory.inbound.sku

import com.amazon.vikreta.mobilecore.exceptions.ErrorCode

enum class SkuErrorCode: ErrorCode {
    QUANTITY_SCAN_DIFFERENT_ID_SCANNED_ERROR_CODE
}
