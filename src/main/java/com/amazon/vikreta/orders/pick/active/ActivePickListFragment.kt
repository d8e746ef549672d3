/*
 * Shows a warehouse's active pick lists and lets the user narrow them by date range or order
 * attributes, or open one by pick list id. The date range path stores start and end calendars in
 * the view model and calls getActivePickLists; results arrive through pickTaskInExSDLiveData and
 * are drawn by buildActivePickListView. The attribute path re-filters the current list locally
 * through filterCurrentPickList with no new fetch. Searching, scanning or clicking a row leads to
 * the view model: search and row clicks go through viewPickListDetails, which records the id and
 * calls initiateComplete. The date modal's two inputs hold MM/dd/yyyy text, and every date read
 * parses that text, so the inputs are the state shared by the picker dialogs, validation and
 * submission.
 */
package com.amazon.vikreta.orders.pick.active

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.active.adapters.ActivePickListDetailsParentAdapter
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesFilterModal
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import com.amazon.vikreta.widgets.date.DateConverter
import com.amazon.vikreta.widgets.date.DateRangePickerModal
import java.util.Calendar
import javax.inject.Inject
import kotlin.Pair

class ActivePickListFragment : BaseFragment<ActivePickListFragmentViewModel>() {

    companion object {
        private const val SEARCH_PICK_LIST_METRIC_METHOD = "activePickListFragmentSearchPickList"
        private const val DATE_FILTER_APPLIED_METRIC_METHOD =
            "activePickListFragmentDateFilterApplied"
        private const val ATTRIBUTE_FILTER_APPLIED_METRIC_METHOD =
            "activePickListFragmentAttributeFilterApplied"

        /**
         * 10 × 24 × 60 × 60 × 1000 = 864000000, so this is ten days in milliseconds, matching the
         * "10" in the error message and the 10-day add in datePickerDialog.
         */
        private const val MAX_DATE_RANGE_IN_MILLI_SEC = 864000000L
    }

    @Inject
    lateinit var orderAttributesHelper: OrderAttributesHelper

    @Inject
    lateinit var textEditorExecutor: TextEditorExecutor

    override fun getContentView() = R.layout.active_pick_list_fragment_layout

    /**
     * These calls only set text, register listeners and start observers; initPickListLayout hides
     * both the list and the empty-state layout until a result reaches buildActivePickListView.
     */
    override fun init(view: View) {
        initDateRangeFilter()
        initSearchPickList()
        initScanPickListId()
        initOrderAttributesFilter()
        initActivePickTaskObservable()
        initPickListLayout()
    }

    //View Objects
    private val warehouseDetails: WarehouseDetails by lazy {
        // Requires warehousePageStore to be non-null on first access, which happens when the
        // attribute modal or the list adapter is first built; otherwise the !! throws.
        activityDataStore.warehousePageStore!!.warehouseDetails
    }

    /**
     * Looked up on every access rather than cached, and requireView throws if no view exists at
     * that moment.
     */
    private val pickListDetailsRecyclerView: RecyclerView get() = requireView().findViewById(R.id.pick_list_view)

    private val noPickListFoundLayout: ConstraintLayout get() = requireView().findViewById(R.id.no_pick_list_found_layout)

    /**
     * Built on first use inside initDateRangeFilter; context!! means the fragment must be attached
     * by then.
     */
    val dateRangeModal: DateRangePickerModal by lazy {
        DateRangePickerModal(
            context!!,
            stringTranslator
        )
    }

    /**
     * A warehouse with no order attributes yields an empty list, so the checkbox loops in
     * initOrderAttributesFilter do nothing.
     */
    val orderAttributesFilterModal: OrderAttributesFilterModal by lazy {
        OrderAttributesFilterModal(
            warehouseDetails.orderAttributes ?: emptyList(),
            context!!,
            stringTranslator
        )
    }

    /**
     * Reading either input forces the date modal to be created, since the inputs belong to it.
     */
    private val startDateInput: EditText by lazy {
        dateRangeModal.startDateInput
    }

    private val endDateInput: EditText by lazy {
        dateRangeModal.endDateInput
    }

    //Initialization Methods
    /**
     * Update pickList layout
     */
    private fun initPickListLayout() {
        pickListDetailsRecyclerView.visibility = View.GONE
        noPickListFoundLayout.visibility = View.GONE

        val noPickListFoundText = requireView().findViewById<MeridianText>(R.id.no_pick_list_found_text)
        val noPickListHeading = requireView().findViewById<MeridianText>(R.id.no_pick_list_found_heading)
        //No Pick List Found
        noPickListFoundText.text =
            stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NO_ACTIVE_PICK_LIST_FOUND_MESSAGE_TEXT)
        //No Pick List Found
        noPickListHeading.text =
            stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NO_PICK_LIST_FOUND_MESSAGE_HEADING)
    }

    /**
     * Initialize Order Attributes filter
     */
    private fun initOrderAttributesFilter() {
        val orderAttributesFilterButton = requireView().findViewById<MeridianButton>(R.id.order_attributes_filter_button)

        // Submitting copies each checkbox state into the view model keyed by the checkbox tag,
        // then filters the already loaded list locally and dismisses the modal.
        orderAttributesFilterModal.orderAttributesFilterModalSubmitButton.setOnClickListener {
            VMetrics.addCounter(
                ATTRIBUTE_FILTER_APPLIED_METRIC_METHOD,
                OrdersMetricKeys.PICK_LIST_ATTRIBUTES_FILTER_APPLIED_COUNT.metricKey
            )
            for (checkBox in orderAttributesFilterModal.ordersAttributesCheckBoxList) {
                viewModel.selectOrderAttribute(
                    checkBox.tag.toString(), checkBox.isChecked
                )
            }
            buildActivePickListView(viewModel.filterCurrentPickList())
            orderAttributesFilterModal.dismiss()
        }

        // Before the modal shows, each checkbox is reset from the view model, so toggles made in
        // an earlier open without submitting are discarded.
        orderAttributesFilterButton.setOnClickListener {
            for (checkBox in orderAttributesFilterModal.ordersAttributesCheckBoxList) {
                checkBox.isChecked = viewModel.hasOrderAttribute(checkBox.tag.toString())
            }
            orderAttributesFilterModal.show()
        }
    }


    /**
     * Initialize view elements
     */
    private fun initDateRangeFilter() {
        val dateRangeSubmitButton = dateRangeModal.modalSubmitButton

        startDateInput.setOnClickListener {
            datePickerDialog(startDateInput)
        }

        endDateInput.setOnClickListener {
            datePickerDialog(endDateInput)
        }

        // Both inputs are parsed and stored before the fetch, so getActivePickLists sees the new
        // range; the result reaches the screen through pickTaskInExSDLiveData.
        dateRangeSubmitButton.setOnClickListener {
            viewModel.updateStartDateCalendar(getCalendarDateInputFromDateText(startDateInput))
            viewModel.updateEndDateCalendar(getCalendarDateInputFromDateText(endDateInput))

            dateRangeModal.dismiss()
            viewModel.getActivePickLists()
        }

        // Opening refills both inputs from the view model's calendars and revalidates, so the
        // submit button and error alert match the restored range rather than leftover edits.
        requireView().findViewById<MeridianButton>(R.id.date_filter_button).setOnClickListener {
            setDateText(startDateInput, viewModel.startDateCalendar)
            setDateText(endDateInput, viewModel.endDateCalendar)
            validateEndDateInput()
            dateRangeModal.show()
        }
    }

    /**
     * Initialize Search pickList
     */
    private fun initSearchPickList() {
        val searchPickListInput =
            requireView().findViewById<MeridianInput>(R.id.search_pick_list_input)
        searchPickListInput.setHint(stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_SEARCH_BY_PICK_LIST_ID_INPUT_PLACEHOLDER))

        // Raw input text is passed on; blank text is ignored by viewPickListDetails, though the
        // search counter is still incremented.
        textEditorExecutor.consumeOnTextEditorActionComplete(searchPickListInput.editText) {
            VMetrics.addCounter(
                SEARCH_PICK_LIST_METRIC_METHOD,
                OrdersMetricKeys.PICK_LIST_ID_SEARCH_COUNT.metricKey
            )
            viewPickListDetails(it.text.toString())
            textEditorExecutor.hideSoftKeyboard(it)
        }
    }


    /**
     * Initialize Scan Pick List button
     */
    private fun initScanPickListId() {
        val scanPickListButton = requireView().findViewById<MeridianButton>(R.id.scan_pick_list_button)
        scanPickListButton.text = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_SCAN_PICK_LIST_BUTTON_LABEL)
        scanPickListButton.setOnClickListener {
            viewModel.onActiveFragmentScanPickListButtonClick()
        }
    }

    /**
     * Start a date picker dialog for the given date EditText input.
     *
     * @param editText EditText that was clicked
     * this date picker has a max 10 day range that cannot be exceeded.
     * When the endDateText obj clicked, the min date is the initial startDateText
     * And the max date 10 days after it.
     */
    private fun datePickerDialog(editText: EditText) {
        // The dialog opens on the date currently shown in the input it was launched from.
        val dateEntryCalendar = getCalendarDateInputFromDateText(editText)
        val year = dateEntryCalendar.get(Calendar.YEAR)
        val month = dateEntryCalendar.get(Calendar.MONTH)
        val day = dateEntryCalendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            context!!,
            { _, year, month, dayOfMonth ->
                dateEntryCalendar.set(year, month, dayOfMonth)
                editText.setText(
                    DateConverter.formatEnteredDate(
                        dateEntryCalendar,
                        "MM/dd/yyyy"
                    )
                )
                validateEndDateInput()
                VMetrics.addCounter(
                    DATE_FILTER_APPLIED_METRIC_METHOD,
                    OrdersMetricKeys.PICK_LIST_DATE_FILTER_APPLIED_COUNT.metricKey
                )
            }, year, month, day
        )
        // Only the end input gets bounds: minimum is the start date and maximum is ten days later,
        // e.g. a start on the 1st allows ends from the 1st to the 11th. The start input has no
        // bounds, so moving it past the end is caught by validateEndDateInput instead.
        if (editText.id == endDateInput.id) {
            val startDateCalendar = getCalendarDateInputFromDateText(startDateInput)
            datePickerDialog.datePicker.minDate = startDateCalendar.timeInMillis
            startDateCalendar.add(Calendar.DATE, 10)
            datePickerDialog.datePicker.maxDate = startDateCalendar.timeInMillis
        }
        datePickerDialog.show()
    }

    /**
     * Validate the end date after each input to be sure it is no more than 10 days after the start date.
     * Otherwise modal submission is not enabled.
     */
    private fun validateEndDateInput() {
        val startDate = getCalendarDateInputFromDateText(startDateInput)
        val endDate = getCalendarDateInputFromDateText(endDateInput)
        // Example: start on the 1st and end on the 11th gives 864000000, exactly the limit, which
        // is allowed; an end on the 12th, or any end before the start, disables submit and shows
        // the alert.
        val timeDifference = endDate.timeInMillis - startDate.timeInMillis

        if (timeDifference > MAX_DATE_RANGE_IN_MILLI_SEC || timeDifference < 0) {
            dateRangeModal.modalSubmitButton.isEnabled = false
            endDateInput.error = ""
            dateRangeModal.showErrorAlert(
                stringTranslator.translate(
                    VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_RANGE_MODAL_ERROR_MESSAGE,
                    Pair("{numberOfDays}", "10")
                )
            )
        } else {
            endDateInput.error = null
            dateRangeModal.hideErrorAlert()
            dateRangeModal.modalSubmitButton.isEnabled = true
        }
    }


    /**
     * Updates an EditText's Text with entered date obj.
     *
     * @param editText     EditText obj to update
     * @param dateCalendar entered date obj
     */
    private fun setDateText(editText: EditText, dateCalendar: Calendar) {
        // Uses the same pattern that getCalendarDateInputFromDateText parses, so the text
        // round-trips between Calendar and input.
        editText.setText(DateConverter.formatEnteredDate(dateCalendar, "MM/dd/yyyy"))
    }


    /**
     * Get Calendar value of the date entered into a date input field.
     *
     * @param editText EditText to get the date value from
     */
    private fun getCalendarDateInputFromDateText(editText: EditText): Calendar {
        return DateConverter.getCalendarDateInputFromFormattedDate(editText.text.toString(), "MM/dd/yyyy")
    }

    /**
     * Initialize Active Pick Task observable
     */
    private fun initActivePickTaskObservable() {
        // The successful list is rendered; an error is logged and toasted, and the list on screen
        // is left as it was.
        viewModel.pickTaskInExSDLiveData.observe(viewLifecycleOwner) {
            it.peekOnSuccess { pickTaskInExSDList ->
                buildActivePickListView(pickTaskInExSDList)
            }.peekOnError { exp ->
                VLog.e("Error in fetching active pickTaskInExSD", throwable = exp)
                showErrorToast(exp.message)
            }
        }

        // Each success reported on this state triggers a fresh fetch, so the list reloads whenever
        // the view model signals it.
        viewModel.activePickListStateDataLiveData.observe(viewLifecycleOwner) {
            it.consumeOnSuccess {
                viewModel.getActivePickLists()
            }.consumeOnError { exp ->
                VLog.e("Error received from activePickListStateDataLiveData", throwable = exp)
                showErrorToast(exp.message)
            }
        }
    }

    /**
     * Build Active Pick List View
     * @param pickListExSDList List of pick task objects
     */
    private fun buildActivePickListView(pickListExSDList: List<PickTaskInExSD>) {
        // An empty result swaps the list for the empty-state layout whose texts initPickListLayout
        // set.
        if (pickListExSDList.isEmpty()) {
            pickListDetailsRecyclerView.visibility = View.GONE
            noPickListFoundLayout.visibility = View.VISIBLE
        } else {
            noPickListFoundLayout.visibility = View.GONE
            pickListDetailsRecyclerView.visibility = View.VISIBLE

            //create a layoutManager for vertical list
            if (pickListDetailsRecyclerView.adapter == null) {
                pickListDetailsRecyclerView.layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

                val activePickListDetailsParentAdapter =
                    ActivePickListDetailsParentAdapter(
                        warehouseDetails,
                        orderAttributesHelper,
                        stringTranslator
                    )

                activePickListDetailsParentAdapter.setData(pickListExSDList)
                pickListDetailsRecyclerView.adapter = activePickListDetailsParentAdapter

                activePickListDetailsParentAdapter.viewPickListDetailsMutableLiveData.observe(
                    viewLifecycleOwner
                ) {
                    it.consumeOnSuccess { pickTask ->
                        viewPickListDetails(pickTask.id!!)
                    }.consumeOnError { exp ->
                        VLog.e(
                            "Error received from viewPickListDetailsMutableLiveData",
                            throwable = exp
                        )
                        showErrorToast(exp.message)
                    }
                }
            } else {
                //if the adapter exists simply update the list of data
                (pickListDetailsRecyclerView.adapter as ActivePickListDetailsParentAdapter).setData(
                    pickListExSDList
                )
            }
        }
    }

    /**
     * View pick list details for the clicked pick list or by the searched pick list id
     * @param pickListId pick list id clicked or searched
     */
    private fun viewPickListDetails(pickListId: String) {
        // Blank or whitespace-only ids are ignored; otherwise the id is stored before
        // initiateComplete so the view model already holds it.
        if (!pickListId.isBlank()) {
            viewModel.updateClickedOrSearchedPickListId(pickListId)
            viewModel.initiateComplete()
        }
    }
}
