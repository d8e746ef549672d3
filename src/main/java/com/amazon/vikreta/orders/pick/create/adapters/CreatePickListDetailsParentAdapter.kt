/*
 * Shows one expander row per carrier pick-up slot, and each row holds a vertical child list of
 * activation details built by a new child adapter. setData replaces the slot list, refreshes the
 * stored current time used for the Today and Tomorrow titles, records which row should be open and
 * then rebinds every row. When the user opens an expander, the row is closed again and only its
 * position is posted on expanderClickedAtPositionLiveEventData, so in the shown code a row opens
 * only when it matches the expandedIndex given to setData. Every child adapter receives the same
 * activatedPickListsAtPositionLiveEventData, so activations from any row reach one observer.
 */
package com.amazon.vikreta.orders.pick.create.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.expander.MeridianExpander
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.create.data.ActivatedPickListData
import com.amazon.vikreta.orders.pick.create.data.CarrierPickUpDetails
import com.amazon.vikreta.orders.pick.create.data.CreatePickListDetailsChildAdapterData
import com.amazon.vikreta.orders.pick.create.data.CreatePickListDetailsParentAdapterData
import com.amazon.vikreta.orders.pick.create.data.PickListExsdActivationDetails
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import com.amazon.vikreta.widgets.date.DateConverter
import org.apache.commons.lang3.time.DateUtils
import java.util.Calendar
import java.util.concurrent.atomic.AtomicLong

/**
 * Parent recycler view adapter for create pick list details page.
 */
class CreatePickListDetailsParentAdapter(private val adapterData: CreatePickListDetailsParentAdapterData) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Carries the position of an expander the user tried to open; it is sent with postValue, so if
     * several posts happen before delivery, observers see only the last one.
     */
    val expanderClickedAtPositionLiveEventData: MutableLiveData<LiveDataEvent<Int>> = MutableLiveData()
    /**
     * Handed to every child adapter through buildChildAdapterData; this adapter never posts to it
     * itself.
     */
    val activatedPickListsAtPositionLiveEventData: MutableLiveData<LiveDataEvent<ActivatedPickListData>> =
        MutableLiveData()
    /**
     * The position that binding opens; null means every row is bound closed.
     */
    private var expandedIndex: Int? = null
    private val carrierPickUpDetailsList = ArrayList<CarrierPickUpDetails>()
    /**
     * Holds the current time, taken at construction and refreshed by each setData, so all rows of
     * one data set judge Today and Tomorrow against the same moment.
     */
    private val currentEpochInMillis = AtomicLong(System.currentTimeMillis())

    /**
     * Set the adapter data.
     * @param carrierPickUpDetailsList - list of carrierPickUpDetails to set in the adapter data.
     * @param expandedIndex index of item which needs to be expanded.
     */
    fun setData(carrierPickUpDetailsList: List<CarrierPickUpDetails>, expandedIndex: Int?) {
        this.carrierPickUpDetailsList.clear()
        // Copies the elements into this adapter's own list, so later changes to the caller's list
        // do not alter getItemCount until the next setData.
        this.carrierPickUpDetailsList.addAll(carrierPickUpDetailsList)
        currentEpochInMillis.set(System.currentTimeMillis())
        this.expandedIndex = expandedIndex
        // A full rebind is needed because a new time or expandedIndex can change the title and
        // open state of any row.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return HorizontalListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.create_picklist_list_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return carrierPickUpDetailsList.size
    }

    /**
     * Binds the pick list details data to the views inside recycler view.
     * @param position position of the item which needs to be bound.
     */
    override fun onBindViewHolder(rawHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only HorizontalListViewHolder, so this cast holds for every
        // row.
        val holder: HorizontalListViewHolder = rawHolder as HorizontalListViewHolder
        val carrierPickUpDetails: CarrierPickUpDetails = carrierPickUpDetailsList[position]
        val childItemsPickListExsdActivationDetailsList: ArrayList<PickListExsdActivationDetails> =
            carrierPickUpDetails.pickListExsdActivationDetailsList
        // Collapses the row first so a recycled view does not keep the open state of its previous
        // row; the final state is set at the end of binding.
        holder.pickListDetailsExpander.setExpanded(false)
        // With the translated text "Today" and 5 new orders, the title reads "Today, Monday Jan
        // 05, (5)".
        holder.pickListDetailsExpander.setTitle(
            String.format(
                "%s, (%s)", getPickListTime(carrierPickUpDetails.startTimeInEpochMillis),
                carrierPickUpDetails.newOrders
            )
        )

        if (carrierPickUpDetails.isMissed) {
            holder.pickListDetailsExpander.setIcon(MeridianIcon.Icon.INFO)
        } else {
            // Clearing the icon stops a recycled row from keeping the info icon of an earlier
            // missed slot.
            holder.pickListDetailsExpander.setIcon(null)
        }

        // The position is passed so that events from the child list can be traced back to this
        // row.
        val adapter: CreatePickListDetailsChildAdapter =
            CreatePickListDetailsChildAdapter(buildChildAdapterData(position, carrierPickUpDetails.isMissed))
        holder.pickListInformationRecyclerView.setLayoutManager(
            LinearLayoutManager(
                holder.itemView.context, LinearLayoutManager.VERTICAL, false
            )
        )
        holder.pickListInformationRecyclerView.setAdapter(adapter)
        adapter.setData(childItemsPickListExsdActivationDetailsList)

        // The listener captures the position at bind time; setData calls notifyDataSetChanged, so
        // rows are rebound with current positions after the data changes.
        holder.pickListDetailsExpander.setOnOpenedChangeListener(object : MeridianExpander.OnOpenedChangeListener {
            override fun onOpened(isOpened: Boolean) {
                if (isOpened) {
                    // Close the expander here; the observer of the clicked position decides which one to open.
                    holder.pickListDetailsExpander.setExpanded(false)
                    expanderClickedAtPositionLiveEventData.postValue(LiveDataEvent.newSuccessInstance(position))
                }
            }
        })
        holder.pickListDetailsExpander.setEnabled(carrierPickUpDetails.isEnabled)
        if (carrierPickUpDetails.isHidden) {
            holder.pickListDetailsExpander.setVisibility(View.GONE)
        } else {
            holder.pickListDetailsExpander.setVisibility(View.VISIBLE)
        }
        // Only the row equal to expandedIndex opens; for example, expandedIndex 2 opens the third
        // row, and an index past the end of the list opens none.
        holder.pickListDetailsExpander.setExpanded(expandedIndex != null && position == expandedIndex)
    }

    /**
     * Generate pick list time for the expander title: the missed orders text, "Today, dayname month dd",
     * "Tomorrow, dayname month dd" or "dayname month dd".
     * @param carrierPickUpEpochInMillis - epoch millis for which time needs to be calculated.
     */
    private fun getPickListTime(carrierPickUpEpochInMillis: Long): String {
        // today, tomorrow and pickListDate are all converted to the warehouse timezone, so
        // isSameDay compares calendar days in that zone; tomorrow is 24 hours after the stored
        // time.
        val today: Calendar =
            adapterData.warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(currentEpochInMillis.get())
        val tomorrow: Calendar =
            adapterData.warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(
                currentEpochInMillis.get() + 86400000L
            )
        val pickListDate: Calendar = adapterData.warehouseDetails.convertToWarehouseTimezoneWithoutMFNCheck(
            carrierPickUpEpochInMillis
        )
        val pickListTime: String
        // -1 is checked before any date comparison, so that value always gets the missed-orders
        // text instead of a date.
        if (carrierPickUpEpochInMillis == -1L) {
            pickListTime = adapterData.stringTranslator.translate(
                OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_MISSED_ORDERS_TEXT,
            )
        } else if (DateUtils.isSameDay(today, pickListDate)) {
            pickListTime = String.format(
                "%s, %s", adapterData.stringTranslator.translate(
                    VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_TODAY_TEXT,
                ),
                DateConverter.formatEnteredDate(pickListDate, "EEEE MMM dd")
            )
        } else if (DateUtils.isSameDay(tomorrow, pickListDate)) {
            pickListTime = String.format(
                "%s, %s", adapterData.stringTranslator.translate(
                    VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DATE_TOMORROW_TEXT,
                ),
                DateConverter.formatEnteredDate(pickListDate, "EEEE MMM dd")
            )
        } else {
            // Any other day, past or future, gets only the date, such as "Friday Jan 09".
            pickListTime =
                DateConverter.formatEnteredDate(pickListDate, "EEEE MMM dd")
        }
        return pickListTime
    }

    /**
     * Build data for the child adapter.
     */
    private fun buildChildAdapterData(position: Int, isMissed: Boolean): CreatePickListDetailsChildAdapterData {
        // Combines this row's position and missed flag with the shared helpers from adapterData;
        // the activation LiveData is the same instance for all rows.
        return CreatePickListDetailsChildAdapterData(
            activatedPickListsAtPositionLiveEventData,
            position, isMissed, adapterData.orderAttributesHelper,
            adapterData.stringTranslator, adapterData.activatePickListUnit,
            adapterData.lifecycleOwner
        )
    }

    /**
     * View holder for a carrier pick-up slot row.
     */
    class HorizontalListViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up once per holder and reused each time the holder is rebound.
         */
        val pickListDetailsExpander: MeridianExpander = itemView.findViewById(R.id.cpt_expander)
        val pickListInformationRecyclerView: RecyclerView = itemView.findViewById(R.id.information_recycler_view)
    }
}
