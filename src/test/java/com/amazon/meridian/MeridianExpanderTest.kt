/*
 * Checks that clicking the expander header opens and closes its content and reports each change to
 * a listener. Once the expander is disabled, header clicks are expected to do nothing, yet opening
 * from code still works. The title and icon set before showing must appear in their views.
 */
package com.amazon.meridian

import android.view.View
import com.amazon.meridian.expander.MeridianExpander
import com.amazon.meridian.expander.MeridianExpanderContent
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.text.MeridianText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianExpanderTest {

    @Test
    fun headerClickOpensAndClosesTheContentUnlessDisabled() {
        val activity = meridianActivity()
        val expander = MeridianExpander(activity)
        val content = MeridianExpanderContent(activity)
        expander.addView(content)
        expander.setTitle("Today, (5)")
        expander.setIcon(MeridianIcon.Icon.INFO)
        val opened = mutableListOf<Boolean>()
        expander.setOnOpenedChangeListener(object : MeridianExpander.OnOpenedChangeListener {
            override fun onOpened(isOpened: Boolean) {
                opened += isOpened
            }
        })
        activity.show(expander)
        val header = expander.findViewById<View>(R.id.meridian_expander_header)

        // The expander starts closed, so the content is hidden before any click.
        assertEquals(View.GONE, content.visibility)
        header.performClick()
        assertEquals(View.VISIBLE, content.visibility)
        header.performClick()
        // After disabling, the header click is ignored, and setExpanded(true) opens the content
        // without a report, so opened holds only the two enabled clicks.
        expander.isEnabled = false
        header.performClick()
        expander.setExpanded(true)

        assertEquals(listOf(true, false), opened)
        assertEquals(View.VISIBLE, content.visibility)
        assertEquals("Today, (5)", expander.findViewById<MeridianText>(R.id.meridian_expander_title).text.toString())
        assertEquals(View.VISIBLE, expander.findViewById<View>(R.id.meridian_expander_icon).visibility)
    }
}
