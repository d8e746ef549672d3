/*
 * Signs in through AppDriver and opens the inventory screens the way a user does: first by tapping
 * the Inbound entry in the Home list, then through the side menu. Each opening is confirmed by
 * polling until the current activity has the expected class, following any activity that was
 * started along the way.
 */
package com.amazon.vikreta.inventory

import android.app.Activity
import com.amazon.vikreta.inventory.adjustment.AdjustmentActivity
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity
import com.amazon.vikreta.mobilehome.AppDriver
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inventory screens open as the app opens them: from the Home list and from the side menu. */
@RunWith(RobolectricTestRunner::class)
class InventoryNavigationTest {

    private fun AppDriver.openFromSideMenu(title: String) {
        val menu = current.findViewById<NavigationView>(com.amazon.vikreta.mobilecore.R.id.navigation_view).menu
        // This is a function rather than a list, so each poll reads the menu's items afresh.
        val items = { (0 until menu.size()).map { menu.getItem(it) } }
        // The screen fills its side menu once its page stores have loaded.
        waitFor("side menu entry $title") { items().any { it.title.toString() == title } }
        val item = items().first { it.title.toString() == title }
        // The item's action runs through the menu itself rather than by clicking its view, and
        // idle() then lets the resulting work run.
        menu.performIdentifierAction(item.itemId, 0)
        idle()
    }

    private fun AppDriver.awaitScreen(cls: Class<out Activity>) =
        waitFor(cls.simpleName) { followStarted(); cls.isInstance(current) }

    @Test
    fun quickInboundOpensFromTheHomeListAndBothInventoryScreensFromTheSideMenu() {
        AppDriver().use { app ->
            app.signIn()
            assertTrue(app.homeEntries().containsAll(listOf("Inbound", "Remove")))

            app.tap("Inbound", app.current.findViewById(com.amazon.vikreta.mobilehome.R.id.dashboard_activity_list))
            app.awaitScreen(QuickInboundActivity::class.java)

            app.openFromSideMenu("Remove")
            app.awaitScreen(AdjustmentActivity::class.java)

            app.openFromSideMenu("Inbound")
            app.awaitScreen(QuickInboundActivity::class.java)
        }
    }
}
