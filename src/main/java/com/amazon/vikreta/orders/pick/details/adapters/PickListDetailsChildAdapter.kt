/*
 * Binds one row per bin item of a pick list into a RecyclerView, showing title, SKU, total
 * quantity, packed and cancelled counts, an image and a pick checkbox. setData replaces both the
 * item list and the set of checked row positions, then redraws every row; onBindViewHolder reads
 * both collections by position. Ticking or unticking a checkbox updates that shared set, records a
 * counter metric and posts an ItemPickedDetails event with parentIndex, the row position, the new
 * state and the remaining quantity, so an observer can follow picks across several pick lists.
 * Rows with nothing left to pick are shown checked and disabled.
 */
package com.amazon.vikreta.orders.pick.details.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.badge.MeridianBadge
import com.amazon.meridian.checkbox.MeridianCheckbox
import com.amazon.meridian.divider.MeridianDivider
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader
import com.amazon.vikreta.mobilecore.imageloader.ImageLoaderData
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import com.amazon.vikreta.mobilecore.ui.ColorValues
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.data.model.BinItemShipmentDetails
import com.amazon.vikreta.orders.pick.details.data.ItemPickedDetails
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds

/**
 *  Constructor
 * @param parentIndex index of the pick list
 * @param stringTranslator
 * @param itemPickedDetailsLiveData
 * @usage to display each items details for the picklist details screen
 */
class PickListDetailsChildAdapter constructor(
    private val parentIndex: Int,
    private val stringTranslator: StringTranslator,
    private val imageLoader: ImageLoader,
    private val itemPickedDetailsLiveData: MutableLiveData<LiveDataEvent<ItemPickedDetails>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list of rows, filled by setData, so later changes to the caller's list do
     * not change what is bound until setData runs again.
     */
    private val binItemShipmentDetailsList = mutableListOf<BinItemShipmentDetails>()
    /**
     * Adapter positions of checked rows, not item identifiers, so they stay meaningful only while
     * the row order set by setData is unchanged.
     */
    private val itemPicked = hashSetOf<Int>()

    companion object {
        private const val CHECK_BOX_SELECTED_METRIC_METHOD = "itemCheckBoxSelected"
        private const val CHECK_BOX_UNSELECTED_METRIC_METHOD = "itemCheckBoxUnSelected"
    }

    /**
     * sets the data to populate the recyclers with the details of the pick list details to be displayed
     * @param itemPicked the hashset that hold the list of checked items
     * @param binItemShipmentDetailsList the list of details of the items to be displayed.
     */
    fun setData(binItemShipmentDetailsList: List<BinItemShipmentDetails>, itemPicked: HashSet<Int>) {
        // Both collections are cleared before refilling so that positions checked in an earlier
        // list cannot mark rows of the new list as checked.
        this.binItemShipmentDetailsList.clear()
        this.itemPicked.clear()
        this.binItemShipmentDetailsList.addAll(binItemShipmentDetailsList)
        this.itemPicked.addAll(itemPicked)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pick_list_details_item_layout, parent, false)
        )
    }

    override fun getItemCount() = binItemShipmentDetailsList.size

    override fun onBindViewHolder(cellHolder: RecyclerView.ViewHolder, position: Int) =
        (cellHolder as ListViewHolder).run {
            // The divider is hidden under the last row only; both branches set it because recycled
            // holders keep the visibility of their previous row.
            if (position == itemCount - 1) {
                itemDetailsDivider.visibility = View.INVISIBLE
            } else {
                itemDetailsDivider.visibility = View.VISIBLE
            }
            val binItemShipmentDetails = binItemShipmentDetailsList[position]
            // Missing quantities count as 0. For example, 5 to be picked, 2 packed and 1 cancelled
            // leaves 2 to pick, while 3 packed and 2 cancelled leaves 0 and marks the row as done.
            // The badge below shows the full 5, not the remainder.
            val skuQuantity = binItemShipmentDetails.binItem.toBePickedQuantity ?: 0
            val itemPacked = binItemShipmentDetails.binItem.packedQuantity ?: 0
            val itemCancelled = binItemShipmentDetails.binItem.cancelledQuantity ?: 0
            val quantityToBePicked = skuQuantity - itemPacked - itemCancelled
            itemName.text = binItemShipmentDetails.binItem.title
            // The wsku is shown when present, and the msku only when the wsku is null.
            itemSkuText.text = binItemShipmentDetails.binItem.wsku ?: binItemShipmentDetails.binItem.msku
            itemSkuLabel.text = formatLabel(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_MSKU_LABEL)
            skuQuantityBadge.run {
                value = skuQuantity
                type = MeridianBadge.Type.NEUTRAL
            }
            skuQuantityLabel.text =
                formatLabel(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_SKU_QUANTITY_TEXT)
            skuPackedLabel.text =
                formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NUMBER_OF_PACKED_UNITS_LABEL)
            skuCancelledLabel.text =
                formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NUMBER_OF_CANCELLED_UNITS_LABEL)
            skuPackedQuantity.text = "$itemPacked"
            skuCancelledQuantity.text = "$itemCancelled"
            // Red only when at least one unit is cancelled; otherwise the colour captured when the
            // holder was created is restored, since a recycled holder may still be red.
            if (itemCancelled > 0)
                skuCancelledQuantity.setTextColor(Color.parseColor(ColorValues.MERIDIANRED500.hexValue))
            else
                skuCancelledQuantity.setTextColor(defaultCancelledColors)
            imageLoader.loadIntoImageView(ImageLoaderData(binItemShipmentDetails.binItem.imageUrl, itemImage))
            // With nothing left to pick, the row and every child view are disabled and the
            // checkbox is forced on; otherwise all are re-enabled and the checkbox follows
            // itemPicked.
            if (quantityToBePicked == 0) {
                itemDetailsLayout.isEnabled = false
                pickItemCheckbox.isChecked = true
                for (i in 0 until itemDetailsLayout.childCount) {
                    itemDetailsLayout.getChildAt(i).isEnabled = false
                }
            } else {
                itemDetailsLayout.isEnabled = true
                for (i in 0 until itemDetailsLayout.childCount) {
                    itemDetailsLayout.getChildAt(i).isEnabled = true
                }
                pickItemCheckbox.isChecked = itemPicked.contains(position)
            }
            // Each bind replaces the listener, and the new one captures this bind's position and
            // quantityToBePicked.
            pickItemCheckbox.setOnCheckedChangeListener(object : MeridianCheckbox.OnCheckedChangeListener {
                override fun onCheckedChanged(checkbox: MeridianCheckbox, isChecked: Boolean) {
                    if (isChecked) {
                        VMetrics.addCounter(
                            CHECK_BOX_SELECTED_METRIC_METHOD,
                            OrdersMetricKeys.PICK_LIST_DETAILS_ITEM_CHECKBOX_SELECTED_COUNT.metricKey
                        )
                        itemPicked.add(position)
                    } else {
                        VMetrics.addCounter(
                            CHECK_BOX_UNSELECTED_METRIC_METHOD,
                            OrdersMetricKeys.PICK_LIST_DETAILS_ITEM_CHECKBOX_UNSELECTED_COUNT.metricKey
                        )
                        itemPicked.remove(position)
                    }
                    // postValue hands the event to observers on the main thread; if several posts
                    // happen before delivery, observers receive only the latest.
                    itemPickedDetailsLiveData.postValue(
                        LiveDataEvent.newSuccessInstance(
                            ItemPickedDetails(
                                parentIndex, position, isChecked,
                                quantityToBePicked
                            )
                        )
                    )
                }
            })
        }

    /**
     * Appends a colon and space to the translated text, so a label translated as "Packed" is shown
     * as "Packed: ".
     */
    private fun formatLabel(translatorStringIds: TranslatorStringIds): String =
        String.format("%s: ", stringTranslator.translate(translatorStringIds))

    /**
     * Looks up every child view once when the holder is created, so binding only assigns values.
     */
    private class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemDetailsLayout: ConstraintLayout = itemView.findViewById(R.id.item_details_parent_layout)
        val pickItemCheckbox: MeridianCheckbox = itemView.findViewById(R.id.item_checkbox)
        val itemImage: ImageView = itemView.findViewById(R.id.item_image)
        val itemName: MeridianText = itemView.findViewById(R.id.item_name)
        val itemSkuText: MeridianText = itemView.findViewById(R.id.item_sku_text)
        val itemSkuLabel: MeridianText = itemView.findViewById(R.id.item_sku_label)
        val skuQuantityLabel: MeridianText = itemView.findViewById(R.id.item_units_quantity_label)
        val skuQuantityBadge: MeridianBadge = itemView.findViewById(R.id.item_units_quantity)
        val skuPackedLabel: MeridianText = itemView.findViewById(R.id.item_packed_label)
        val skuPackedQuantity: MeridianText = itemView.findViewById(R.id.item_packed_quantity)
        val skuCancelledLabel: MeridianText = itemView.findViewById(R.id.item_cancelled_label)
        val skuCancelledQuantity: MeridianText = itemView.findViewById(R.id.item_cancelled_quantity)
        // Read before any bind changes the text colour, so it keeps the layout's default colours
        // for resetting rows that are no longer cancelled.
        val defaultCancelledColors = skuCancelledQuantity.textColors
        val itemDetailsDivider: MeridianDivider = itemView.findViewById(R.id.item_details_divider)
    }
}
