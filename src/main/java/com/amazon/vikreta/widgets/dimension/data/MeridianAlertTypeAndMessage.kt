/*
 * Pairs an alert type with its message text; both start null.
 */
package com.amazon.vikreta.widgets.dimension.data

import com.amazon.meridian.alert.MeridianAlert

data class MeridianAlertTypeAndMessage(
        var type: MeridianAlert.Type? = null,
        var message: String? = null
)
