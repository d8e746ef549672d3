/*
 * Shows a warehouse's customer shipments as a paged list, with an optional single-day filter on
 * expected ship date. init wires up the date button, sets the translated empty-state texts and
 * subscribes to two view-model streams. A success on the state stream requests shipments from
 * index 0, and each shipments result is mapped to OrderDetails and appended to the adapter. The
 * adapter, layout manager and scroll listener are created on the first result, after which
 * scrolling requests further pages of 100. Picking a date stores it in the view model, clears the
 * list and reloads from index 0.
 */
package com.amazon.vikreta.orders.manageOrders.manageOrdersFragment

import android.app.DatePickerDialog
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.imageloader.picasso.PicassoImageLoader
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.manageOrders.ManageOrdersAdapter
import com.amazon.vikreta.orders.manageOrders.ManageOrdersOnScrollListener
import com.amazon.vikreta.orders.manageOrders.data.OrderDetails
import com.amazon.vikreta.orders.manageOrders.data.model.CustomerShipmentModel
import com.amazon.vikreta.orders.manageOrders.data.model.CustomerShipmentsInputModel
import com.amazon.vikreta.orders.manageOrders.data.model.PaginatedCustomerShipments
import com.amazon.vikreta.widgets.date.DateConverter
import org.apache.commons.lang.math.NumberUtils
import java.text.SimpleDateFormat
import java.util.Calendar

class ManageOrdersFragment: BaseFragment<ManageOrdersFragmentViewModel>() {
    override fun getContentView(): Int {
        return R.layout.manage_orders_fragment_layout
    }

    /**
     * Resolved once, on first use; throws if the activity store has no warehouse page store at
     * that moment.
     */
    private val warehouseDetails: WarehouseDetails by lazy {
        activityDataStore.warehousePageStore!!.warehouseDetails
    }

    /**
     * Both are assigned together in populatePaginatedCutomerShipments on the first result, so any
     * earlier access must go through an isInitialized check.
     */
    private lateinit var manageOrdersAdapter: ManageOrdersAdapter
    private lateinit var rvScrollListener: RVScrollListener

    /**
     * Looked up again on every access through requireView, so it can only be read while the
     * fragment's view exists.
     */
    private val noOrdersFound: ConstraintLayout
        get() = requireView().findViewById(R.id.no_orders_found_layout)

    private val manageOrdersRecyclerView: RecyclerView
        get() = requireView().findViewById(R.id.manage_orders_view)

    override fun init(view: View) {
        initDateFilter()
        initManageOrdersLayout()
        initGetCustomerShipmentsObservable()
    }

    private fun initDateFilter() {
        val dateFilterButton = requireView().findViewById<MeridianButton>(R.id.date_filter_button)
        dateFilterButton.setOnClickListener  {
            datePickerDialog()
        }
    }

    private fun initManageOrdersLayout() {
        val noOrdersFoundText: MeridianText by lazy { requireView().findViewById(R.id.no_orders_found_text) }
        val allOrdersText : MeridianText by lazy { requireView().findViewById(R.id.all_orders_text) }

        val noOrdersFoundMessage = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NO_ORDERS_FOUND_MESSAGE_TEXT)
        noOrdersFoundText.text = noOrdersFoundMessage

        val allOrders = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_SEARCH_BAR_ALL_ORDERS_TEXT)
        allOrdersText.text = allOrders

        // Starts in the empty state; the list is shown only once a result holds at least one
        // order.
        manageOrdersRecyclerView.visibility = View.GONE
        noOrdersFound.visibility = View.VISIBLE

    }

    private fun initGetCustomerShipmentsObservable() {

        // A success here starts the first page load from index 0; an error is logged and its
        // message is shown as a toast.
        viewModel.manageOrdersStateDataLiveData.observe(viewLifecycleOwner, Observer { result ->
            result.peekOnSuccess { getListOfOrders(0) }
                .peekOnError { error->  VLog.e("Error in fetching customer shipments", throwable = error)
                    showErrorToast(error.message)
                }
        })


        // Each result is appended to the adapter rather than replacing its contents, so a fresh
        // load only starts clean after the date listener clears the adapter.
        viewModel.customerShipmentsSingleLiveEvent.observe(viewLifecycleOwner, Observer { result ->
            result.peekOnSuccess { customerShipments -> populatePaginatedCutomerShipments(customerShipments)
            }
                .peekOnError { error -> VLog.e("Error in populating customer shipments to adapter", throwable = error)
                    showErrorToast(error.message)
                }
        })
    }

    private fun buildOrdersData(paginatedCustomerShipments: PaginatedCustomerShipments): List<OrderDetails> {
        return paginatedCustomerShipments.customerShipments.map { customerShipment ->
            buildCustomerShipmentItem(customerShipment, paginatedCustomerShipments)
        }
    }

    /**
     * Throws if orderId or displayableSalesChannel is null. Other nulls fall back: status becomes
     * empty text, units become 0, and a missing ship date becomes 0 seconds, still formatted in
     * the warehouse time zone. The image URL is the first line item's eskuId looked up in
     * eskusToImageUrls. It is null if the map, the line items or the eskuId is missing, or if the
     * map has no entry for that id.
     */
    private fun buildCustomerShipmentItem(customerShipmentModel: CustomerShipmentModel, paginatedCustomerShipments: PaginatedCustomerShipments): OrderDetails {
        return OrderDetails (
            orderId = customerShipmentModel.orderId!!,
            status = customerShipmentModel.status ?: "",
            channel = customerShipmentModel.displayableSalesChannel!!.salesChannel,
            // expected ship date is in seconds
            shipBy = SimpleDateFormat(MOMENT_FORMAT).format(warehouseDetails.convertToWarehouseTimezone((customerShipmentModel.expectedShipDate ?: 0L) * 1000).time),
            quantity = customerShipmentModel.units ?: 0,
            imageUrl = paginatedCustomerShipments.eskusToImageUrls?.let { eskusToImageUrl -> customerShipmentModel.lineItems?.get(0)?.eskuId?.let { eskuId -> eskusToImageUrl.get(eskuId) } }
        )
    }

    private fun populatePaginatedCutomerShipments(paginatedCustomerShipments: PaginatedCustomerShipments) {
        val listOfOrdersData = buildOrdersData(paginatedCustomerShipments)
        // An empty page leaves visibility as it is, so an empty later page keeps the earlier rows
        // on screen.
        if (listOfOrdersData.isNotEmpty()) {
            noOrdersFound.visibility = View.GONE
            manageOrdersRecyclerView.visibility = View.VISIBLE
        }
        if (manageOrdersRecyclerView.adapter == null) {
            manageOrdersAdapter = ManageOrdersAdapter(stringTranslator, PicassoImageLoader(requireContext()))
            manageOrdersRecyclerView.adapter = manageOrdersAdapter

            val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            manageOrdersRecyclerView.layoutManager = llm

            rvScrollListener = RVScrollListener(this@ManageOrdersFragment, llm)
            manageOrdersRecyclerView.addOnScrollListener(rvScrollListener)
        }

        // The item count before the append is the first inserted position: with 100 rows shown and
        // 100 added, positions 100 to 199 are announced.
        val lastTime = manageOrdersAdapter.itemCount
        manageOrdersAdapter.addData(listOfOrdersData)
        manageOrdersAdapter.notifyItemRangeInserted(lastTime, listOfOrdersData.size)
    }

    /**
     * startIndex is an offset into the result set, and each request asks for 100 shipments, the
     * same page size RVScrollListener multiplies by.
     */
    private fun getListOfOrders(startIndex: Int) {
        VLog.i("List of orders fetched by warehouse: ", warehouseDetails.warehouseId)
        if (viewModel.isDateFilterSelected()) {
            // Counted on every filtered request, including scroll page loads, not only when a date
            // is picked. The end bound is start + 86400 - 1, so for a start of S the range is S to
            // S + 86399 and the next day's first second is excluded.
            VMetrics.addCounter(DATE_FILTER_APPLIED_METRIC_METHOD, OrdersMetricKeys.MANAGE_ORDERS_DATE_FILTER_APPLIED_COUNT.metricKey)
            // range covers the whole selected day
            viewModel.getCustomerShipments(
                CustomerShipmentsInputModel(
                    numberShipments = 100,
                    startShipmentIndex = startIndex,
                    startExSDInSeconds = getStartExSDInSeconds(),
                    endExSDInSeconds = getStartExSDInSeconds() +SECONDS_IN_DAY - NumberUtils.LONG_ONE))
        } else {
            viewModel.getCustomerShipments(CustomerShipmentsInputModel(numberShipments = 100, startShipmentIndex = startIndex))

        }

    }

    /**
     * Only the year, month and day of the stored calendar are used, so the time of day the picker
     * leaves on it has no effect.
     */
    private fun getStartExSDInSeconds() : Long {
        val selectedDateCalendar = viewModel.getSelectedDateCalendar()
        return DateConverter.getStartDateTimeInSeconds(
            selectedDateCalendar.get(Calendar.YEAR),
            selectedDateCalendar.get(Calendar.MONTH),
            selectedDateCalendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * The picker opens on today's date in the warehouse time zone. selectedDateCalendar is the
     * same Calendar instance as systemDateTime, so setting the picked date keeps the current time
     * of day on it. Calendar and DatePickerDialog both use zero-based months, so the values pass
     * through unchanged.
     */
    private fun datePickerDialog() {
        val systemTimeInMillis = System.currentTimeMillis()
        val systemDateTime = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(systemTimeInMillis)

        val currentYear = systemDateTime.get(Calendar.YEAR)
        val currentMonth = systemDateTime.get(Calendar.MONTH)
        val currentDay = systemDateTime.get(Calendar.DAY_OF_MONTH)

        val selectedDateCalendar = systemDateTime

        val listener = DatePickerDialog.OnDateSetListener { _ , year, month, dayOfMonth ->
            selectedDateCalendar.set(year, month, dayOfMonth)
            viewModel.updateSelectedDateCalendar(selectedDateCalendar)
            // The adapter and scroll listener exist only after the first shipments result, so
            // they are reset only if initialised. The view then returns to the empty state and
            // reloads from offset 0.
            if (::manageOrdersAdapter.isInitialized) {
                manageOrdersAdapter.clearData()
                manageOrdersAdapter.notifyDataSetChanged()
                rvScrollListener.resetListener()
            }
            manageOrdersRecyclerView.visibility = View.GONE
            noOrdersFound.visibility = View.VISIBLE

            getListOfOrders(0)
        }
        DatePickerDialog(requireContext(), listener, currentYear, currentMonth, currentDay).show()
    }

    /**
     * A nested class that calls the fragment's private getListOfOrders. currentPage counts from 1,
     * so page 1 maps to index 0 and page 3 to index 200.
     */
    class RVScrollListener(val manageOrdersFragment: ManageOrdersFragment, val llm: LinearLayoutManager) : ManageOrdersOnScrollListener(llm) {
        override fun onLoadMore(currentPage: Int) {
            manageOrdersFragment.getListOfOrders((currentPage - 1) * 100)
        }
    }

    companion object {
        /**
         * Two-digit day, short month name, four-digit year and 12-hour time with an AM/PM marker;
         * SimpleDateFormat applies the default locale.
         */
        const val MOMENT_FORMAT = "dd MMM yyyy hh:mma"
        /**
         * 86400, used to derive the inclusive end bound of the filtered day.
         */
        const val SECONDS_IN_DAY = 24 * 60 * 60
        const val DATE_FILTER_APPLIED_METRIC_METHOD = "manageOrdersFragmentDateFilterApplied"
    }

}
