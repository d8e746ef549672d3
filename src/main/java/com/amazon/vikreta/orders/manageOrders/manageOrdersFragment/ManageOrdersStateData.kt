package com.amazon.vikreta.orders.manageOrders.manageOrdersFragment

import java.util.Calendar

/**
 * Data holder class depicting the state of the page for [ManageOrdersFragment]
 *
 * @param selectedOrderAttributesValueSet set of order attribute values
 * @param numberShipments             number of shipments to fetch
 * @param startShipmentIndex          start index to fetch shipments
 * @param startExSDInSeconds          start of the ExSD range to fetch records
 * @param endExSDInSeconds            end of the ExSD range to fetch records
 * @param startDateCalendar           selected date filter start date calendar
 * @param endDateCalendar             selected date filter end date calendar
 * @param selectedOrEnteredOrderId    order id that was selected or entered
 * @param selectedDateCalendar        calendar of the selected date
 * @param isDateFilterSelected        flag to indicate manual date selection
 */


data class ManageOrdersStateData(
    val selectedOrderAttributesValueSet: HashSet<String> = HashSet(),
    var numberShipments: Int = 30,
    var startShipmentIndex: Int = 0,
    var startExSDInSeconds: Long? = null,
    var endExSDInSeconds: Long? = null,
    var startDateCalendar: Calendar? = null,
    var endDateCalendar: Calendar? = null,
    var selectedOrEnteredOrderId: String? = null,
    var selectedDateCalendar: Calendar? = null,
    var isDateFilterSelected: Boolean = false
)
