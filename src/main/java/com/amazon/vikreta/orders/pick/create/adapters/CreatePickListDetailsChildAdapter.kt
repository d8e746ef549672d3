/*
 * Shows one row per pick list and lets the user activate each one. setData stores the rows,
 * creates one MutableLiveData per row and ranks rows into priorities. onBindViewHolder fills the
 * row, wires the activate button to the callback in adapterData and observes that row's live data.
 * On success the row is marked activated, and the result, tagged with the parent and row indices,
 * is posted to adapterData's shared live data; errors go there too.
 */
package com.amazon.vikreta.orders.pick.create.adapters

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.pick.AbstractPickListDataAdapter
import com.amazon.vikreta.orders.pick.create.data.ActivatedPickListData
import com.amazon.vikreta.orders.pick.create.data.CreatePickListDetailsChildAdapterData
import com.amazon.vikreta.orders.pick.create.data.PickListExsdActivationDetails
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import org.apache.commons.lang3.BooleanUtils

/**
 * Custom adapter for the details of the Missed & suggestions
 * @property adapterData Adapter data required to populate the inner view
 */
class CreatePickListDetailsChildAdapter(
        private val adapterData: CreatePickListDetailsChildAdapterData
) : AbstractPickListDataAdapter(
        adapterData.stringTranslator
) {
    companion object {
        private const val ACTIVATE_PICK_LIST_BUTTON_CLICK_METRIC_METHOD = "activatePickListButtonClick"
    }

    /**
     * Rows in display order; their isActivated flags persist here across rebinding.
     */
    private val pickListExsdActivationDetails = ArrayList<PickListExsdActivationDetails>()
    /**
     * Priority rank for each key from buildPickupTimeIsFastTrackPriorityMapKey, starting at 1.
     */
    private val pickupTimeIsFastTrackToPriorityMap = HashMap<String, Int>()
    /**
     * Index-aligned with pickListExsdActivationDetails: the row at position n reports its
     * activation result through entry n.
     */
    private val activatePickListLiveEventaDataList = arrayListOf<MutableLiveData<LiveDataEvent<String>>>()
    /**
     * Holds, for each recycled holder, the live data and observer last attached for it, so they
     * can be detached when the holder is rebound.
     */
    private val boundActivationObservers =
            HashMap<ItemViewHolder, Pair<MutableLiveData<LiveDataEvent<String>>, Observer<LiveDataEvent<String>>>>()


    /**
     * Replaces every row and rebuilds the per-row live data and priorities; observers on the
     * discarded live data objects stay attached until their holders are rebound.
     */
    fun setData(pickListExsdActivationDetails: List<PickListExsdActivationDetails>) {
        this.pickListExsdActivationDetails.clear()
        this.pickupTimeIsFastTrackToPriorityMap.clear()
        this.activatePickListLiveEventaDataList.clear()

        this.pickListExsdActivationDetails.addAll(pickListExsdActivationDetails)
        this.activatePickListLiveEventaDataList.addAll((pickListExsdActivationDetails.indices.map { MutableLiveData() }))

        // Sort by pickup time and fast track pick lists. If pick list belong to the same time, fast track then is higher priority,
        // and the list has to be prioritized. Group by pick time and fast track.
        pickListExsdActivationDetails.map { buildPickupTimeIsFastTrackPriorityMapKey(it.pickListExSD) }
                .toSortedSet()
                .forEachIndexed {
                    // Keys are sorted as strings and duplicates collapse, so rows sharing a pickup
                    // time and fast-track flag get the same rank. Example: keys "10000", "10001",
                    // "10001", "20001" yield ranks 1, 2, 2, 3.
                    index, key -> pickupTimeIsFastTrackToPriorityMap[key] = index + 1 }

        this.notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return this.pickListExsdActivationDetails.size
    }

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val pickListViewHolder = rawHolder as ItemViewHolder

        initialiseView(pickListViewHolder, position)

        val pickListActivationPair: MutableLiveData<LiveDataEvent<String>> = activatePickListLiveEventaDataList[position]
        val pickListExsd = this.pickListExsdActivationDetails[position].pickListExSD

        pickListViewHolder.pickListActionButton.setOnClickListener {
            VMetrics.addCounter(
                    ACTIVATE_PICK_LIST_BUTTON_CLICK_METRIC_METHOD,
                    OrdersMetricKeys.ACTIVATE_PICK_LIST_BUTTON_CLICK_COUNT.metricKey
            )
            // The callback receives this row's live data; the observer attached below reacts to
            // whatever is posted into it.
            adapterData.activatePickListUnit.invoke(adapterData.isMissed, pickListActivationPair, pickListExsd)
        }

        // Clears observers left by an earlier bind of the same position for this lifecycle owner,
        // so one event does not run several handlers.
        pickListActivationPair.removeObservers(adapterData.lifecycleOwner)
        val activationObserver = Observer<LiveDataEvent<String>> { event ->
            event.consumeOnSuccess {
                // Recorded on the row so initialiseView keeps the button disabled after the view
                // is recycled and rebound; the success payload is forwarded as the pick list id.
                this.pickListExsdActivationDetails[position].isActivated = true
                pickListViewHolder.pickListActionButton.isEnabled = false
                pickListViewHolder.pickListActionButton.text = adapterData.stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ACTIVATED_PICK_LIST_BUTTON_LABEL)

                adapterData.activatedPickListsAtPositionLiveEventData.postValue(
                    LiveDataEvent.newSuccessInstance(
                        ActivatedPickListData(
                            pickListId = it,
                            carrierPickUpDetailsListIndex = adapterData.parentViewIndex,
                            pickListExsdActivationDetailsListIndex = position
                        )
                    )
                )
            }.consumeOnError {
                VLog.e("Error in activatePickListLiveEventData", throwable = it)
                adapterData.activatedPickListsAtPositionLiveEventData.postValue(LiveDataEvent.newErrorInstance(it))
            }
        }
        // put returns the pair stored for this holder from its previous bind, which may be another
        // position; detaching that observer stops the old row's events from changing this recycled
        // view.
        boundActivationObservers.put(pickListViewHolder, pickListActivationPair to activationObserver)
                ?.let { (previousLiveData, previousObserver) -> previousLiveData.removeObserver(previousObserver) }
        pickListActivationPair.observe(adapterData.lifecycleOwner, activationObserver)
    }

    private fun initialiseView(holder: ItemViewHolder, position: Int) {
        val pickListExsd = this.pickListExsdActivationDetails[position].pickListExSD
        val isAlreadyActivatedInAnotherInstance: Boolean =
            this.pickListExsdActivationDetails[position].isActivated

        holder.pickListId.visibility = View.GONE

        holder.ordersText.text = (pickListExsd.numberOfOrders ?: 0).toString()
        holder.attributesLabel.text = formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ATTRIBUTE_LABEL)
        holder.ordersLabel.text = formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_NUMBER_OF_ORDERS_LABEL)

        holder.pickListPriorityLayout.visibility = View.VISIBLE
        holder.pickListPriorityLabel.text = formatLabel(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_PRIORITY_LABEL)
        // setData built a key for every row, so this lookup finds the rank computed there.
        holder.pickListPriority.text = pickupTimeIsFastTrackToPriorityMap[buildPickupTimeIsFastTrackPriorityMapKey(pickListExsd)].toString()

        // The button state comes from isActivated, which the success observer sets, not from any
        // earlier view state.
        holder.pickListActionButton.isEnabled = !isAlreadyActivatedInAnotherInstance
        if (isAlreadyActivatedInAnotherInstance) {
            holder.pickListActionButton.text = adapterData.stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ACTIVATED_PICK_LIST_BUTTON_LABEL)
        } else {
            holder.pickListActionButton.text = adapterData.stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ACTIVATE_PICK_LIST_BUTTON_LABEL)
        }
        showPickListActionButton(holder)

        holder.attributesText.text = adapterData.orderAttributesHelper.getOrderAttributesTag(
            pickListExsd.hasFastTrackOrders,
            pickListExsd.hasGiftOrders,
            pickListExsd.hasHazmatOrders,
            pickListExsd.hasSingleOrders
        ).joinToString()
    }

    /**
     * Appends 0 for fast track and 1 for false or null after the ship epoch (null epoch treated as
     * 0), so within one epoch fast-track rows sort first. Example: epoch 1000 with fast track
     * gives "10000", without gives "10001".
     */
    private fun buildPickupTimeIsFastTrackPriorityMapKey(pickTaskInExSD: PickTaskInExSD) =
            (pickTaskInExSD.expectedShipEpoch ?: 0L).toString() + BooleanUtils.toInteger(pickTaskInExSD.hasFastTrackOrders, 0, 1, 1)

}
