package com.amazon.vikreta.mobilecore.exception

import com.amazon.vikreta.mobilecore.exceptions.ErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException

/**
 * Exception with generic no network connection cases
 *
 * @param message the message for the exception
 * @param errorCode a unique error code
 */
class NetworkNotFoundException(override val message: String, errorCode: ErrorCode? = null) : VikretaMobileException(null, message, errorCode)
