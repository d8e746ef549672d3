/*
 * Shows pick-list items grouped under zone-and-bin headers, one outer row per key with an inner
 * vertical list of that key's items run by its own child adapter. setData must be called first: it
 * copies the map, takes the row order from the map's key order, and creates one empty
 * picked-position set per row. Child adapters report pick toggles through one shared live data.
 * The observer in init turns those reports into set updates and signed quantity changes posted to
 * the caller's live data.
 */
package com.amazon.vikreta.orders.pick.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.data.model.BinItemShipmentDetails
import com.amazon.vikreta.orders.pick.details.data.ItemPickedDetails
import com.amazon.vikreta.orders.pick.details.data.ZoneBinDetails

/**
 * Adapter to display a list of items with zone and bin details.
 * The list is displayed in a Recycler view which contains zone and bin details view followed by
 * items to be picked from the same zone and bin. Items are displayed using [PickListDetailsChildAdapter]
 */
class PickListDetailsParentAdapter(private val stringTranslator: StringTranslator,
                                   private val isWarehouseOMS: Boolean,
                                   private val imageLoader: ImageLoader,
                                   private val lifecycleOwner: LifecycleOwner,
                                   private val itemPickedQuantityLiveData: MutableLiveData<LiveDataEvent<Int>>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copy of the caller's map; each row looks up its items here using the key at the same index
     * in zoneBinDetails.
     */
    private val zoneBinToBinItemShipmentDetailsMap = HashMap<ZoneBinDetails, List<BinItemShipmentDetails>>()
    /**
     * Row order: index i is the parent position used by the child adapters and by
     * itemPickedAtPosition.
     */
    private val zoneBinDetails = ArrayList<ZoneBinDetails>()
    /**
     * Shared by every child adapter created in onBindViewHolder, so pick events from all rows
     * reach the single observer in init.
     */
    private val itemPickedDetailsLiveData: MutableLiveData<LiveDataEvent<ItemPickedDetails>> = MutableLiveData()
    /**
     * One set of picked child positions per row, indexed like zoneBinDetails; setData keeps both
     * lists the same length.
     */
    private val itemPickedAtPosition: ArrayList<HashSet<Int>> = arrayListOf()
    init {
        itemPickedDetailsLiveData.observe(lifecycleOwner, { liveDataEvent ->
            liveDataEvent.consumeOnSuccess {
                // Picking adds the child position and posts +quantity, and unpicking removes it
                // and posts -quantity, so a listener can keep a running total: picking 3 and then
                // unpicking them posts +3 and then -3.
                if(it.isPicked) {
                    itemPickedAtPosition[it.parentPosition].add(it.childPosition)
                    itemPickedQuantityLiveData.postValue(LiveDataEvent.newSuccessInstance(it.quantity))
                } else {
                    itemPickedAtPosition[it.parentPosition].remove(it.childPosition)
                    itemPickedQuantityLiveData.postValue(LiveDataEvent.newSuccessInstance(-it.quantity))
                }
            }.consumeOnError {
                VLog.e("Error in itemPickedLiveData", throwable = it)
            }
        })
    }
    /**
     * Set the list of items to be displayed.
     *
     * @param zoneBinToBinItemShipmentDetailsMap list of items to be shown, associated with
     *              zone and bin. [ZoneBinDetails] is used as a key.
     */
    fun setData(zoneBinToBinItemShipmentDetailsMap: Map<ZoneBinDetails, List<BinItemShipmentDetails>>) {
        this.zoneBinToBinItemShipmentDetailsMap.clear()
        zoneBinDetails.clear()
        // Sets from earlier data are dropped, so picked state does not carry over to a new map.
        itemPickedAtPosition.clear()
        this.zoneBinToBinItemShipmentDetailsMap.putAll(zoneBinToBinItemShipmentDetailsMap)
        // Rows follow the argument map's key order, not the internal HashMap's.
        zoneBinDetails.addAll(zoneBinToBinItemShipmentDetailsMap.keys)
        for (i in 0 until zoneBinDetails.size) {
            itemPickedAtPosition.add(HashSet())
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.pick_list_details_layout, parent, false)
        return ListViewHolder(view)
    }

    /**
     * Equals zoneBinDetails.size, since both are filled from the same keys.
     */
    override fun getItemCount(): Int = zoneBinToBinItemShipmentDetailsMap.keys.size

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val listViewHolder = rawHolder as ListViewHolder
        if (isWarehouseOMS) {
            // The header is set in both branches because row views are reused across positions.
            listViewHolder.pickListZoneBinDetailsLayout.visibility = View.GONE
        } else {
            listViewHolder.pickListZoneBinDetailsLayout.visibility = View.VISIBLE
            listViewHolder.zoneBinDetails.text = formatZoneAndBin(zoneBinDetails[position])
        }
        // A new child adapter is built on every bind and given the row position; the observer
        // indexes itemPickedAtPosition by each event's parentPosition.
        val pickListDetailsChildAdapter = PickListDetailsChildAdapter(position, stringTranslator,
                imageLoader, itemPickedDetailsLiveData)
        listViewHolder.pickListDetailsRecyclerView.layoutManager = LinearLayoutManager(listViewHolder.itemView.context,
                RecyclerView.VERTICAL, false)
        listViewHolder.pickListDetailsRecyclerView.adapter = pickListDetailsChildAdapter
        // The !! cannot fail because every entry of zoneBinDetails came from this map's keys; this
        // row's picked set is passed along with its items.
        pickListDetailsChildAdapter.setData(zoneBinToBinItemShipmentDetailsMap[zoneBinDetails[position]]!!, itemPickedAtPosition[position])
    }

    /**
     * If the labels translate to Zone and Bin, zone A1 with bin 07 gives "Zone: A1, Bin: 07".
     */
    private fun formatZoneAndBin(zoneBinDetails: ZoneBinDetails): String {
        return String.format("%s: %s, %s: %s",
                stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ZONE_ID_LABEL),
                zoneBinDetails.zoneId,
                stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_BIN_ID_LABEL),
                zoneBinDetails.binId)
    }

    private class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pickListZoneBinDetailsLayout: ConstraintLayout = itemView.findViewById(R.id.zone_bin_details_layout)
        val zoneBinDetails: MeridianText = itemView.findViewById(R.id.zone_bin_details)
        val pickListDetailsRecyclerView: RecyclerView = itemView.findViewById(R.id.item_details_recycler_view)
    }
}
