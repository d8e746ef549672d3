/*
 * Shows the example screen in a Robolectric activity and checks that texts, labels and hints set
 * as layout attributes reach the child views of a tag, text area, swipe button and tab item, and
 * that a highlight table colours only the first cell of its first row with the theme's highlight
 * colour.
 */
package com.amazon.meridian

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TableRow
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The components as inflated from a layout: their XML attributes reach them.
 */
@RunWith(RobolectricTestRunner::class)
class MeridianLayoutTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own activity with the
     * example shown.
     */
    private val activity = meridianActivity().apply { showExample(this) }

    private fun <T : View> find(id: Int): T = activity.findViewById(id)

    @Test
    fun xmlAttributesConfigureTheComponents() {
        val tag = find<View>(R.id.meridian_example_tag)
        assertEquals("Packed", tag.findViewById<MeridianText>(R.id.meridian_tag_text).text.toString())

        val textArea = find<View>(R.id.meridian_example_text_area)
        assertEquals("Note", textArea.findViewById<MeridianText>(R.id.meridian_text_area_label).text.toString())
        assertEquals("Anything to add?", textArea.findViewById<EditText>(R.id.meridian_text_area_text).hint.toString())

        val swipeButton = find<View>(R.id.meridian_example_swipe_button)
        assertEquals("Swipe to finish", swipeButton.findViewById<MeridianText>(R.id.meridian_button_text_view).text.toString())

        val home = find<View>(R.id.meridian_example_tab_home)
        assertEquals("Home", home.findViewById<MeridianText>(R.id.meridian_tab_item_label).text.toString())
    }

    @Test
    fun highlightTableColorsOnlyTheFirstColumn() {
        val row = find<android.view.ViewGroup>(R.id.meridian_example_table).getChildAt(0) as TableRow
        val highlight = themeColor(activity, R.attr.meridianTableBackgroundHighlight)

        // The cast expects a plain ColorDrawable background; any other drawable makes the test
        // throw instead of failing the comparison.
        assertEquals(highlight, (row.getChildAt(0).background as ColorDrawable).color)
        // Null, not a transparent colour: the second cell gets no background at all.
        assertNull(row.getChildAt(1).background)
    }
}
