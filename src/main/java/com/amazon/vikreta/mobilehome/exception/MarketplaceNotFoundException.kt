package com.amazon.vikreta.mobilehome.exception

import com.amazon.vikreta.mobilecore.exceptions.ErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException

/**
 * MarketplaceNotFoundException
 *
 * Thrown when a marketplace cannot be found.
 * @param message, Detailed message for readability.
 * @param errorCode optional error code.
 */
class MarketplaceNotFoundException(override val message: String, errorCode: ErrorCode? = null): VikretaMobileException(null, message, errorCode)
