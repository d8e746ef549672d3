/*
 * Holds selected order attribute values, optional start and end calendars and a pick list id, all
 * empty or null by default.
 */
package com.amazon.vikreta.orders.pick.active

import java.util.Calendar
import java.util.HashSet

data class ActivePickListStateData(
    val selectedOrderAttributesValueSet: HashSet<String> = hashSetOf(),
    var startDateCalendar: Calendar? = null,
    var endDateCalendar: Calendar? = null,
    var selectedOrEnteredPickListId: String? = null
)
