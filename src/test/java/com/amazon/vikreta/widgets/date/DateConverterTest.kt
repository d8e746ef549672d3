/*
 * Checks DateConverter's day bounds and its month/day/year format and parse round trip in the
 * default time zone.
 */
package com.amazon.vikreta.widgets.date

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class DateConverterTest {

    @Test
    fun dayBoundsAreOneSecondShortOfADayApart() {
        val start = DateConverter.getStartDateTimeInSeconds(2025, Calendar.MARCH, 5)
        val end = DateConverter.getEndDateTimeInSeconds(2025, Calendar.MARCH, 5)
        // Both bounds are in seconds, and the end bound is the last second of the same day.
        assertEquals(DateConverter.getDaysInSeconds(1) - 1L, end - start)
        // 5 March 2025 formats back as 03/05/2025, month first.
        assertEquals("03/05/2025", DateConverter.convertEpochToDate(start, DateConverter.MON_DATE_YEAR_DATE_FORMAT))
    }

    @Test
    fun formattedDateParsesBackToTheSameDay() {
        // 29 February 2024 exists because 2024 is a leap year. The calendar keeps the current time
        // of day, which the round-trip check ignores.
        val date = Calendar.getInstance(TimeZone.getDefault()).apply { set(2024, Calendar.FEBRUARY, 29) }
        val text = DateConverter.formatEnteredDate(date, DateConverter.MON_DATE_YEAR_DATE_FORMAT)
        assertEquals("02/29/2024", text)
        val parsed = DateConverter.getCalendarDateInputFromFormattedDate(text, DateConverter.MON_DATE_YEAR_DATE_FORMAT)
        assertEquals(listOf(2024, Calendar.FEBRUARY, 29),
            listOf(parsed.get(Calendar.YEAR), parsed.get(Calendar.MONTH), parsed.get(Calendar.DAY_OF_MONTH)))
    }
}
