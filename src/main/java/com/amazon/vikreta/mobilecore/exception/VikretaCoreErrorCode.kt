/*
 * Lists core failure codes. Each constant's message is the same as its own name.
 */
package com.amazon.vikreta.mobilecore.exception

import com.amazon.vikreta.mobilecore.exceptions.ErrorCode

/**
 * Class encapsulating Vikreta Core errors
 */
enum class VikretaCoreErrorCode(val message: String) : ErrorCode {
    COUNTRY_NOT_SUPPORTED("COUNTRY_NOT_SUPPORTED"),
    NO_INTERNET("NO_INTERNET"),
    RESPONSE_DATA_IS_NULL("RESPONSE_DATA_IS_NULL")
}
