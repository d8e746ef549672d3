/*
 * Shows completed pick lists and lets the user filter them by start date and order attributes,
 * search or scan a pick list id, and open a list. init wires every control once the view exists.
 * Each filter change is written into the view model, and the view model is then asked to reload
 * through getCompletedPickLists. Results come back through pickTaskInExSDLiveData and are drawn by
 * buildCompletedPickListView, which switches between the recycler and an empty-state layout.
 * Opening a list stores its id on the view model before initiateComplete, and a success on
 * completedPickListStateDataLiveData triggers another reload.
 */
package com.amazon.vikreta.orders.pick.completed

import android.app.DatePickerDialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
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
import com.amazon.vikreta.orders.pick.completed.adapter.CompletedPickListsAdapter
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesFilterModal
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper
import java.util.Calendar
import javax.inject.Inject

class CompletedPickListFragment : BaseFragment<CompletedPickListFragmentViewModel>() {

    @Inject
    lateinit var orderAttributesHelper: OrderAttributesHelper

    @Inject
    lateinit var textEditorExecutor: TextEditorExecutor

    /**
     * Resolved on first access and then kept. It throws if the activity's warehouse page store is
     * null, so it must not be read before that store is set.
     */
    private val warehouseDetails: WarehouseDetails by lazy {
        activityDataStore.warehousePageStore!!.warehouseDetails
    }

    /**
     * Built once per fragment instance on first use and then reused, so checkbox state lives
     * across shows. It needs an attached context. A null attribute list from the warehouse is
     * passed in as an empty list.
     */
    val orderAttributesFilterModal: OrderAttributesFilterModal by lazy {
        OrderAttributesFilterModal(
            warehouseDetails.orderAttributes ?: emptyList(), context!!,
            stringTranslator
        )
    }

    /**
     * Looked up on each access rather than cached, so it throws if the view has not been created
     * yet or has already been destroyed.
     */
    private val noPickListFoundLayout: ConstraintLayout
        get() = view!!.findViewById(R.id.no_pick_list_found_layout)

    private val pickListDetailsRecyclerView: RecyclerView
        get() = view!!.findViewById(R.id.pick_list_view)

    override fun getContentView(): Int = R.layout.active_pick_list_fragment_layout

    /**
     * Runs with the inflated view. Every init step reads its controls through view!!, so none of
     * them can run before inflation.
     */
    override fun init(view: View) {
        initDateRangeFilter()
        initSearchPickList()
        initScanPickListId()
        initOrderAttributesFilter()
        initPickListLayout()
        initCompletedPickTaskObservable()
    }

    private fun initSearchPickList() {
        val searchPickListInput = view!!.findViewById<MeridianInput>(R.id.search_pick_list_input)
        searchPickListInput.setHint(
            stringTranslator.translate(
                OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_SEARCH_BY_PICK_LIST_ID_INPUT_PLACEHOLDER
            )
        )
        // Runs when the keyboard action completes. It counts the search, tries to open the typed
        // id (viewPickListDetails ignores a blank entry) and hides the keyboard in either case.
        textEditorExecutor.consumeOnTextEditorActionComplete(searchPickListInput.editText) {
            VMetrics.addCounter(
                SEARCH_PICK_LIST_METRIC_METHOD,
                OrdersMetricKeys.PICK_LIST_ID_SEARCH_COUNT.metricKey
            )
            viewPickListDetails(it.text.toString())
            textEditorExecutor.hideSoftKeyboard(it)
        }
    }

    private fun initScanPickListId() {
        val scanPickListBtn = view!!.findViewById<MeridianButton>(R.id.scan_pick_list_button)
        scanPickListBtn.text = stringTranslator.translate(
            OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_SCAN_PICK_LIST_BUTTON_LABEL
        )

        // Only notifies the view model; the fragment does no scanning itself.
        scanPickListBtn.setOnClickListener {
            viewModel.onCompletedFragmentScanPickListButtonClick()
        }
    }

    private fun initPickListLayout() {
        view!!.findViewById<MeridianText>(R.id.no_pick_list_found_text)
            .text =
            stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NO_COMPLETED_PICK_LIST_FOUND_MESSAGE_TEXT)
        view!!.findViewById<MeridianText>(R.id.no_pick_list_found_heading)
            .text = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NO_PICK_LIST_FOUND_MESSAGE_HEADING)
    }

    private fun initOrderAttributesFilter() {
        val orderAttrBtn = view!!.findViewById<MeridianButton>(R.id.order_attributes_filter_button)

        // Each checkbox's tag is the attribute key, sent with its checked state, so both newly
        // ticked and cleared attributes reach the view model. The list is then reloaded with the
        // new selection and the modal closes.
        orderAttributesFilterModal.orderAttributesFilterModalSubmitButton.setOnClickListener {
            VMetrics.addCounter(
                ATTRIBUTE_FILTER_APPLIED_METRIC_METHOD,
                OrdersMetricKeys.PICK_LIST_ATTRIBUTES_FILTER_APPLIED_COUNT.metricKey
            )
            orderAttributesFilterModal.ordersAttributesCheckBoxList.forEach { checkbox ->
                viewModel.selectOrderAttribute(checkbox.tag.toString(), checkbox.isChecked)
            }
            viewModel.getCompletedPickLists()
            orderAttributesFilterModal.dismiss()
        }

        // Before showing, the checkboxes are reset from the view model's selection. This discards
        // any ticks left from an earlier show that was dismissed without submitting.
        orderAttrBtn.setOnClickListener {
            orderAttributesFilterModal.ordersAttributesCheckBoxList.forEach { checkbox ->
                checkbox.isChecked = viewModel.hasOrderAttribute(checkbox.tag.toString())
            }
            orderAttributesFilterModal.show()
        }
    }

    private fun buildCompletedPickListView(pickListExSDList: List<PickTaskInExSD>) {
        // An empty result hides the recycler and shows the no-pick-list message instead.
        if (pickListExSDList.isEmpty()) {
            pickListDetailsRecyclerView.visibility = View.GONE
            noPickListFoundLayout.visibility = View.VISIBLE
        } else {
            noPickListFoundLayout.visibility = View.GONE
            pickListDetailsRecyclerView.visibility = View.VISIBLE
            // The layout manager, adapter and click observer are set up only on the first
            // non-empty result. Later results only replace the adapter's data, which keeps a
            // single observer on the adapter's click LiveData.
            if (pickListDetailsRecyclerView.adapter == null) {
                pickListDetailsRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                val adapter = CompletedPickListsAdapter(orderAttributesHelper, this.stringTranslator)
                adapter.setData(pickListExSDList)
                pickListDetailsRecyclerView.adapter = adapter
                adapter.viewPickListDetailsMutableLiveData.observe(viewLifecycleOwner, Observer { event ->
                        event.consumeOnSuccess {
                            // Throws if the clicked item's id is null.
                            viewPickListDetails(it.id!!)
                        }
                        event.consumeOnError {
                            showErrorToast(it.message)
                        }
                    })
            } else {
                (pickListDetailsRecyclerView.adapter as CompletedPickListsAdapter).setData(pickListExSDList)
            }
        }
    }

    private fun viewPickListDetails(pickListId: String) {
        // Blank or whitespace-only input, such as "  " from the search box, does nothing.
        // Otherwise the id is stored before initiateComplete, which relies on it.
        if (!pickListId.isBlank()) {
            viewModel.updateClickedOrSearchedPickListId(pickListId)
            viewModel.initiateComplete()
        }
    }

    private fun initDateRangeFilter() {
        val dateFilterBtn = view!!.findViewById<MeridianButton>(R.id.date_filter_button)
        dateFilterBtn.setOnClickListener { datePickerDialog() }
    }

    private fun datePickerDialog() {
        // The dialog opens on the current start date. The same Calendar object is changed in the
        // listener and handed back to the view model.
        val startDateCalendar = viewModel.getStartDateCalendar()
        val year = startDateCalendar.get(Calendar.YEAR)
        val month = startDateCalendar.get(Calendar.MONTH)
        val day = startDateCalendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(
            context!!,
            DatePickerDialog.OnDateSetListener { _, year1, month1, dayOfMonth ->
                startDateCalendar.set(
                    year1,
                    month1,
                    dayOfMonth
                )
                // The dialog's month is zero-based like Calendar.MONTH, so it is stored as given;
                // for example, picking March gives month1 = 2. The filter is saved before the
                // reload so the reload uses it.
                VMetrics.addCounter(
                    DATE_FILTER_APPLIED_METRIC_METHOD,
                    OrdersMetricKeys.PICK_LIST_DATE_FILTER_APPLIED_COUNT.metricKey
                )
                viewModel.updateStartDateCalendar(startDateCalendar)
                viewModel.getCompletedPickLists()
            }, year, month, day
        )
        datePickerDialog.show()
    }

    private fun initCompletedPickTaskObservable() {
        // On success the list is drawn; on an error the error is logged and shown as a toast.
        viewModel.pickTaskInExSDLiveData.observe(viewLifecycleOwner,
            Observer { event ->
                event.consumeOnSuccess {
                    buildCompletedPickListView(it)
                }
                    .consumeOnError {
                        VLog.e("Error in fetching completed pickTaskInExSD", throwable = it)
                        showErrorToast(it.message)
                    }
            })

        // A successful completion reloads the list with the current filters, so it reflects the
        // change.
        viewModel.completedPickListStateDataLiveData.observe(viewLifecycleOwner,
            Observer { event ->
                event.consumeOnSuccess {
                    viewModel.getCompletedPickLists()
                }
                    .consumeOnError {
                        VLog.e("Error in completePickListStateDataLiveData", throwable = it)
                        showErrorToast(it.message)
                    }
            }
        )
    }

    /**
     * Method names under which the fragment's VMetrics counters are recorded.
     */
    companion object {
        private const val DATE_FILTER_APPLIED_METRIC_METHOD = "completePickListFragmentDateFilterApplied"

        private const val ATTRIBUTE_FILTER_APPLIED_METRIC_METHOD = "completePickListFragmentAttributeFilterApplied"

        private const val SEARCH_PICK_LIST_METRIC_METHOD = "completePickListFragmentSearchPickList"
    }
}
