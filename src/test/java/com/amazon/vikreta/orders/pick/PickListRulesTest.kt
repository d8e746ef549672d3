/*
 * Checks two pieces of pick-list logic directly, without a screen. The first is the helper that
 * decides whether a list passes the selected order-attribute filter and builds its tags. The
 * second is the active-list adapter, which groups lists into one row per ship time. Both share one
 * translator, and the adapter test runs under Robolectric so its rows are really inflated and
 * bound.
 */
package com.amazon.vikreta.orders.pick

import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.schedulers.SchedulerProvider
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.data.shared.DisplayableSalesChannel
import com.amazon.vikreta.orders.pick.active.adapters.ActivePickListDetailsParentAdapter
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the Active and Completed tabs rest on: the order-attribute filter and grouping by ship time. */
@RunWith(RobolectricTestRunner::class)
class PickListRulesTest {

    private val translator = StringTranslator(SchedulerProvider())
    private val helper = OrderAttributesHelper(translator)

    @Test
    fun attributeFilterKeepsListsWithAnySelectedAttribute() {
        // No selection keeps everything.
        assertTrue(helper.isOrderAttributePresentInAttributesList(null, null, null, null, emptySet()))
        // Two attributes are selected and the list carries one of them, and one match is enough.
        assertTrue(helper.isOrderAttributePresentInAttributesList(false, true, false, true, setOf("HAS_HAZMAT_ORDERS", "HAS_GIFT_ORDERS")))
        // A null flag counts as not set, so a list whose set flags do not include the selected
        // attribute is dropped.
        assertFalse(helper.isOrderAttributePresentInAttributesList(true, null, null, true, setOf("HAS_HAZMAT_ORDERS")))
        // A list that is not single-unit (null included) counts as multi-unit.
        assertTrue(helper.isOrderAttributePresentInAttributesList(null, null, null, null, setOf("HAS_MULTI_ORDERS")))
        // Here the fourth flag marks the list as single-unit, so the multi-unit selection does not
        // match.
        assertFalse(helper.isOrderAttributePresentInAttributesList(null, null, null, true, setOf("HAS_MULTI_ORDERS")))
        // There is one tag per true flag, in a fixed order, and the false flag adds nothing.
        assertEquals(listOf("FastTrack", "Gift", "Single-unit orders"), helper.getOrderAttributesTag(true, true, false, true))
    }

    @Test
    fun activeListsAreGroupedByShipTimeWithMissedListsFirst() {
        // A warehouse on UTC, so a ship epoch is read as it is.
        val warehouse = WarehouseDetails("W1", "UTC", emptyList())
        // Ship epochs are in seconds, so the clock is divided down. PL-2 is two hours past, PL-1
        // and PL-3 are a day ahead, and PL-4 has no epoch.
        val now = System.currentTimeMillis() / 1000
        val tomorrow = now + 86400
        val lists = listOf(list("PL-1", tomorrow), list("PL-2", now - 7200), list("PL-3", tomorrow), list("PL-4", null))
        val adapter = ActivePickListDetailsParentAdapter(warehouse, helper, translator)
        adapter.setData(lists)

        // The four lists collapse into two rows: one for the missed lists and one for the shared
        // ship time of PL-1 and PL-3.
        assertEquals(2, adapter.itemCount)
        // Rows are inflated in a context carrying the Meridian theme, with a real RecyclerView as
        // their parent.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.amazon.meridian.R.style.Theme_Meridian)
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // Both rows are created with view type 0, and position 0 is the missed row.
        val missed = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 0) }.itemView
        val missedAlert = missed.findViewById<MeridianAlert>(R.id.shipout_time_missed_text)
        assertEquals(View.VISIBLE, missedAlert.visibility)
        // The count 2 is PL-2 plus PL-4, so a list with no ship epoch is counted among the missed
        // ones.
        assertEquals("${OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_MISSED_PICK_LIST_ALERT_TEXT.fallbackString} (2)", missedAlert.message)
        assertEquals(View.GONE, missed.findViewById<MeridianText>(R.id.shipout_time_text).visibility)

        val later = adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, 1) }.itemView
        // The later row shows its time with the same count suffix, here for PL-1 and PL-3.
        assertTrue(later.findViewById<MeridianText>(R.id.shipout_time_text).text.endsWith("(2)"))
        assertEquals(View.GONE, later.findViewById<MeridianAlert>(R.id.shipout_time_missed_text).visibility)
        // Each row nests a list holding one item per pick list in its group.
        assertEquals(2, later.findViewById<RecyclerView>(R.id.information_recycler_view).adapter!!.itemCount)
    }

    /**
     * Only the id and ship epoch differ between test lists; the rest are fixed ACTIVE pick tasks
     * on one sales channel.
     */
    private fun list(id: String, shipEpoch: Long?) = PickTaskInExSD(
        status = "ACTIVE", id = id, expectedShipEpoch = shipEpoch, pickTaskType = "PICK", pickTaskNotGenerated = false,
        displayableSalesChannel = DisplayableSalesChannel("AMAZON_IN", "AMAZON_IN", false)
    )
}
