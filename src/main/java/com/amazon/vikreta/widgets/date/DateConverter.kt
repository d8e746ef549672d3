package com.amazon.vikreta.widgets.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Helpers for formatting, parsing and converting dates
 */
object DateConverter {
    /**
     * Date format to return dates in given format
     */
    const val DAY_MONTH_DATE_FORMAT: String = "EEEE MMM dd"
    const val MON_DATE_YEAR_DATE_FORMAT: String = "MM/dd/yyyy"
    const val HOUR_MINUTES_FORMAT: String = "hh:mm aa"
    /**
     * Expands to "EEEE MMM dd, hh:mm aa": a 12-hour clock with an AM/PM marker.
     */
    const val DAY_MONTH_TIME_DATE_FORMAT:String = "EEEE MMM dd, $HOUR_MINUTES_FORMAT"

    /**
     * Return formatted date string of a date impl based on provided format
     *
     * @param enteredDate is the date to format
     * @param format will be generic date or time format
     *
     * @return String representing the formatted date
     */
    fun formatEnteredDate(enteredDate: Calendar, format: String): String {
        val dateFormat = SimpleDateFormat(format)
        // Formats in the calendar's own time zone rather than the device default, so the text
        // matches the fields set on enteredDate.
        dateFormat.timeZone = enteredDate.timeZone
        return dateFormat.format(enteredDate.time)
    }

    fun getCalendarDateInputFromFormattedDate(dateString: String, format: String): Calendar {
        val df = SimpleDateFormat(format)
        val cal = Calendar.getInstance()
        // Throws ParseException when the start of dateString does not match format. The result is
        // read in the device default time zone.
        cal.time = df.parse(dateString)
        return cal
    }

    /**
     * Return End date time of today's date
     *
     * @return Date in seconds
     */
    fun getTodayEndDateTimeInSeconds(): Long {
        val calendar = Calendar.getInstance()
        // Milliseconds keep their current value, but the division by 1000 drops them for dates
        // after 1970.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.timeInMillis / 1000
    }

    /**
     * Return start date time of today's date
     *
     * @return Date in seconds
     */
    fun getTodayStartDateTimeInSeconds(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis / 1000
    }

    /**
     * Return End date time as epoch in seconds
     *
     * @param year is the year at target date
     * @param month is the month at target date
     * @param day is the day of month at target date
     * @return Endtime as in seconds representing end of day
     */
    fun getEndDateTimeInSeconds(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        // Month is zero-based as in Calendar (0 is January). The time is 23:59:59 in the device
        // default time zone.
        calendar.set(year, month, day, 23, 59, 59)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis / 1000
    }

    /**
     * Return Start date time as epoch in seconds
     *
     * @param year is the year at target date
     * @param month is the month at target date
     * @param day is the day of month at target date
     * @return Start time as in seconds representing start of day
     */
    fun getStartDateTimeInSeconds(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day, 0, 0, 0)
        return calendar.timeInMillis / 1000
    }

    fun convertEpochToDate(epochInSeconds: Long, format: String): String {
        val formatter = SimpleDateFormat(format)
        // Seconds are scaled to milliseconds, e.g. 86400 becomes 86,400,000. The date is rendered
        // in the device default time zone.
        val date = formatter.format(Date(epochInSeconds * 1000))
        return date
    }

    /**
     * Uses Int arithmetic, e.g. 2 days gives 172800 seconds.
     */
    fun getDaysInSeconds(days: Int) = days * 24 * 60 * 60
}
