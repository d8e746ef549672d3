/*
 * Opens PickActivity against a backend started from PickData and goes through its Create, Active
 * and Completed tabs, the date-range and attribute filters, search, scanning and the details
 * screen. Each test opens the activity and waits until the Active tab shows PL-A1 to PL-A3. It
 * then acts through views, date dialogs and the fragments' modals, and waits on texts read from a
 * freshly laid-out screen while the looper is pumped, because the backend answers meanwhile. The
 * lists, dates and attributes that exist come from PickData, so the ids and counts expected here
 * follow that data.
 */
package com.amazon.vikreta.orders.pick

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.expander.MeridianExpander
import com.amazon.meridian.input.MeridianInput
import com.amazon.vikreta.orders.OrdersScreens
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.active.ActivePickListFragment
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragment
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickActivityTest : OrdersScreens() {

    private lateinit var pick: PickActivity

    /**
     * The throttling value goes into the backend data and decides which Create days accept new
     * lists.
     */
    private fun openPick(throttling: String = "PICK_LIST_THROTTLING_NONE") {
        startBackend(PickData.json(throttling))
        pick = open(PickActivity::class.java)
    }

    private val tabs get() = pick.findViewById<TabLayout>(R.id.tab_layout)

    /**
     * Compares the ids in their shown order, so a list that has the right ids in another order
     * keeps the wait going until it times out; the seen block reports the ids actually shown.
     */
    private fun waitForLists(vararg ids: String) =
        waitFor("pick lists ${ids.toList()}", { texts(pick.layOut(), R.id.id_text) }) { texts(pick.layOut(), R.id.id_text) == ids.toList() }

    @Test
    fun opensOnTheActiveTabAndThrottlingKeepsCreateToToday() {
        openPick("PICK_LIST_THROTTLING_ALL")
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        assertEquals(listOf("Create", "Active", "Completed"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Active, at position 1, is selected when the screen opens, not the first tab.
        assertEquals(1, tabs.selectedTabPosition)

        tabs.getTabAt(0)!!.select()
        // The Create tab builds its expanders after the tab change, so the test waits until all
        // four are shown; the seen block also reports which fragment is on screen.
        waitFor("create expanders", { shown<MeridianExpander>(pick.layOut(), R.id.cpt_expander).size to pick.screen }) { shown<MeridianExpander>(pick.layOut(), R.id.cpt_expander).size == 4 }
        // Missed, today, tomorrow and the day after: while today's last pick-up (23:59) is ahead, only
        // today takes new lists.
        assertEquals(listOf(true, true, false, false), shown<MeridianExpander>(pick.layOut(), R.id.cpt_expander).map { it.isEnabled })
    }

    @Test
    fun activeListsOfTheDateRangeMissedFirstAndTheRangeCanMove() {
        openPick()
        // Today-3 to today+7: the lists shipping on day -4 and day 8 stay out; day -1 is missed.
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        // The missed-time alert must be shown exactly once; single fails on none or several.
        assertEquals(View.VISIBLE, shown<MeridianAlert>(pick.layOut(), R.id.shipout_time_missed_text).single().visibility)

        val active = pick.screen as ActivePickListFragment
        pick.findViewById<View>(R.id.date_filter_button).performClick()
        // Each input opens a date picker that pickDate fills in and confirms; the start is picked
        // first, then the end.
        active.dateRangeModal.startDateInput.performClick()
        pickDate(today().minusDays(4))
        active.dateRangeModal.endDateInput.performClick()
        pickDate(today().plusDays(6))
        // The earlier start together with the earlier end gives a range within the limit, so
        // submit is enabled.
        assertTrue(active.dateRangeModal.modalSubmitButton.isEnabled)
        active.dateRangeModal.modalSubmitButton.performClick()
        // After the change PL-A3 is out of the range and PL-A5 is in it.
        waitForLists("PL-A1", "PL-A5", "PL-A2")
    }

    @Test
    fun rangeOfMoreThanTenDaysIsRefused() {
        openPick()
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        val active = pick.screen as ActivePickListFragment
        pick.findViewById<View>(R.id.date_filter_button).performClick()
        active.dateRangeModal.startDateInput.performClick()
        // Only the start moves back, so the range now runs from today-4 to the end already set,
        // which is longer than allowed.
        pickDate(today().minusDays(4))

        assertFalse(active.dateRangeModal.modalSubmitButton.isEnabled)
        val alert = active.dateRangeModal.dateRangeModalalert
        assertEquals(View.VISIBLE, alert.visibility)
        // The message is only checked for the limit's number, so the rest of its wording can
        // change.
        assertTrue(alert.message!!, alert.message!!.contains("10"))
    }

    @Test
    fun attributeFilterKeepsTheListsWithTheTickedAttribute() {
        openPick()
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        val active = pick.screen as ActivePickListFragment
        pick.findViewById<View>(R.id.order_attributes_filter_button).performClick()
        val boxes = active.orderAttributesFilterModal.ordersAttributesCheckBoxList
        assertEquals(listOf("Gift", "Hazmat"), boxes.map { it.text })
        // Boxes are found by their tag, the attribute key, not by their shown label.
        boxes.single { it.tag == "HAS_HAZMAT_ORDERS" }.isChecked = true
        active.orderAttributesFilterModal.orderAttributesFilterModalSubmitButton.performClick()
        // Of the three active lists, only PL-A2 has hazmat orders.
        waitForLists("PL-A2")
    }

    @Test
    fun searchingAnIdOpensItsDetails() {
        openPick()
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        val search = pick.findViewById<MeridianInput>(R.id.search_pick_list_input).editText
        search.setText("PL-A3")
        // IME_ACTION_DONE on the edit text runs the search, as the keyboard's done key would.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("details") { (pick.screen as? PickListDetailsFragment)?.view?.findViewById<android.widget.TextView>(R.id.id_text)?.text == "PL-A3" }
        // The tabs are hidden while the details are shown.
        assertEquals(View.GONE, tabs.visibility)
    }

    @Test
    fun tappingACardOpensItsDetails() {
        openPick()
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        // Index 1 is the second card, PL-A2, because the cards are in the order waitForLists
        // checked.
        shown<View>(pick.layOut(), R.id.information_card)[1].performClick()
        waitFor("details") { (pick.screen as? PickListDetailsFragment)?.view?.findViewById<android.widget.TextView>(R.id.id_text)?.text == "PL-A2" }
    }

    /**
     * Null while another fragment is on screen, so the waits can call it before the details open.
     */
    private fun details() = (pick.screen as? PickListDetailsFragment)?.view

    @Test
    fun completedListsOfADayFilteredByDateAndAttributeOpenTheirDetails() {
        openPick()
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        // Index 2 is the Completed tab.
        tabs.getTabAt(2)!!.select()
        waitForLists("PL-C1", "PL-C2")

        pick.findViewById<View>(R.id.date_filter_button).performClick()
        // The filter here takes one date, not a range: yesterday shows only PL-C3, and picking
        // today brings back PL-C1 and PL-C2.
        pickDate(today().minusDays(1))
        waitForLists("PL-C3")
        pick.findViewById<View>(R.id.date_filter_button).performClick()
        pickDate(today())
        waitForLists("PL-C1", "PL-C2")

        val completed = pick.screen as CompletedPickListFragment
        pick.findViewById<View>(R.id.order_attributes_filter_button).performClick()
        completed.orderAttributesFilterModal.ordersAttributesCheckBoxList.single { it.tag == "HAS_GIFT_ORDERS" }.isChecked = true
        completed.orderAttributesFilterModal.orderAttributesFilterModalSubmitButton.performClick()
        waitForLists("PL-C1")

        shown<View>(pick.layOut(), R.id.information_card).single().performClick()
        // details()!! throws until the details are shown; waitFor counts that as false and keeps
        // waiting.
        waitFor("details", { texts(pick.layOut(), R.id.id_text) }) { texts(details()!!, R.id.id_text) == listOf("PL-C1") }
        // A completed list has nothing left to finish.
        assertEquals(View.GONE, details()!!.findViewById<View>(R.id.finish_button).visibility)
    }

    @Test
    fun createShowsPickUpTimesAndAnActivatedListMovesToActive() {
        openPick()
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        tabs.getTabAt(0)!!.select()
        // Today's expander opens by itself and shows its suggestions.
        waitFor("today's suggestions", { texts(pick.layOut(), R.id.orders_text) }) { shown<View>(pick.layOut(), R.id.action_button).size == 2 }
        val titles = { shown<MeridianExpander>(pick.layOut(), R.id.cpt_expander).map { it.findViewById<android.widget.TextView>(com.amazon.meridian.R.id.meridian_expander_title).text.toString() } }
        // The first title is compared whole; for the others only the count, taken from the last
        // parenthesis on, is checked.
        assertEquals(listOf("Missed orders, (1)", "(2)", "(1)", "(1)"), titles().mapIndexed { i, t -> if (i == 0) t else t.substring(t.lastIndexOf('(')) })

        val activate = shown<com.amazon.meridian.button.MeridianButton>(pick.layOut(), R.id.action_button).first()
        activate.performClick()
        // The button of an activated suggestion changes to Activated and becomes disabled.
        waitFor("activation", { activate.text }) { activate.text == "Activated" && !activate.isEnabled }
        val activated = alerts(pick.layOut()).filterNotNull().single { it.startsWith("Picklist") }
        assertTrue(activated, activated.matches(Regex("Picklist PL-\\d+ is now active.*")))
        // The second word of the alert is the new list's id; for example, "Picklist PL-42 is now
        // active" gives PL-42.
        val newList = activated.split(" ")[1]

        tabs.getTabAt(1)!!.select()
        waitFor("the new list under Active", { texts(pick.layOut(), R.id.id_text) }) { newList in texts(pick.layOut(), R.id.id_text) }
        tabs.getTabAt(0)!!.select()
        // Activation leaves today with one suggestion, so its count drops from (2) to (1).
        waitFor("today's count", { titles() }) { titles().getOrNull(1)?.endsWith("(1)") == true }
    }

    @Test
    fun expandingADayOrTheMissedOrdersShowsTheirSuggestions() {
        openPick()
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        tabs.getTabAt(0)!!.select()
        waitFor("today's suggestions") { shown<View>(pick.layOut(), R.id.action_button).size == 2 }
        val expanders = { shown<MeridianExpander>(pick.layOut(), R.id.cpt_expander) }
        // Clicking an expander's header opens it.
        val open = { i: Int -> expanders()[i].findViewById<View>(com.amazon.meridian.R.id.meridian_expander_header).performClick() }
        // One day is open at a time: tomorrow's single suggestion replaces today's two.
        open(2)
        waitFor("tomorrow's suggestion", { texts(pick.layOut(), R.id.orders_text) }) {
            // Both conditions must hold: the opened expander has one suggestion, and no other
            // expander still shows one.
            shown<View>(expanders()[2], R.id.action_button).size == 1 && shown<View>(pick.layOut(), R.id.action_button).size == 1
        }
        open(0)
        waitFor("the missed suggestion", { texts(pick.layOut(), R.id.orders_text) }) {
            shown<View>(expanders()[0], R.id.action_button).size == 1 && shown<View>(pick.layOut(), R.id.action_button).size == 1
        }
    }

    @Test
    fun detailsShowTheItemsByBinTickAndFinish() {
        openPick()
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        shown<View>(pick.layOut(), R.id.information_card)[0].performClick()
        // The first card, PL-A1, has a single item, Assam tea.
        waitFor("items", { details()?.let { texts(it, R.id.item_name) } }) { texts(details()!!, R.id.item_name) == listOf("Assam tea") }
        val screen = details()!!
        assertEquals(listOf("Zone: A, Bin: A-01"), texts(screen, R.id.zone_bin_details))
        assertEquals("2", screen.findViewById<android.widget.TextView>(R.id.shipments_units_quantity).text)
        // The list starts with two units to pick and none picked.
        assertEquals("0", screen.findViewById<android.widget.TextView>(R.id.shipments_picked_quantity).text)

        // Ticking the single item counts all of its units as picked, so the picked count goes from
        // 0 to 2.
        shown<View>(pick.layOut(), R.id.item_checkbox).single().performClick()
        waitFor("picked count", { screen.findViewById<android.widget.TextView>(R.id.shipments_picked_quantity).text }) {
            screen.findViewById<android.widget.TextView>(R.id.shipments_picked_quantity).text == "2"
        }
        screen.findViewById<View>(R.id.finish_button).performClick()
        // Finishing returns to the Active list and shows the tabs again.
        waitFor("back on Active") { pick.screen is ActivePickListFragment && tabs.visibility == View.VISIBLE }
    }

    @Test
    fun scanningAPickListIdOpensItsDetails() {
        // Camera permission is granted before the screen opens, so the scanner can start without
        // asking.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        openPick()
        waitForLists("PL-A1", "PL-A2", "PL-A3")
        pick.findViewById<View>(R.id.scan_pick_list_button).performClick()
        waitFor("the scanner") { pick.screen is com.amazon.vikreta.orders.pick.scan.ScanPickListFragment }
        assertEquals(View.GONE, tabs.visibility)

        // Presents a CODE128 barcode holding PL-A2 to the scanner's camera, as if it had been
        // scanned.
        com.scandit.datacapture.core.source.Camera.presentBarcode("PL-A2", com.scandit.datacapture.barcode.data.Symbology.CODE128)
        waitFor("details", { pick.screen }) { texts(details()!!, R.id.id_text) == listOf("PL-A2") }
    }
}
