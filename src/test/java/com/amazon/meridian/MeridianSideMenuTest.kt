/*
 * Shows the example screen and checks the masthead puts its title in its own text view and uses
 * the menu drawable as its navigation icon; then clicks the side menu header's close view, expects
 * one listener call, and expects setHeaderClose(false) to hide the header.
 */
package com.amazon.meridian

import android.view.View
import com.amazon.meridian.masthead.MeridianMasthead
import com.amazon.meridian.sidemenu.MeridianSideMenu
import com.amazon.meridian.text.MeridianText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianSideMenuTest {

    @Test
    fun mastheadShowsTheTitleAndMenuIconAndTheSideMenuHeaderCloseIsReported() {
        val activity = meridianActivity().apply { showExample(this) }
        val masthead = activity.findViewById<MeridianMasthead>(R.id.meridian_example_masthead)
        val sideMenu = activity.findViewById<MeridianSideMenu>(R.id.meridian_example_side_menu)
        var closed = 0
        sideMenu.setOnSideMenuHeaderIconClickedListener(object : MeridianSideMenu.OnSideMenuHeaderIconClickedListener {
            override fun onSideMenuHeaderIconClicked() {
                closed++
            }
        })

        assertEquals("Meridian", masthead.findViewById<MeridianText>(R.id.meridian_masthead_text).text.toString())
        // The title lives only in the text view, so the masthead's own title stays null.
        assertNull(masthead.title)
        val menuIcon = activity.resources.getDrawable(R.drawable.meridian_menu, activity.theme)
        // Compared by intrinsic height, since each load of a drawable resource gives a new object.
        assertEquals(menuIcon.intrinsicHeight, masthead.navigationIcon!!.intrinsicHeight)

        sideMenu.getHeaderView(0).findViewById<View>(R.id.meridian_header_close).performClick()
        assertEquals(1, closed)
        sideMenu.setHeaderClose(false)
        assertEquals(View.GONE, sideMenu.getHeaderView(0).visibility)
    }
}
