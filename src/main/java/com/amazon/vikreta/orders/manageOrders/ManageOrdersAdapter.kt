/*
 * Shows orders in a RecyclerView, one card per OrderDetails, with labels and the order status
 * translated through StringTranslator and the image fetched through ImageLoader. Rows are held in
 * an internal list that addData appends to and clearData empties. Neither method notifies the
 * RecyclerView, so the caller must trigger a notify call after changing the data.
 */
package com.amazon.vikreta.orders.manageOrders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.amazon.meridian.badge.MeridianBadge
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader
import com.amazon.vikreta.mobilecore.imageloader.ImageLoaderData
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.manageOrders.data.OrderDetails

/**
 * Adapts the [OrderDetails] items into a layout in a [RecyclerView].
 */
class ManageOrdersAdapter
(
        private val stringTranslator: StringTranslator,
        private val imageLoader: ImageLoader
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Positions passed to onBindViewHolder index straight into this list, so its size is the item
    // count.
    private val manageOrdersList = ArrayList<OrderDetails>()

    // Appends after the existing rows, so repeated calls build up page after page, and duplicate
    // orders are kept.
    fun addData(inputManageOrdersList: List<OrderDetails>) {
        manageOrdersList.addAll(inputManageOrdersList)
    }

    // After this, getItemCount returns 0 until addData runs again.
    fun clearData() {
        manageOrdersList.clear()
    }

    // Every row uses the same layout, so viewType is not used.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
        // parent only supplies layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.manage_orders_layout, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return manageOrdersList.size
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder instances.
        val item = rawHolder as ItemViewHolder
        val elem = manageOrdersList[position]
        // For example, a status of SHIPPED is looked up under the key
        // VIKRETA_APP_ORDERS_STATUS_SHIPPED.
        val translatedStatus = stringTranslator.translate(TRANSLATOR_STATUS_PREFIX + elem.status)

        item.orderId.setText(elem.orderId)
        item.statusLabel.setText(formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_MANAGE_ORDERS_STATUS_LABEL))
        // Fall back to the raw status when no translation exists
        item.status.text = if (translatedStatus.isNullOrEmpty()) elem.status else translatedStatus

        item.channelLabel.setText(formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_MANAGE_ORDERS_CHANNEL_LABEL))
        item.channel.setText(elem.channel)

        item.shipByLabel.setText(formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_MANAGE_ORDERS_SHIP_BY_LABEL))
        item.shipBy.setText(elem.shipBy)

        item.quantityLabel.setText(formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_MANAGE_ORDERS_QUANTITY_LABEL))
        // The quantity goes into a badge, not a text view.
        item.quantityBadge.setValue(elem.quantity)

        // The image request is made on every bind, so a recycled holder is pointed at its new
        // row's URL.
        imageLoader.loadIntoImageView(ImageLoaderData(elem.imageUrl, item.itemImage))
    }

    /**
     * Holds the sub-views to bind the data to it.
     */
    protected class ItemViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are found once per holder and reused each time the holder is rebound.
         */
        val orderId: MeridianText = itemView.findViewById(R.id.orderid_text)
        val statusLabel: MeridianText = itemView.findViewById(R.id.status_label)
        val status: MeridianText = itemView.findViewById(R.id.status_text)
        val channelLabel: MeridianText = itemView.findViewById(R.id.channel_label)
        val channel: MeridianText = itemView.findViewById(R.id.channel_text)
        val shipByLabel: MeridianText = itemView.findViewById(R.id.ship_by_label)
        val shipBy: MeridianText = itemView.findViewById(R.id.ship_by_text)
        val quantityLabel: MeridianText = itemView.findViewById(R.id.quantity_label)
        val quantityBadge: MeridianBadge = itemView.findViewById(R.id.quantity_text)
        val itemImage: ImageView = itemView.findViewById(R.id.item_image)
    }

    // If the translator returns Status, the label reads "Status: ", with a trailing space before
    // the value view.
    protected fun formatLabel(translatorStringIds: TranslatorStringIds) : String {
        return String.format("%s: ", stringTranslator.translate(translatorStringIds))
    }

    companion object {
        /**
         * Joined with the raw status to form that status's translator key.
         */
        const val TRANSLATOR_STATUS_PREFIX = "VIKRETA_APP_ORDERS_STATUS_"
    }
}
