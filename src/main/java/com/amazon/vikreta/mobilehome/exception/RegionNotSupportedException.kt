package com.amazon.vikreta.mobilehome.exception

import com.amazon.vikreta.mobilecore.exceptions.ErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException

/**
 * RegionNotSupportedException, Helps in handling for exception, when the region is not supported
 *
 * @param message detailed message
 * @param errorCode optional error code
 */
class RegionNotSupportedException(override val message: String, errorCode: ErrorCode? = null): VikretaMobileException(null, message, errorCode)
