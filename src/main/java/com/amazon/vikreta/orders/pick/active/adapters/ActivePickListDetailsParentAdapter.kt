/*
 * Groups pick tasks into ship-out time buckets and shows one row per bucket, each with a nested
 * list built by ActivePickListDetailsChildAdapter. setData keys each task by its expected ship
 * epoch in seconds. Tasks with no epoch, or whose epoch is already past in warehouse time, share
 * key 0, which marks them as missed. Rows follow ascending key order, so the missed bucket comes
 * first. Each bind creates a fresh child adapter wired to viewPickListDetailsMutableLiveData, so
 * observers of that one field receive taps from every bucket.
 */
package com.amazon.vikreta.orders.pick.active.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import com.amazon.vikreta.widgets.date.DateConverter

import org.apache.commons.lang3.time.DateUtils

class ActivePickListDetailsParentAdapter(
    private val warehouseDetails: WarehouseDetails,
    private val orderAttributesHelper: OrderAttributesHelper,
    private val stringTranslator: StringTranslator
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Exposed for observers. Every child adapter created in onBindViewHolder posts tapped tasks
     * here.
     */
    val viewPickListDetailsMutableLiveData = MutableLiveData<LiveDataEvent<PickTaskInExSD>>()
    /**
     * Sorted by key. The adapter position is the index into this list.
     */
    private val shipOutTimePickTaskInExSDEntries = arrayListOf<Map.Entry<Long, List<PickTaskInExSD>>>()

    /**
     * Recomputed on every read: now, converted into warehouse time and back to millis.
     */
    private val currentEpochInMillis
        get() = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(System.currentTimeMillis()).timeInMillis

    fun setData(pickListExSDList: List<PickTaskInExSD>) {
        shipOutTimePickTaskInExSDEntries.clear()

        // Example: epochs null, already past, 5000 and 3000 give keys 0, 0, 5000 and 3000. The
        // sorted map is then 0 with two tasks, 3000 and 5000.
        val groupedMap =
            pickListExSDList.groupBy { pickListExSD ->
                val schedulerTimeInEpochMillis = pickListExSD.expectedShipEpoch
                // zero values will be grouped as missed pick list
                if (schedulerTimeInEpochMillis == null ||
                    warehouseDetails.convertToWarehouseTimezone(schedulerTimeInEpochMillis * 1000).timeInMillis < currentEpochInMillis) {
                    0L
                } else {
                    schedulerTimeInEpochMillis
                }
            }.toSortedMap()
        // Entries are copied in ascending key order.
        shipOutTimePickTaskInExSDEntries.addAll(groupedMap.entries.toList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(LayoutInflater
            .from(parent.context)
            .inflate(R.layout.active_picklist_list_layout, parent, false))

    override fun getItemCount(): Int = shipOutTimePickTaskInExSDEntries.size

    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = rawHolder as ItemViewHolder
        val pickTaskEntry = shipOutTimePickTaskInExSDEntries[position]
        // Key 0 shows the missed alert with the bucket's task count. Every other key shows the
        // ship-out time and count instead.
        if (pickTaskEntry.key == 0L) {
            with(holder.pickListMissedAlert) {
                message = String.format(
                    "%s (%s)",
                    stringTranslator.translate(
                        OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_MISSED_PICK_LIST_ALERT_TEXT
                    ),
                    pickTaskEntry.value.size.toString()
                )
                type = MeridianAlert.Type.ERROR
                size = MeridianAlert.Size.SMALL
                visibility = View.VISIBLE
            }

            // Each branch sets both views' visibility, because a recycled holder may still show
            // the other branch's view.
            with(holder.pickListTimeText) { visibility = View.GONE }

        } else {
            with(holder.pickListTimeText) {
                text = String.format(
                    "%s (%s)", getPickListTime(pickTaskEntry.key * 1000),
                    pickTaskEntry.value.size.toString()
                )
                visibility = View.VISIBLE
            }

            with(holder.pickListMissedAlert) { visibility = View.GONE }
        }

        // Each bind builds a new layout manager and a new child adapter, so no child state
        // survives recycling.
        holder.pickListInformationRecyclerView.layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)

        holder.pickListInformationRecyclerView.adapter = ActivePickListDetailsChildAdapter(
            viewPickListDetailsMutableLiveData,
            orderAttributesHelper,
            stringTranslator
        ).apply {
            setData(pickTaskEntry.value)
        }
    }

    /**
     * Prefixes the time with translated today or tomorrow text when the ship-out falls on that
     * calendar day, using a 12-hour "hh:mm aa" time. Any other day uses the weekday, month, day
     * and time pattern.
     */
    private fun getPickListTime(shipOutEpochInMillis: Long): String {
        val shipOutCalendar = warehouseDetails.convertToWarehouseTimezone(shipOutEpochInMillis)
        val todayCalendar = warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(currentEpochInMillis)
        // one day later in milliseconds
        val tomorrowCalendar =
            warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(currentEpochInMillis + 86400000L)
        val time = when {
            // isSameDay compares era, year and day of year. Two times on the same day match even
            // if many hours apart.
            DateUtils.isSameDay(shipOutCalendar, todayCalendar) -> String.format(
                "%s, %s",
                stringTranslator.translate(
                    VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_TODAY_TEXT
                ),
                DateConverter.formatEnteredDate(shipOutCalendar, "hh:mm aa")
            )
            DateUtils.isSameDay(shipOutCalendar, tomorrowCalendar) -> String.format(
                "%s, %s",
                stringTranslator.translate(
                    VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_TOMORROW_TEXT
                ),
                DateConverter.formatEnteredDate(shipOutCalendar, "hh:mm aa")
            )
            else -> DateConverter.formatEnteredDate(shipOutCalendar, "EEEE MMM dd, hh:mm aa")
        }
        return time
    }

    /**
     * Looks up the time text, missed alert and nested list once per created holder.
     */
    private class ItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val pickListTimeText: MeridianText = itemView.findViewById(R.id.shipout_time_text)
        val pickListMissedAlert: MeridianAlert = itemView.findViewById(R.id.shipout_time_missed_text)
        val pickListInformationRecyclerView: RecyclerView = itemView.findViewById(R.id.information_recycler_view)
    }
}
