/*
 * Mutable state for the completed pick list screen; the date and pick list id stay null until set.
 */
package com.amazon.vikreta.orders.pick.completed

import java.util.Calendar
import java.util.HashSet

data class CompletedPickListStateData(
        val selectedOrderAttributesValueSet: HashSet<String> = HashSet(),
        var startDateCalendar: Calendar? = null,
        var selectedOrEnteredPickListId : String? = null
)
