/*
 * Drives the date range modal on a Robolectric activity. The test acts as the host: it installs
 * its own apply handler on the submit button and reads the inputs, alert and dialog state that the
 * modal exposes. The translator comes from a freshly built AppComponents, and the English texts
 * asserted below come from it.
 */
package com.amazon.vikreta.widgets.date

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.amazon.vikreta.widgets.AppComponents
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DateRangePickerModalTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val translator = AppComponents(activity).core.stringTranslator()

    @Test
    fun rangeIsEnteredAndATooLongOneShowsTheError() {
        val modal = DateRangePickerModal(activity, translator)
        var applied: Pair<String, String>? = null
        // The host's apply handler: reads the range back, or shows the modal's error for a range
        // longer than it allows.
        modal.modalSubmitButton.setOnClickListener {
            // Both fields are parsed with the same month/day/year format the inputs use.
            val (start, end) = listOf(modal.startDateInput, modal.endDateInput).map {
                DateConverter.getCalendarDateInputFromFormattedDate(it.text.toString(), DateConverter.MON_DATE_YEAR_DATE_FORMAT)
            }
            // The comparison is in milliseconds: ten days of seconds times 1000. From 03/01 to
            // 03/20 the gap is 19 days, which is over the limit; from 03/01 to 03/10 it is 9 days,
            // which passes.
            if (end.timeInMillis - start.timeInMillis > DateConverter.getDaysInSeconds(10) * 1000L) {
                modal.showErrorAlert(translator.translate(
                    VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_RANGE_MODAL_ERROR_MESSAGE,
                    Pair("{numberOfDays}", "10")))
            } else {
                modal.hideErrorAlert()
                // The range is recorded as text only on success, and the modal is then closed.
                applied = modal.startDateInput.text.toString() to modal.endDateInput.text.toString()
                modal.dismiss()
            }
        }
        modal.show()
        assertTrue(modal.dateRangeModal.isShowing)
        assertEquals("Start date", modal.startDateInput.hint)
        // The alert starts hidden.
        assertEquals(View.GONE, modal.dateRangeModalalert.visibility)

        modal.startDateInput.setText("03/01/2025")
        modal.endDateInput.setText("03/20/2025")
        modal.modalSubmitButton.performClick()
        assertEquals(View.VISIBLE, modal.dateRangeModalalert.visibility)
        assertEquals("End date cannot be less than or more than 10 days from start date.", modal.dateRangeModalalert.message)

        modal.endDateInput.setText("03/10/2025")
        modal.modalSubmitButton.performClick()
        // Dismissal finishes on the main looper, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("03/01/2025" to "03/10/2025", applied)
        assertEquals(View.GONE, modal.dateRangeModalalert.visibility)
        assertFalse(modal.dateRangeModal.isShowing)
    }

    @Test
    fun cancelDismisses() {
        val modal = DateRangePickerModal(activity, translator)
        modal.show()
        // The cancel button closes the modal without any host handler.
        modal.modalCancelButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(modal.dateRangeModal.isShowing)
    }
}
