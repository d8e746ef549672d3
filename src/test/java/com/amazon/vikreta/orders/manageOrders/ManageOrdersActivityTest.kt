/*
 * Opens ManageOrdersActivity against a backend started from generated shipment data. It checks
 * paging, the shown status names, the ship-by date filter, and opening the screen from the pick
 * screen's side menu. data builds the JSON and openManageOrders starts the backend and the
 * activity. Each test waits on the RecyclerView's item count before it reads texts from the
 * laid-out screen. The date-filter tests run with the default time zone set to the warehouse's and
 * restore it afterwards.
 */
package com.amazon.vikreta.orders.manageOrders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amazon.vikreta.orders.OrdersScreens
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.orders.pick.PickActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.format.DateTimeFormatter
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ManageOrdersActivityTest : OrdersScreens() {

    /**
     * 120 shipments, 60 shipping today and 60 tomorrow at 10:00 unless [shipsAt] gives another day
     * and time to each, in turn shipped, in a pick list, new and of an unknown status.
     */
    private fun data(count: Int = 120, shipsAt: (Int) -> Pair<Int, String> = { it / 60 to "10:00" }): String {
        // i % 4 cycles the shipments through these statuses: S-0 is SHIPPED, S-1 BOUND, S-2
        // CREATED, S-3 ON_HOLD, then the cycle repeats.
        val statuses = listOf("SHIPPED", "BOUND", "CREATED", "ON_HOLD")
        // Order ids are zero-padded to three digits, so the default 120 shipments run from O-000
        // to O-119, and the quantity cycles through 1, 2, 3. The default shipsAt gives i / 60, so
        // shipments 0 to 59 are day 0 and 60 to 119 are day 1.
        val shipments = (0 until count).joinToString(",\n") { i ->
            "{'shipmentId': 'S-$i', 'orderId': 'O-${"%03d".format(i)}', 'status': '${statuses[i % 4]}', 'shipmentType': 'CUSTOMER_ORDER'," +
                " 'salesChannel': 'AMAZON_IN', 'day': ${shipsAt(i).first}, 'time': '${shipsAt(i).second}', 'lineItems': [{'eskuId': 'E-TEA', 'quantity': ${1 + i % 3}}]}"
        }
        // Single quotes keep the JSON readable inside a Kotlin string; startBackend turns them
        // into double quotes before it writes the file.
        return """{
  'warehouse': {'warehouseId': 'WH-1', 'warehouseTimezone': 'Asia/Kolkata', 'warehouseType': 'WMS', 'warehouseSalesChannels': []},
  'setupFlags': {'boxes': true, 'layout': true, 'printer': true, 'receive': true, 'store': true, 'ship': true},
  'user': {'userLocale': 'en_IN'},
  'featureFlags': {'IS_MOBILE_APP_EXPERIENCE_ENABLED': true},
  'translations': {'en_IN': {}},
  'throttlingStatus': 'PICK_LIST_THROTTLING_NONE',
  'products': [{'esku': 'E-TEA', 'msku': 'TEA', 'asin': 'B0TEA', 'mid': 'M1', 'title': 'Assam tea', 'channelName': 'AMAZON_IN', 'mrps': [],
    'productDimensions': {'length': 1, 'width': 1, 'height': 1, 'weight': 1, 'lengthUOM': 'cm', 'weightUOM': 'kg'}}],
  'stock': [],
  'shipments': [$shipments],
  'pickLists': []
}"""
    }

    private lateinit var screen: ManageOrdersActivity
    /**
     * A getter, so the view is looked up afresh on the current screen each time.
     */
    private val orders get() = screen.findViewById<RecyclerView>(R.id.manage_orders_view)

    private fun openManageOrders(data: String = data()) {
        startBackend(data)
        screen = open(ManageOrdersActivity::class.java)
    }

    @Test
    fun firstPageThenTheNextPageWhenScrolledToTheEnd() {
        openManageOrders()
        // The list shows 100 of the 120 orders first; the other 20 arrive only after a scroll.
        waitFor("the first page", { orders.adapter?.itemCount }) { orders.adapter?.itemCount == 100 }
        assertEquals("O-000", texts(screen.layOut(), R.id.orderid_text).first())

        // A scroll far past the end of the list asks for the next page.
        orders.scrollBy(0, 1_000_000)
        waitFor("the second page", { orders.adapter?.itemCount }) { orders.adapter?.itemCount == 120 }
        orders.scrollBy(0, 1_000_000)
        screen.layOut()
        // Laying out again makes the RecyclerView create the rows just added, before their texts
        // are read.
        assertEquals("O-119", texts(orders, R.id.orderid_text).last())
    }

    @Test
    fun statusesShowTheirTranslatedNames() {
        openManageOrders()
        waitFor("the first page") { orders.adapter?.itemCount == 100 }
        // ON_HOLD has no translated name and is shown as the raw status.
        assertEquals(listOf("Shipped", "Ready to Pack", "Created", "ON_HOLD"), texts(screen.layOut(), R.id.status_text).take(4))
        assertEquals(listOf("O-000", "O-001", "O-002", "O-003"), texts(screen.layOut(), R.id.orderid_text).take(4))
    }

    /** The filter takes the chosen day in the device's time zone: a device in the warehouse's. */
    private fun onADeviceInTheWarehouseZone(test: () -> Unit) {
        val deviceZone = TimeZone.getDefault()
        // The default zone applies to the whole JVM, so the finally block restores the previous
        // one even when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            test()
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    private fun filterByTomorrow() {
        screen.findViewById<View>(R.id.date_filter_button).performClick()
        // Tomorrow is computed in the warehouse zone, which matches the device zone set around
        // these tests; pickDate confirms the dialog, and that applies the filter.
        pickDate(today().plusDays(1))
    }

    @Test
    fun dateFilterShowsTheOrdersOfThatDay() = onADeviceInTheWarehouseZone {
        openManageOrders()
        waitFor("the first page") { orders.adapter?.itemCount == 100 }
        filterByTomorrow()
        // With the default data, shipments 60 to 119 are on day 1, so the filtered list has 60
        // rows and starts at O-060.
        waitFor("tomorrow's orders", { orders.adapter?.itemCount }) { orders.adapter?.itemCount == 60 }
        assertEquals("O-060", texts(screen.layOut(), R.id.orderid_text).first())
    }

    @Test
    fun dateFilterTakesTheEveningsOnBothSidesOfMidnightAsTheirCardsShowThem() = onADeviceInTheWarehouseZone {
        // O-000 ships today at 21:00, O-001 tomorrow at 09:00 and O-002 tomorrow at 21:00; only
        // the last two belong to tomorrow, although two of the three are evenings near midnight.
        openManageOrders(data(3) { listOf(0 to "21:00", 1 to "09:00", 1 to "21:00")[it] })
        waitFor("all orders") { orders.adapter?.itemCount == 3 }
        filterByTomorrow()
        waitFor("tomorrow's orders", { texts(screen.layOut(), R.id.orderid_text) }) {
            texts(screen.layOut(), R.id.orderid_text) == listOf("O-001", "O-002")
        }
        val tomorrow = today().plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
        // The cards show the ship-by time as dd MMM yyyy followed by a 12-hour time, so the filter
        // and the cards must agree on which day each order falls.
        assertEquals(listOf("$tomorrow 09:00AM", "$tomorrow 09:00PM"), texts(screen.layOut(), R.id.ship_by_text))
    }

    @Test
    fun dateFilterAfterTheWholeListWasPagedPagesThroughTheDay() = onADeviceInTheWarehouseZone {
        // 30 orders today and 130 tomorrow.
        openManageOrders(data(160) { (if (it < 30) 0 else 1) to "10:00" })
        waitFor("the first page") { orders.adapter?.itemCount == 100 }
        screen.layOut()
        orders.scrollBy(0, 1_000_000)
        waitFor("the second page", { orders.adapter?.itemCount }) { orders.adapter?.itemCount == 160 }
        orders.scrollBy(0, 1_000_000)

        filterByTomorrow()
        // Filtering must restart paging: tomorrow's 130 orders arrive as a first page of 100, not
        // on top of the 160 already loaded.
        waitFor("tomorrow's first page", { orders.adapter?.itemCount }) { orders.adapter?.itemCount == 100 }
        screen.layOut()
        orders.scrollBy(0, 1_000_000)
        waitFor("tomorrow's second page", { orders.adapter?.itemCount }) { orders.adapter?.itemCount == 130 }
        orders.scrollBy(0, 1_000_000)
        screen.layOut()
        // Tomorrow's orders are O-030 to O-159, so after the second page the last row is O-159.
        assertEquals("O-159", texts(orders, R.id.orderid_text).last())
    }

    @Test
    fun opensFromTheSideMenu() {
        startBackend(data())
        val pick = open(PickActivity::class.java)
        val menu = pick.findViewById<NavigationView>(R.id.navigation_view).menu
        waitFor("the side menu") { menu.size() > 0 }
        // single fails if the menu has no entry titled Manage Orders, or more than one.
        val item = (0 until menu.size()).map { menu.getItem(it) }.single { it.title == "Manage Orders" }
        pick.onNavigationItemSelected(item)
        // The activity is not launched; the test reads the intent that Robolectric recorded as the
        // next start.
        assertEquals(ManageOrdersActivity::class.java.name, shadowOf(pick).nextStartedActivity.component!!.className)
    }
}
