/*
 * Builds a date range picker dialog as a MeridianModal from a selection layout and a
 * submit-buttons layout, then exposes its apply and cancel buttons, two date inputs and an alert
 * view as public fields. Construction sets translated hints and button labels, wires cancel to
 * dismiss, and hides the alert. The apply button gets no listener here; it is left for the holder
 * of this object to attach. showErrorAlert and hideErrorAlert toggle the same alert view while the
 * modal stays open.
 */
package com.amazon.vikreta.widgets.date

import android.content.Context
import android.view.View
import android.widget.EditText
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.modal.MeridianModal
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.R
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds

/**
 * Date range picker modal
 * It doesn't have any functional logic, it is just view
 */
class DateRangePickerModal(private val context: Context,
                           private val stringTranslator: StringTranslator) {
    val dateRangeModal = MeridianModal(context, null,
            R.layout.modal_date_range_selection_layout, null,
            R.layout.modal_submit_buttons_layout, stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_RANGE_PICKER_MODAL_TITLE), true)
    /**
     * These lookups must stay below dateRangeModal because property initializers run in
     * declaration order and each one reads the modal's views.
     */
    val modalSubmitButton: MeridianButton = dateRangeModal.findViewById(R.id.modal_apply_button)
    val modalCancelButton: MeridianButton = dateRangeModal.findViewById(R.id.modal_cancel_button)
    val startDateInput: EditText = dateRangeModal.findViewById(R.id.start_date_input)
    val endDateInput : EditText = dateRangeModal.findViewById(R.id.end_date_input)
    val dateRangeModalalert: MeridianAlert = dateRangeModal.findViewById(R.id.date_range_alert_message)

    /**
     * Runs after every property initializer above, so all looked-up views exist before their text
     * is set.
     */
    init {
        startDateInput.hint = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_RANGE_PICKER_START_DATE_TEXT_PLACEHOLDER)
        endDateInput.hint = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_RANGE_PICKER_END_DATE_TEXT_PLACEHOLDER)
        modalCancelButton.text = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_CANCEL_BUTTON_LABEL)
        modalSubmitButton.text = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_APPLY_BUTTON_LABEL)

        modalCancelButton.setOnClickListener{ dismiss() }

        // The alert starts hidden so that only showErrorAlert makes it appear.
        dateRangeModalalert.visibility = View.GONE
    }

    fun show() = dateRangeModal.show()

    /**
     * Dismiss component from showing. It can be used to hide it on cancel/apply events
     */
    fun dismiss() = dateRangeModal.dismiss()

    /**
     * Show error message
     *
     * @param errorMessage is the message about the error
     */
    fun showErrorAlert(errorMessage: String) {
        // Type and message are set before the view becomes visible, so it never shows stale
        // content.
        dateRangeModalalert.type = MeridianAlert.Type.ERROR
        dateRangeModalalert.message = errorMessage
        dateRangeModalalert.visibility = View.VISIBLE
    }

    /**
     * Hide error message and clear its text
     */
    fun hideErrorAlert() {
        // Clearing the message as well as hiding it leaves no old error text on the view.
        dateRangeModalalert.message = ""
        dateRangeModalalert.visibility = View.GONE
    }
}
