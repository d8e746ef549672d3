/*
 * Shows one pick list: a header with its id, order count, ship-out time, attributes and unit
 * totals, and below it the items grouped by zone and container. init sets up labels and hides
 * sections, then observes two view model streams: a success on the state stream fills the id and
 * starts the pick list and bin load, and a success on that load fills the header and hands the
 * grouped items to the adapter. The adapter sends picked quantities back through
 * itemPickedQuantityLiveData, which the header adds to a running picked total. The finish button
 * records a metric and asks the view model to complete.
 */
package com.amazon.vikreta.orders.pick.details

import android.graphics.Color
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.ui.ColorValues
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.data.model.BinItemDetailsList
import com.amazon.vikreta.orders.pick.data.model.PickTask
import com.amazon.vikreta.orders.pick.details.adapters.PickListDetailsParentAdapter
import com.amazon.vikreta.orders.pick.details.data.ZoneBinDetails
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import com.amazon.vikreta.widgets.date.DateConverter

import javax.inject.Inject
import javax.inject.Named

import org.apache.commons.lang3.time.DateUtils

class PickListDetailsFragment : BaseFragment<PickListDetailsFragmentViewModel>() {

    /**
     * Resolved lazily on first use, so the activity's warehouse page store must be set before a
     * ship-out time is formatted or the adapter is built; a null store throws here.
     */
    private val warehouseDetails: WarehouseDetails by lazy {
        activityDataStore.getWarehousePageStore()!!.warehouseDetails
    }

    /**
     * Shared with the adapter as the channel for picked-quantity amounts; each success value is
     * added to the picked total shown in the header.
     */
    val itemPickedQuantityLiveData = MutableLiveData<LiveDataEvent<Int>>()

    @Inject
    @Named("imageLoader.picasso")
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var orderAttributesHelper: OrderAttributesHelper

    companion object {
        private const val FINISH_BUTTON_CLICK_METRIC_METHOD = "pickListDetailsFinishButtonClick"
    }

    /**
     * Layout setup runs before the observers are attached, so sections are hidden and labels are
     * set before any data can arrive.
     */
    override fun init(view: View) {
        initLayout()
        initViewModelObservers()
    }

    override fun getContentView(): Int = R.layout.pick_list_details_fragment_layout

    private fun initViewModelObservers() {
        viewModel.pickListDetailsFragmentStateDataLiveData.observe(viewLifecycleOwner) { dataEvent ->
            dataEvent.peekOnSuccess {
                // The id is shown before the load is started; the second stream then fills the
                // rest of the screen.
                fillPickListId()
                viewModel.loadPickListAndBinDetailsDetails()
            }.peekOnError {
                VLog.e("Error from pickListDetailsFragmentStateDataLiveData ", throwable = it)
                showErrorToast(it.message)
            }
        }

        viewModel.pickListAndBinDetailsDetailsLiveData.observe(viewLifecycleOwner) { dataEvent ->
            dataEvent.consumeOnSuccess {
                // The header is filled before the list is built, so the picked counter observer
                // exists before the adapter can send amounts through the shared LiveData.
                initializeShipmentInfo(it.pickListDetails.pickList, it.binItemDetailsList)
                buildPickListDetailsView(it.binItemDetailsList)
            }.consumeOnError {
                VLog.e("Exception in loading pick list and bin items details", throwable = it)
                showErrorToast(it.message)
            }
        }
    }

    private fun initLayout() {
        initShipmentInfo()

        // Starts hidden; initializeShipmentInfo reveals it once a loaded task's status is not
        // "COMPLETED", and nothing here hides it again.
        finishButton.visibility = View.GONE
        finishButton.text = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_FINISH_BUTTON_LABEL)
        finishButton.setOnClickListener {
            VMetrics.addCounter(
                FINISH_BUTTON_CLICK_METRIC_METHOD,
                OrdersMetricKeys.PICK_LIST_DETAILS_FINISH_BUTTON_CLICK_COUNT.metricKey
            )
            viewModel.initiateComplete()
        }

        // Stays hidden until fillPickListId runs on a state success.
        pickListIdLayout.visibility = View.GONE

        view!!.findViewById<MeridianText>(R.id.id_label).text =
            stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_PICK_LIST_ID_LABEL)
    }

    private fun initShipmentInfo() {
        pickListDetailsLayout.visibility = View.GONE

        val ordersLabel = view!!.findViewById<MeridianText>(R.id.orders_label)
        val shipOutTimeLabel = view!!.findViewById<MeridianText>(R.id.ship_out_time_label)
        val attributesLabel = view!!.findViewById<MeridianText>(R.id.attributes_label)

        ordersLabel.text = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NUMBER_OF_ORDERS_LABEL)
        shipOutTimeLabel.text = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_SHIP_OUT_TIME_LABEL)
        attributesLabel.text = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ATTRIBUTE_LABEL)
    }

    private fun fillPickListId() {
        pickListIdText.text = viewModel.getPickListId()
        pickListIdLayout.visibility = View.VISIBLE
    }

    /**
     * Each getter runs findViewById on every access instead of caching, and throws if the fragment
     * has no view, so these are only usable while the view exists.
     */
    private val finishButton get() = view!!.findViewById<MeridianButton>(R.id.finish_button)
    private val pickListIdLayout get() = view!!.findViewById<ConstraintLayout>(R.id.id_layout)
    private val pickListIdText get() = view!!.findViewById<MeridianText>(R.id.id_text)
    private val pickListDetailsRecyclerView get() = view!!.findViewById<RecyclerView>(R.id.details_recycler_view)
    private val pickListDetailsLayout get() = view!!.findViewById<CoordinatorLayout>(R.id.details_coordinator_layout)

    private fun initializeShipmentInfo(pickTask: PickTask, binItemDetailsList: BinItemDetailsList) {

        // Exact string match; any other status, including null, shows the button.
        if (pickTask.status != "COMPLETED") {
            finishButton.visibility = View.VISIBLE
        }

        pickListDetailsLayout.visibility = View.VISIBLE

        val ordersText = view!!.findViewById<MeridianText>(R.id.orders_text)
        val shipOutTimeText = view!!.findViewById<MeridianText>(R.id.ship_out_time_text)
        val attributesText = view!!.findViewById<MeridianText>(R.id.attributes_text)

        val unitsLabel = view!!.findViewById<MeridianText>(R.id.shipments_units_label)
        val pickedLabel = view!!.findViewById<MeridianText>(R.id.shipments_picked_label)
        val packedLabel = view!!.findViewById<MeridianText>(R.id.shipments_packed_label)
        val cancelledLabel = view!!.findViewById<MeridianText>(R.id.shipments_cancelled_label)

        val unitsQuantityText = view!!.findViewById<MeridianText>(R.id.shipments_units_quantity)
        val pickedQuantityText = view!!.findViewById<MeridianText>(R.id.shipments_picked_quantity)
        val packedQuantityText = view!!.findViewById<MeridianText>(R.id.shipments_packed_quantity)
        val cancelledQuantityText = view!!.findViewById<MeridianText>(R.id.shipments_cancelled_quantity)

        attributesText.text =
            orderAttributesHelper.getOrderAttributesTag(
                pickTask.attributes.hasFastTrackOrders,
                pickTask.attributes.hasGiftOrders,
                pickTask.attributes.hasHazmatOrders,
                pickTask.attributes.hasSingleOrders
            ).joinToString()

        // A null order count shows as empty text rather than the word null.
        ordersText.text = "${pickTask.attributes.numberOfOrders ?: ""}"
        // The expected ship epoch is in seconds
        shipOutTimeText.text = getPickListTime((pickTask.expectedShipEpoch ?: 0L) * 1000L)

        val items = binItemDetailsList.binItems.map { it.binItem }

        var totalPickedQuantity: Int
        // Each total treats a null per-item quantity as 0 and spans all bin items across every
        // zone, e.g. cancelled quantities 2, null and 1 give 3.
        val totalCancelledQuantity = items.map { it.cancelledQuantity ?: 0 }.sum()
        val totalPackedQuantity = items.map { it.packedQuantity ?: 0 }.sum()
        val totalToBePickedQuantity = items.map { it.toBePickedQuantity ?: 0 }.sum()

        cancelledLabel.text = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NUMBER_OF_CANCELLED_UNITS_LABEL)
        cancelledQuantityText.text = "$totalCancelledQuantity"
        // The red color is applied only when at least one unit is cancelled.
        if (totalCancelledQuantity > 0) cancelledQuantityText.setTextColor(Color.parseColor(ColorValues.MERIDIANRED500.hexValue))

        packedLabel.text = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NUMBER_OF_PACKED_UNITS_LABEL)
        packedQuantityText.text = "$totalPackedQuantity"

        unitsLabel.text = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_TOTAL_NUMBER_OF_UNITS_LABEL)
        unitsQuantityText.text = "$totalToBePickedQuantity"

        pickedLabel.text = stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NUMBER_OF_PICKED_UNITS_LABEL)
        // The picked count starts at 0 on every load and grows only from amounts the adapter
        // sends, not from the item data.
        totalPickedQuantity = 0
        pickedQuantityText.text = "$totalPickedQuantity"

        // Each observer captures its own totalPickedQuantity local, so removing earlier observers
        // keeps a reload from leaving an older observer that writes its own stale total into the
        // same text view.
        itemPickedQuantityLiveData.removeObservers(viewLifecycleOwner)
        itemPickedQuantityLiveData.observe(viewLifecycleOwner) { dataEvent ->
            dataEvent.consumeOnSuccess {
                totalPickedQuantity += it
                pickedQuantityText.text = "$totalPickedQuantity"
            }.consumeOnError {
                VLog.e("Error in itemPickedQuantityLiveData", throwable = it)
                showErrorToast(it.message)
            }
        }

        shipOutTimeText.text = getPickListTime((pickTask.expectedShipEpoch ?: 0L) * 1000L)
    }

    /**
     * Returns an empty string for 0; otherwise it converts the ship-out time and the current time
     * to the warehouse timezone and labels it as today or tomorrow with a translated word and a
     * 12-hour time, e.g. "Today, 03:15 PM", or falls back to weekday, month, day and time.
     */
    private fun getPickListTime(shipOutEpochInMillis: Long): String {
        if (shipOutEpochInMillis == 0L) return ""

        val nowEpochInMillis = System.currentTimeMillis()

        val shipOutTime = warehouseDetails.convertToWarehouseTimezone(shipOutEpochInMillis)
        // The current time and the time 24 hours ahead use the WithoutMFNCheck conversion, while
        // the ship-out time uses convertToWarehouseTimezone.
        val nowTime = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(nowEpochInMillis)
        // 86,400,000 ms is 24 hours; mnwTime falls on the next calendar day in the warehouse
        // timezone and is used to detect a ship-out tomorrow.
        val mnwTime = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(nowEpochInMillis + 86400000L)

        // Today is checked first, so a ship-out on the current day never gets the tomorrow label.
        return when {
            DateUtils.isSameDay(shipOutTime, nowTime) -> String.format(
                "%s, %s",
                stringTranslator.translate(
                    VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_TODAY_TEXT
                ),
                DateConverter.formatEnteredDate(shipOutTime, "hh:mm aa")
            )
            DateUtils.isSameDay(shipOutTime, mnwTime) -> String.format(
                "%s, %s",
                stringTranslator.translate(
                    VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_TOMORROW_TEXT
                ),
                DateConverter.formatEnteredDate(shipOutTime, "hh:mm aa")
            )
            else -> DateConverter.formatEnteredDate(shipOutTime, "EEEE MMM dd, hh:mm aa")
        }
    }

    private fun buildPickListDetailsView(binItemDetailsList: BinItemDetailsList) {
        // Items sharing a zone and container id fall into one group; the groups are sorted by the
        // string form of ZoneBinDetails, so display order follows that text, not the load order.
        val zoneBinDetailsToBinItems = binItemDetailsList.binItems.groupBy {
            ZoneBinDetails(it.binItem.zone, it.binItem.containerId)
        }.toSortedMap(compareBy { it.toString() })

        // An empty item list leaves any existing adapter content unchanged.
        if (zoneBinDetailsToBinItems.isNotEmpty()) {
            // The adapter is created only once; later loads call setData on it, so the layout
            // manager and the shared LiveData it was given stay in place.
            if (pickListDetailsRecyclerView.adapter == null) {
                // The adapter gets the view lifecycle owner and itemPickedQuantityLiveData, which
                // link its picked amounts to the header's running total.
                val detailsParentAdapter = PickListDetailsParentAdapter(
                    stringTranslator,
                    warehouseDetails.isOMSWarehouseType(),
                    imageLoader,
                    viewLifecycleOwner,
                    itemPickedQuantityLiveData
                )

                pickListDetailsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                // Data is set before the adapter is attached, so the RecyclerView's first layout
                // already has the grouped items.
                detailsParentAdapter.setData(zoneBinDetailsToBinItems)
                pickListDetailsRecyclerView.adapter = detailsParentAdapter
            } else {
                (pickListDetailsRecyclerView.adapter as PickListDetailsParentAdapter).setData(zoneBinDetailsToBinItems)
            }
        }
    }
}
