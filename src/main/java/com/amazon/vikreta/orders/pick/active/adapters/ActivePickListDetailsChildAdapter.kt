/*
 * Shows one ship-out group's pick tasks as rows in a nested list. Each row gets the task id, its
 * order count, translated labels and the attribute tags built from its four order flags. A tap
 * adds a metric counter and then posts the tapped task as a success event to the LiveData passed
 * in by the constructor. The caller shares that LiveData across adapters, so one observer can
 * handle taps from every group.
 */
package com.amazon.vikreta.orders.pick.active.adapters

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.pick.AbstractPickListDataAdapter
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper

class ActivePickListDetailsChildAdapter(
    private val viewPickListDetailsButtonMutableLiveData: MutableLiveData<LiveDataEvent<PickTaskInExSD>>,
    private val orderAttributesHelper: OrderAttributesHelper,
    private val stringTranslator: StringTranslator
) : AbstractPickListDataAdapter(stringTranslator) {
    /**
     * Owned by this adapter. setData copies the given items in, so later changes to the caller's
     * list do not reach the rows.
     */
    private val pickTaskInExSdList = arrayListOf<PickTaskInExSD>()
    /**
     * Replaces the whole contents and redraws every row, with no diffing. An empty list leaves
     * zero rows.
     */
    fun setData(pickListExSDList: List<PickTaskInExSD>) {
        pickTaskInExSdList.clear()
        pickTaskInExSdList.addAll(pickListExSDList)
        notifyDataSetChanged()
    }

    companion object {
        private const val PICK_LIST_SELECTED_METRIC_METHOD = "activePickListSelected"
    }

    override fun getItemCount(): Int = pickTaskInExSdList.size

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on the base adapter creating AbstractPickListDataAdapter.ItemViewHolder
        // for these rows.
        val holder = rawHolder as AbstractPickListDataAdapter.ItemViewHolder
        val pickTaskInExSD = pickTaskInExSdList[position]
        with(holder) {
            pickListId.text = pickTaskInExSD.id
            // A null order count is shown as "0".
            ordersText.text = (pickTaskInExSD.numberOfOrders ?: 0).toString()
            attributesLabel.text = formatLabel(
                OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ATTRIBUTE_LABEL
            )
            ordersLabel.text = formatLabel(
                OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NUMBER_OF_ORDERS_LABEL
            )
            // The flags go in the order fast track, gift, hazmat, single. The returned tags are
            // joined with ", ", and no tags gives an empty string.
            attributesText.text = orderAttributesHelper
                .getOrderAttributesTag(
                    pickTaskInExSD.hasFastTrackOrders,
                    pickTaskInExSD.hasGiftOrders,
                    pickTaskInExSD.hasHazmatOrders,
                    pickTaskInExSD.hasSingleOrders
                )
                .joinToString()
        }
        // The listener is set on each bind, so a recycled card carries only its latest task.
        holder.pickListDetailsCard.setOnClickListener {
            VMetrics.addCounter(
                PICK_LIST_SELECTED_METRIC_METHOD,
                OrdersMetricKeys.ACTIVE_PICK_LIST_SELECTED_COUNT.metricKey
            )
            // postValue hands the event to the main thread later. If several posts happen before
            // dispatch, observers see only the last one.
            viewPickListDetailsButtonMutableLiveData.postValue(
                LiveDataEvent.newSuccessInstance(
                    pickTaskInExSdList[position]
                )
            )
        }
    }
}
