/*
 * Drives ExpiryFragmentViewModel the way its fragment and observer do. Each entry sets the date
 * type, enters a date with an optional shelf life, lets the main looper run, and completes when an
 * expiry epoch was set. Completions are recorded from the start, and alerts are read back from the
 * message LiveData.
 */
package com.amazon.vikreta.widgets.expiry

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amazon.vikreta.widgets.AppComponents
import com.amazon.vikreta.widgets.date.DateConverter
import com.amazon.vikreta.widgets.eSku
import com.amazon.vikreta.widgets.expiry.constants.DateType
import com.amazon.vikreta.widgets.expiry.data.DateInput
import com.amazon.vikreta.widgets.expiry.data.ExpiryFragmentStateData
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ExpiryFragmentViewModelTest {

    private val components = AppComponents(ApplicationProvider.getApplicationContext())
    private val viewModel = ExpiryFragmentModule.ExpiryUpdateFragmentViewModelModule()
        .providesExpiryUpdateFragmentViewModel(components.core.stringTranslator()) as ExpiryFragmentViewModel
    /**
     * Subscribed when the test instance is made, before any input, so every completion is counted.
     */
    private val completed = viewModel.viewDataOnCompletionObservable.test()

    /**
     * Counts from the device clock and passes Calendar's zero-based month straight into DateInput.
     */
    private fun daysFromToday(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        .let { DateInput(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }

    /** Enters a date as the fragment does, and completes as its observer does once an expiry is set. */
    private fun enter(type: DateType, date: DateInput, shelfLife: String?): String? {
        viewModel.setSelectedDateType(type)
        viewModel.processEnteredDate(date, shelfLife, "entered")
        shadowOf(Looper.getMainLooper()).idle()
        // initiateComplete is reached only through the expiry epoch LiveData, so a rejected date,
        // which sets none, never completes.
        viewModel.expiryDateEpochUpdatedLiveData.value?.consumeOnSuccess { viewModel.initiateComplete() }
        var alert: String? = null
        viewModel.expiryDateUpdateAlertMessage.value?.peekOnSuccess { alert = it }
        return alert
    }

    private fun start(padDays: Int) {
        viewModel.init(ExpiryFragmentStateData(padDays = padDays, eskuDetail = eSku()), 4)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun manufacturingDatePlusShelfLifeGivesTheExpiry() {
        start(padDays = 10)
        val made = daysFromToday(-20)

        enter(DateType.MANUFACTURING_DATE_TYPE, made, "365")

        // Expected epoch: the start of the manufacturing day in seconds, plus 365 × 86400 =
        // 31,536,000 seconds, minus one second.
        assertEquals(
            DateConverter.getStartDateTimeInSeconds(made.year, made.month, made.day) + 365 * 86400L - 1,
            completed.values().single().expiryDateEpoch
        )
    }

    @Test
    fun datesOutOfRangeGetTheirOwnMessageAndNoExpiry() {
        start(padDays = 10)

        // Yesterday as expiry is already expired, and 5 days ahead is under the 10 padDays.
        assertEquals("Cannot inbound expired item", enter(DateType.EXPIRY_DATE_TYPE, daysFromToday(-1), null))
        assertEquals(
            "Cannot inbound X00FNSKU1 since it has less than 10 days till expiry",
            enter(DateType.EXPIRY_DATE_TYPE, daysFromToday(5), null)
        )
        // 5000 falls outside the accepted range, and text that is not a number gets its own
        // message.
        assertEquals(
            "Shelf life days must be between 0 and 5000",
            enter(DateType.MANUFACTURING_DATE_TYPE, daysFromToday(-1), "5000")
        )
        assertEquals(
            "enter valid shelf life in days",
            enter(DateType.MANUFACTURING_DATE_TYPE, daysFromToday(-1), "a year")
        )
        assertTrue(completed.values().isEmpty())
    }

    @Test
    fun aValidShelfLifeAfterAnInvalidOnePassesValidation() {
        start(padDays = 10)
        // The rejected shelf life leaves the shelf-life validation false. The valid one must set
        // it back to true and give exactly one completion.
        enter(DateType.MANUFACTURING_DATE_TYPE, daysFromToday(-1), "5000")

        enter(DateType.MANUFACTURING_DATE_TYPE, daysFromToday(-1), "365")

        var valid: Boolean? = null
        viewModel.shelfLifeValidationMutableLiveData.value?.peekOnSuccess { valid = it }
        assertEquals(true, valid)
        assertEquals(1, completed.values().size)
    }
}
