/*
 * Checks bottom navigation selection and the badge value display. Tabs are added with ids 100 and
 * 101, and a non-tab view is added too. A recording listener then captures the selected,
 * unselected and reselected events that clicks produce. The badge test traces values above, below
 * and missing from the display limit.
 */
package com.amazon.meridian

import android.view.View
import com.amazon.meridian.badge.MeridianBadge
import com.amazon.meridian.bottomnavigation.MeridianBottomNavigation
import com.amazon.meridian.bottomnavigation.MeridianBottomNavigationTab
import com.amazon.meridian.icon.MeridianIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianBottomNavigationTest {

    @Test
    fun clickingTabsSelectsUnselectsAndReselectsAndOnlyTabsAreAdded() {
        val activity = meridianActivity()
        val navigation = MeridianBottomNavigation(activity)
        val tabs = listOf("Home", "Orders").mapIndexed { i, label ->
            MeridianBottomNavigationTab(activity).apply {
                // The listener reports these ids, so the expected events name the tabs as 100 and
                // 101.
                id = 100 + i
                setLabel(label)
                setIcon(MeridianIcon.Icon.INFO)
                setBadgeType(MeridianBadge.Type.NEUTRAL)
                // Above the badge limit, which the second test shows as 999+.
                setBadgeValue(1000)
                navigation.addView(this)
            }
        }
        // A plain view is expected to be rejected, which is why childCount ends at 2 rather than
        // 3.
        navigation.addView(View(activity))
        val events = mutableListOf<String>()
        navigation.addOnTabSelectedListener(object : MeridianBottomNavigation.OnTabSelectedListener {
            override fun onTabSelected(tabId: Int) {
                events += "selected $tabId"
            }

            override fun onTabUnselected(tabId: Int) {
                events += "unselected $tabId"
            }

            override fun onTabReselected(tabId: Int) {
                events += "reselected $tabId"
            }
        })
        activity.show(navigation)

        tabs[0].performClick()
        tabs[1].performClick()
        // A second click on the already selected tab is expected to report reselected, with no
        // unselected and no second selected.
        tabs[1].performClick()

        assertEquals(2, navigation.childCount)
        // Trace: the first click selects 100; the second unselects 100 and selects 101; the third
        // reselects 101.
        assertEquals(listOf("selected 100", "unselected 100", "selected 101", "reselected 101"), events)
        assertFalse(tabs[0].isSelected)
        assertTrue(tabs[1].isSelected)
    }

    @Test
    fun badgeShowsItsValueUpToTheMaximum() {
        val badge = MeridianBadge(meridianActivity(), null)
        badge.type = MeridianBadge.Type.NEUTRAL

        // 1000 is over the limit and shows as 999+; 7 shows as is; null clears the text.
        badge.value = 1000
        assertEquals("999+", badge.text.toString())
        badge.setValue(7)
        assertEquals("7", badge.text.toString())
        badge.setValue(null)
        assertEquals("", badge.text.toString())
    }
}
