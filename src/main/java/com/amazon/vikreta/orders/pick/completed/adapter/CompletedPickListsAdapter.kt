/*
 * Feeds a RecyclerView of completed pick tasks. setData copies the caller's list into an internal
 * list and redraws every row, and each bind fills one row from the item at its position. Tapping a
 * row's card records a counter metric and posts that row's item through
 * viewPickListDetailsMutableLiveData so an observer can open its details. Field labels come from
 * the superclass formatLabel, and attribute tags come from the order attributes helper.
 */
package com.amazon.vikreta.orders.pick.completed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.livedata.SingleLiveEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.AbstractPickListDataAdapter
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper

/**
 * Adapter class to act as a Data source for Complete Pick List RecyclerView
 */
class CompletedPickListsAdapter(private val orderAttributesHelper: OrderAttributesHelper, private val stringTranslator: StringTranslator) :
        AbstractPickListDataAdapter(stringTranslator) {
    companion object {
        private const val PICK_LIST_SELECTED_METRIC_METHOD = "completePickListSelected"
    }

    /**
     * The adapter's own list: setData clears and refills it, so later changes to the caller's list
     * do not reach the adapter, and getItemCount reports its size.
     */
    private val pickTaskInExSDList = ArrayList<PickTaskInExSD>()

    /**
     * MutableLiveData holding SingleLiveEvent of type PickTaskInExSD which is used
     * to view pick list items details
     */
    val viewPickListDetailsMutableLiveData: MutableLiveData<LiveDataEvent<PickTaskInExSD>> = SingleLiveEvent()

    /**
     * Method to set the pick task sd data that needs to be displayed on the UI
     * @param pickListExSDList list of pick task sd.
     */
    fun setData(pickListExSDList: List<PickTaskInExSD>) {
        pickTaskInExSDList.clear()
        pickTaskInExSDList.addAll(pickListExSDList)
        // Every row is redrawn because no diff against the old contents is computed; an empty
        // input leaves zero rows.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.pick_list_data_layout, parent, false))
    }

    override fun getItemCount(): Int {
        return pickTaskInExSDList.size
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: ItemViewHolder = rawHolder as ItemViewHolder
        val pickTaskInExSD: PickTaskInExSD = pickTaskInExSDList[position]

        holder.pickListId.setText(pickTaskInExSD.id)
        // A null order count is shown as 0 rather than the text null.
        holder.ordersText.setText((pickTaskInExSD.numberOfOrders ?: 0).toString())
        holder.attributesLabel.setText(formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ATTRIBUTE_LABEL))
        holder.ordersLabel.setText(formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NUMBER_OF_ORDERS_LABEL))
        // joinToString uses its default separator, so two tags appear as "A, B"; an empty tag list
        // shows an empty string.
        holder.attributesText.setText(orderAttributesHelper.getOrderAttributesTag(
                pickTaskInExSD.hasFastTrackOrders, pickTaskInExSD.hasGiftOrders, pickTaskInExSD.hasHazmatOrders,
                pickTaskInExSD.hasSingleOrders).joinToString()
        )
        // Each bind replaces the card's previous listener, so a recycled card reports the item it
        // now shows, not its earlier one.
        holder.pickListDetailsCard.setOnClickListener {
            VMetrics.addCounter(PICK_LIST_SELECTED_METRIC_METHOD, OrdersMetricKeys.COMPLETED_PICK_LIST_SELECTED_COUNT.metricKey)
            // postValue delivers the event to observers on the main thread later, not during this
            // call.
            viewPickListDetailsMutableLiveData.postValue(LiveDataEvent.newSuccessInstance(pickTaskInExSD))
        }
    }
}
