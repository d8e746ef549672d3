/*
 * Success flag plus an optional message, which defaults to null when omitted.
 */
package com.amazon.vikreta.mobilecore.data.model.common

data class ActionResult(
    val isSuccessful: Boolean,
    val message: String? = null
)
