/*
 * Declares the error code that failed unit conversions report.
 */
package com.amazon.vikreta.widgets.dimension

import com.amazon.vikreta.mobilecore.exceptions.ErrorCode

enum class DimensionUpdateErrorCodes : ErrorCode {
    DIMENSION_CONVERSION_ERROR_CODE,
}
