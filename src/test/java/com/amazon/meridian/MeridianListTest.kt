/*
 * Binds four item types through a ListAdapter to a MeridianList, checks which holder each row gets
 * and what it shows, then clicks every row and records each listener call as a string. The record
 * is compared in order, so callback kinds, positions and checked states must all match. An item
 * inserted at the top afterwards checks that clicks report a row's current position.
 */
package com.amazon.meridian

import android.view.View
import com.amazon.meridian.list.ListAdapter
import com.amazon.meridian.list.MeridianList
import com.amazon.meridian.list.MeridianListItem
import com.amazon.meridian.list.OnListItemClickListener
import com.amazon.meridian.list.ParentListItemViewHolder
import com.amazon.meridian.list.ToggleListItemViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianListTest {

    @Test
    fun rowsFollowTheCallersListAndReportClicksByPosition() {
        val activity = meridianActivity()
        // A mutable list, since the test inserts into it later and expects the adapter to see the
        // change.
        val items = arrayListOf(
            MeridianListItem(type = MeridianListItem.Type.PARENT, label = "Inventory", text = "Adjust stock"),
            MeridianListItem(type = MeridianListItem.Type.ACTION, label = "Language", action = "Change"),
            MeridianListItem(type = MeridianListItem.Type.TOGGLE, label = "Sound", toggle = true),
            MeridianListItem(type = MeridianListItem.Type.CHECK_BOX, label = "Remember me")
        )
        val clicks = mutableListOf<String>()
        val list = MeridianList(activity)
        list.adapter = ListAdapter(activity, items, object : OnListItemClickListener {
            override fun onParentItemClicked(position: Int, listItem: MeridianListItem) {
                clicks += "parent $position ${listItem.label}"
            }

            override fun onActionItemClicked(position: Int, listItem: MeridianListItem) {
                clicks += "action $position ${listItem.label}"
            }

            override fun onToggleItemChecked(position: Int, listItem: MeridianListItem, isChecked: Boolean) {
                clicks += "toggle $position $isChecked"
            }

            override fun onCheckBoxItemChecked(position: Int, listItem: MeridianListItem, isChecked: Boolean) {
                clicks += "check box $position $isChecked"
            }
        })
        activity.show(list)

        // Holders exist only once the list is shown and laid out; before that this lookup gives
        // null.
        val parent = list.findViewHolderForAdapterPosition(0) as ParentListItemViewHolder
        assertEquals("Adjust stock", parent.text.text.toString())
        assertEquals(View.GONE, parent.thumbnail.visibility)
        // The ACTION row uses the parent row's holder, with its action text in the value view.
        val action = list.findViewHolderForAdapterPosition(1) as ParentListItemViewHolder
        assertEquals("Change", action.value.text.toString())
        val toggle = list.findViewHolderForAdapterPosition(2) as ToggleListItemViewHolder
        assertEquals(true, toggle.toggle.isChecked)

        parent.itemView.performClick()
        action.itemView.performClick()
        // The switch starts checked, so clicking it reports false.
        toggle.toggle.performClick()
        // The unchecked check box row is clicked on the whole row, which must tick it and report
        // true.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()

        // Inventory moves to position 1, and the last record expects that position, not the 0 it
        // was first bound at.
        items.add(0, MeridianListItem(type = MeridianListItem.Type.PARENT, label = "Orders"))
        list.adapter!!.notifyDataSetChanged()
        idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(
            listOf("parent 0 Inventory", "action 1 Language", "toggle 2 false", "check box 3 true", "parent 1 Inventory"),
            clicks
        )
    }
}
