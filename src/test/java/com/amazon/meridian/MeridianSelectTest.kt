/*
 * Binds a two-item adapter with a label and a prefix to a MeridianSelect, selects the second item,
 * and checks the header shows that item, the label and the prefix with the suffix hidden, and that
 * a drop-down row is a text view holding its item.
 */
package com.amazon.meridian

import android.view.View
import android.widget.FrameLayout
import com.amazon.meridian.select.MeridianSelect
import com.amazon.meridian.select.MeridianSelectAdapter
import com.amazon.meridian.text.MeridianText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianSelectTest {

    @Test
    fun headerShowsTheSelectedItemWithLabelAndPrefixAndDropDownRowsListTheItems() {
        val activity = meridianActivity()
        val select = MeridianSelect(activity)
        // The select's type is read before any is set, so the adapter gets the default, asserted
        // below as DROPDOWN.
        val adapter = MeridianSelectAdapter(activity, arrayListOf("Sellable", "Damaged"), null, select.selectType, "₹", null)
        adapter.setLabel("Disposition")
        select.adapter = adapter
        activity.show(select)
        select.setSelection(1)
        idle()

        val header = select.selectedView
        assertEquals("Damaged", header.findViewById<MeridianText>(R.id.meridian_select_header_text).text.toString())
        assertEquals("Disposition", header.findViewById<MeridianText>(R.id.meridian_select_header_label).text.toString())
        assertEquals("₹", header.findViewById<MeridianText>(R.id.meridian_prefix).text.toString())
        assertEquals(View.GONE, header.findViewById<View>(R.id.meridian_suffix).visibility)
        assertEquals(MeridianSelect.Type.DROPDOWN, select.selectType)

        // Called directly with a fresh parent; the cast expects each row to be a MeridianText.
        val row = adapter.getDropDownView(0, null, FrameLayout(activity)) as MeridianText
        assertEquals("Sellable", row.text.toString())
    }
}
