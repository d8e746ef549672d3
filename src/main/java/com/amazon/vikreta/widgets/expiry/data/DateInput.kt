/*
 * Holds a calendar date as separate year, month and day integers.
 */
package com.amazon.vikreta.widgets.expiry.data

data class DateInput(
    val year: Int,
    val month: Int,
    val day: Int
)
