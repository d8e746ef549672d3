/*
 * Records either an expiry date, or a manufacturing date plus shelf life, for a SKU and passes the
 * chosen date to the view model. init runs four steps in order: look up and label the views, set
 * expiry mode as the default and attach the radio listener, observe SKU data, then attach the
 * validation and alert observers. A picked date is written into the shared enteredDate Calendar.
 * Unless the shelf-life field is editable, it is submitted at once through processEnteredDate;
 * otherwise submission waits for an IME action on the shelf-life field. View model events then
 * show or hide the update alert and write the formatted date back into the inputs.
 */
package com.amazon.vikreta.widgets.expiry

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatEditText
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.radiobutton.MeridianRadioButton
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.widgets.R
import com.amazon.vikreta.widgets.VikretaWidgetsMetricKeys
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import com.amazon.vikreta.widgets.date.DateConverter
import com.amazon.vikreta.widgets.expiry.constants.DateType
import com.amazon.vikreta.widgets.expiry.data.DateInput
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout
import com.amazon.vikreta.widgets.productdetails.data.LayoutSkuDetails
import java.util.Calendar
import javax.inject.Inject

class ExpiryFragment : BaseFragment<ExpiryFragmentViewModel>() {
    companion object {
        private const val DATE_FORMAT = "MM/dd/yyyy"
    }

    lateinit var radioGroup: RadioGroup
    lateinit var expiryRadioButton: MeridianRadioButton
    lateinit var manufactureRadioButton: MeridianRadioButton
    lateinit var expiryDateInput: EditText
    lateinit var manufactureDateInput: EditText
    lateinit var shelfLifeInput: MeridianInput
    lateinit var shelfLifeText: MeridianText
    lateinit var expiryUpdateAlert: MeridianAlert
    lateinit var quantityHeading: MeridianText
    lateinit var msku: MeridianText
    lateinit var quantity: MeridianText
    @Inject lateinit var skuDetailsLayout: SkuDetailsLayout
    @Inject lateinit var textEditorExecutor:TextEditorExecutor


    /**
     * Holds the most recent picked or echoed date and is shared by the picker callback, the radio
     * listener, processShelfLifeInput and the enteredDateLiveData observer. processShelfLifeInput
     * builds its DateInput from this field, not from the text in the input.
     */
    private var enteredDate: Calendar = Calendar.getInstance()
    private lateinit var shelfLifeInputText: AppCompatEditText
    /**
     * Remembers which MeridianInput already has the action listener, so selecting manufacturing
     * mode again does not add a second listener.
     */
    private var shelfLifeListenerTarget: MeridianInput? = null
    /**
     * The order matters: every lateinit view must be assigned by initializeViews before the other
     * steps touch it.
     */
    override fun init(view: View) {
        initializeViews(view)
        initializeComponents()
        bindSkuInfo()
        bindComponents()
    }

    override fun getContentView(): Int {
        return R.layout.expiration_and_manufacturing_widget
    }

    /**
     * Expiry mode is the starting state. hideManufactureView also resets the entered expiry epoch
     * in the view model at startup.
     */
    private fun initializeComponents() {
        viewModel.setSelectedDateType(DateType.EXPIRY_DATE_TYPE)
        initDateInput(expiryDateInput)
        showExpiryView()
        hideManufactureView()

        radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.expiry_radio_button -> {
                    VMetrics.addCounter(
                        "expiryRadioButtonSelected",
                        VikretaWidgetsMetricKeys.EXPIRY_RADIO_BUTTON_SELECTED_COUNT.metricKey
                    )
                    // Sets the year, month and day fields to zero so a date picked in the other
                    // mode does not carry over.
                    enteredDate.set(0, 0, 0)
                    showExpiryView()
                    hideManufactureView()
                    viewModel.setSelectedDateType(DateType.EXPIRY_DATE_TYPE)
                    initDateInput(expiryDateInput)
                }
                R.id.manufacture_radio_button -> {
                    VMetrics.addCounter(
                        "manufacturingRadioButtonSelected",
                        VikretaWidgetsMetricKeys.MANUFACTURING_RADIO_BUTTON_SELECTED_COUNT.metricKey
                    )
                    enteredDate.set(0, 0, 0)
                    showManufactureView()
                    hideExpiryView()
                    viewModel.setSelectedDateType(DateType.MANUFACTURING_DATE_TYPE)
                    // A positive shelf life from the view model locks the field, and the picker
                    // then submits at once. Otherwise the picker only stores the date, and
                    // submission waits for the user to enter a shelf life.
                    initShelfLife(viewModel.shelfLifeDays)
                    if (!shelfLifeInput.isEnabled) {
                        initDateInput(manufactureDateInput)
                    } else {
                        initShelfLifeInputListener()
                    }
                }
            }
        }
    }

    private fun initializeViews(view: View) {
        radioGroup = view.findViewById(R.id.radio_group)
        expiryRadioButton = view.findViewById(R.id.expiry_radio_button)
        manufactureRadioButton =
            view.findViewById(R.id.manufacture_radio_button)
        expiryDateInput = view.findViewById(R.id.expiry_date_input)
        manufactureDateInput = view.findViewById(R.id.manufacture_date_input)
        shelfLifeInput = view.findViewById(R.id.shelf_life_input)
        // This is the inner edit text of the MeridianInput, kept because initInputObserver takes
        // an EditText.
        shelfLifeInputText = shelfLifeInput.findViewById(R.id.meridian_input_edit_text)
        shelfLifeText = view.findViewById(R.id.shelf_life_heading)
        expiryUpdateAlert = view.findViewById(R.id.expiry_update_alert)
        expiryRadioButton.text = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_EXPIRY_DATE)
        manufactureRadioButton.text =
            stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_MANUFACTURING_DATE)
        expiryDateInput.hint = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_EXPIRY_DATE_INPUT_HINT)
        manufactureDateInput.hint =
            stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_MANUFACTURING_DATE_INPUT_HINT)
        shelfLifeText.hint =
            stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_SHELF_LIFE_HEADING_TEXT)
          intializeSkuDetailsBox(view)
    }

    fun intializeSkuDetailsBox(view: View){

        // skuDetailsLayout is given the root view so it can find its own views before the quantity
        // views are looked up here.
        skuDetailsLayout.initSkuLayout(view)

        quantityHeading = view.findViewById(R.id.sku_quantity_heading)
        quantityHeading.text = skuDetailsLayout.formatHeading(stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_SKU_QUANTITY_TEXT))
        quantity = view.findViewById(R.id.sku_quantity)
    }

    private fun bindSkuInfo() {
        viewModel.expiryStateDataLiveData.observe(viewLifecycleOwner){event ->
            event.peekOnSuccess {
                VLog.i("Received sku State data in expiryFragment",it)
                val quantity = it.quantity
                val eSkuDetail = it.eskuDetail
                if(eSkuDetail != null){
                    enableSkuDetailsBoxWithQuantity(eSkuDetail,quantity)
                }
            }.peekOnError {
                VLog.e("Error in receiving sku state data", throwable = it)
                showErrorToast(null)
            }
        }
    }

    private fun bindComponents() {
        // Each initInputObserver call also registers observers on enteredDateLiveData and
        // expiryDateEpochUpdatedLiveData, so these three calls add three observers to each of
        // those streams.
        viewModel.expiryDateValidationMutableLiveData.observe(
            viewLifecycleOwner,
            initInputObserver(expiryDateInput)
        )
        viewModel.manufacturingDateValidationMutableLiveData.observe(
            viewLifecycleOwner,
            initInputObserver(manufactureDateInput)
        )
        viewModel.shelfLifeValidationMutableLiveData.observe(
            viewLifecycleOwner,
            initInputObserver(shelfLifeInputText)
        )
        viewModel.expiryDateUpdateAlertMessage.observe(
            viewLifecycleOwner,
            initAlertMessageObserver(expiryUpdateAlert)
        )
    }

    /**
     * setOnClickListener keeps a single listener, so a later call replaces the earlier picker
     * settings for that input.
     */
    private fun initDateInput(editText: EditText, shelfLifeEnabled: Boolean = false) {
        editText.setOnClickListener {
            datePickerDialog(editText, shelfLifeEnabled)
        }
    }

    private fun datePickerDialog(editText: EditText, shelfLifeEnabled: Boolean) {
        // The current time is used both as the dialog's initial selection and as the bound on the
        // selectable range.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = android.app.DatePickerDialog(
            context!!,
            android.app.DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
                enteredDate.set(year, month, day)
                val tag = DateConverter.formatEnteredDate(enteredDate, DATE_FORMAT)
                editText.setText(tag)
                // When the shelf-life field is editable, nothing is submitted here;
                // processShelfLifeInput submits later using enteredDate.
                if (!shelfLifeEnabled) {
                    val dateInput = DateInput(
                        enteredDate.get(Calendar.YEAR),
                        enteredDate.get(Calendar.MONTH),
                        enteredDate.get(Calendar.DAY_OF_MONTH)
                    )
                    viewModel.processEnteredDate(dateInput, "${viewModel.shelfLifeDays}", tag)
                }
            },
            year,
            month,
            day
        )
        // Expiry dates may not lie in the past, manufacturing dates not in the future
        if (editText.id == expiryDateInput.id) {
            // The bound is 1000 ms before now, so today is the earliest date offered for expiry
            // and, below, the latest for manufacturing.
            datePickerDialog.datePicker.minDate = c.timeInMillis - 1000
        } else if (editText.id == manufactureDateInput.id) {
            datePickerDialog.datePicker.maxDate = c.timeInMillis - 1000
        }
        datePickerDialog.show()
    }

    /**
     * Returns the observer for one validation stream: true hides the update alert and false shows
     * it. The two observers registered first are closures over editText.
     */
    private fun initInputObserver(editText: EditText): androidx.lifecycle.Observer<LiveDataEvent<Boolean>> {
        viewModel.enteredDateLiveData.observe(viewLifecycleOwner, {
            it.peekOnSuccess { enteredDate ->
                if (editText != shelfLifeInputText) {
                    editText.setText(enteredDate)
                    this.enteredDate =
                        DateConverter.getCalendarDateInputFromFormattedDate(enteredDate, DATE_FORMAT)
                }
            }.peekOnError {
                VLog.e("Error on Consuming enteredLiveData", it.toString())
            }
        })
        viewModel.expiryDateEpochUpdatedLiveData.observe(viewLifecycleOwner, { event ->
            event.consumeOnSuccess {
                VLog.i("observing expiryDateEpochUpdatedLiveData", it)
                viewModel.initiateComplete()
            }.consumeOnError {
                VLog.e("Error in  updating data epoch", throwable = it)
            }

        })
        return androidx.lifecycle.Observer {
            it.peekOnSuccess {
                expiryUpdateAlert.visibility = if (it) View.GONE else View.VISIBLE
            }.peekOnError {
                VLog.e("Error in  consuming input data", throwable = it)
                showErrorToast(null)
            }
        }
    }


    private fun initAlertMessageObserver(meridianAlert: MeridianAlert): androidx.lifecycle.Observer<LiveDataEvent<String>> {
        return androidx.lifecycle.Observer {
            it.peekOnSuccess { message ->
                meridianAlert.message = message
                // A null message hides the alert and a non-null one shows it.
                meridianAlert.visibility = if (message != null) View.VISIBLE else View.GONE
            }.peekOnError {
                VLog.e("Error in consuming meridian alert", throwable = it)
                showErrorToast(null)
            }
        }
    }

    private fun initShelfLife(shelfLifeDays: Int?) {
        // Only a positive value locks the field. For null, 0 or a negative value, the field is
        // cleared and enabled for manual entry.
        if (shelfLifeDays != null && shelfLifeDays > 0) {
            shelfLifeInput.setText(shelfLifeDays.toString())
            shelfLifeInput.isEnabled = false
        } else {
            shelfLifeInput.setText("")
            shelfLifeInput.isEnabled = true
        }
    }

    private fun initShelfLifeInputListener() {
        initDateInput(manufactureDateInput, true)
        // The check uses reference identity, so the listener is attached at most once per
        // MeridianInput instance.
        if (shelfLifeListenerTarget === shelfLifeInput) return
        shelfLifeListenerTarget = shelfLifeInput
        shelfLifeInput.addActionListener { textView, i, keyEvent ->
            var handled = false
            // Only Next and Done are handled. Other actions return false, so the default editor
            // handling still applies to them.
            if (i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_DONE) {
                VLog.i("initShelfLifeInputListener")
                shelfLifeInput.setText(textView.text.toString())
                processShelfLifeInput(textView.text.toString())
                handled = true
            }
            handled
        }
    }

    private fun processShelfLifeInput(input: String) {
        val manufactureDate = manufactureDateInput.text.toString()
        // Submission needs a picked manufacturing date. Without one, the view model is asked to
        // show a message, which comes back through expiryDateUpdateAlertMessage.
        if (manufactureDate.isNotEmpty()) {
            VLog.i("manufacturing date input", manufactureDateInput.text.toString())
            val dateInput = DateInput(
                enteredDate.get(Calendar.YEAR),
                enteredDate.get(
                    Calendar.MONTH
                ),
                enteredDate.get(Calendar.DAY_OF_MONTH)
            )
            VLog.i("submitted date input", dateInput)
            // The raw shelf-life text is passed as entered, together with the date re-formatted
            // from enteredDate.
            viewModel.processEnteredDate(
                dateInput,
                input,
                DateConverter.formatEnteredDate(enteredDate, DATE_FORMAT)
            )
        } else {
            viewModel.showExpiryDateUpdateAlertMessage(stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_EXPIRY_ENTER_VALID_MANUFACTURING_DATE))
        }
    }

    private fun enableSkuDetailsBoxWithQuantity(eSkuDetail: ESkuDetail, enteredQuantity: Int?){
        skuDetailsLayout.updateSkuValues(LayoutSkuDetails(eSkuDetail))
        if(enteredQuantity != null){
            // A null quantity keeps whatever text the label already shows.
            quantity.text = enteredQuantity.toString()
        }
    }

    private fun showExpiryView() {
        // Clearing on show as well as on hide means switching modes always starts from an empty
        // input.
        expiryDateInput.text.clear()
        expiryDateInput.visibility = View.VISIBLE
    }

    private fun hideExpiryView() {
        expiryDateInput.visibility = View.GONE
        expiryDateInput.text.clear()
        // Hiding either mode drops the expiry epoch the view model computed in that mode, so
        // switching modes cannot leave a stale result behind.
        viewModel.resetEnteredExpiryEpoch()
    }

    private fun showManufactureView() {
        manufactureDateInput.text.clear()
        manufactureDateInput.visibility = View.VISIBLE
        shelfLifeInput.visibility = View.VISIBLE
        shelfLifeText.visibility = View.VISIBLE
    }

    private fun hideManufactureView() {
        manufactureDateInput.visibility = View.GONE
        manufactureDateInput.text.clear()
        shelfLifeInput.visibility = View.GONE
        shelfLifeText.visibility = View.GONE
        // This also clears the shelf-life text, so initShelfLife starts from empty on the next
        // switch to manufacturing mode.
        shelfLifeInput.setText("")
        viewModel.resetEnteredExpiryEpoch()
    }
}
