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
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ManageOrdersActivityTest : OrdersScreens() {

    /** 120 shipments, 60 shipping today and 60 tomorrow, in turn shipped, in a pick list, new and of an unknown status. */
    private fun data(): String {
        val statuses = listOf("SHIPPED", "BOUND", "CREATED", "ON_HOLD")
        val shipments = (0 until 120).joinToString(",\n") { i ->
            "{'shipmentId': 'S-$i', 'orderId': 'O-${"%03d".format(i)}', 'status': '${statuses[i % 4]}', 'shipmentType': 'CUSTOMER_ORDER'," +
                " 'salesChannel': 'AMAZON_IN', 'day': ${i / 60}, 'time': '10:00', 'lineItems': [{'eskuId': 'E-TEA', 'quantity': ${1 + i % 3}}]}"
        }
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
    private val orders get() = screen.findViewById<RecyclerView>(R.id.manage_orders_view)

    private fun openManageOrders() {
        startBackend(data())
        screen = open(ManageOrdersActivity::class.java)
    }

    @Test
    fun firstPageThenTheNextPageWhenScrolledToTheEnd() {
        openManageOrders()
        waitFor("the first page", { orders.adapter?.itemCount }) { orders.adapter?.itemCount == 100 }
        assertEquals("O-000", texts(screen.layOut(), R.id.orderid_text).first())

        orders.scrollBy(0, 1_000_000)
        waitFor("the second page", { orders.adapter?.itemCount }) { orders.adapter?.itemCount == 120 }
        orders.scrollBy(0, 1_000_000)
        screen.layOut()
        assertEquals("O-119", texts(orders, R.id.orderid_text).last())
    }

    @Test
    fun statusesShowTheirTranslatedNames() {
        openManageOrders()
        waitFor("the first page") { orders.adapter?.itemCount == 100 }
        assertEquals(listOf("Shipped", "Ready to Pack", "Created", "ON_HOLD"), texts(screen.layOut(), R.id.status_text).take(4))
        assertEquals(listOf("O-000", "O-001", "O-002", "O-003"), texts(screen.layOut(), R.id.orderid_text).take(4))
    }

    @Test
    fun dateFilterShowsTheOrdersOfThatDay() {
        // The filter takes the chosen day in the device's time zone: a device in the warehouse's.
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        try {
            filterByTomorrow()
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    private fun filterByTomorrow() {
        openManageOrders()
        waitFor("the first page") { orders.adapter?.itemCount == 100 }
        screen.findViewById<View>(R.id.date_filter_button).performClick()
        pickDate(today().plusDays(1))
        waitFor("tomorrow's orders", { orders.adapter?.itemCount }) { orders.adapter?.itemCount == 60 }
        assertEquals("O-060", texts(screen.layOut(), R.id.orderid_text).first())
    }

    @Test
    fun opensFromTheSideMenu() {
        startBackend(data())
        val pick = open(PickActivity::class.java)
        val menu = pick.findViewById<NavigationView>(R.id.navigation_view).menu
        waitFor("the side menu") { menu.size() > 0 }
        val item = (0 until menu.size()).map { menu.getItem(it) }.single { it.title == "Manage Orders" }
        pick.onNavigationItemSelected(item)
        assertEquals(ManageOrdersActivity::class.java.name, shadowOf(pick).nextStartedActivity.component!!.className)
    }
}
