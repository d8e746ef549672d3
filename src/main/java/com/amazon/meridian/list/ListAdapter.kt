/*
 * Uses each item's type ordinal as its view type and maps it back to inflate one of three layouts,
 * with PARENT and ACTION sharing one. Binding fills the row from its item and installs click or
 * check callbacks. Those callbacks look up the holder's position when the event fires and read the
 * item at that position from items, so they follow rows that moved after binding.
 */
package com.amazon.meridian.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.R
import com.amazon.meridian.checkbox.MeridianCheckbox
import com.amazon.meridian.theme.Theme

/**
 * Rows for a [MeridianList], one layout per [MeridianListItem.Type]. The adapter reads [items] as
 * the caller changes it, so the caller calls notifyDataSetChanged after a change; the position
 * given to [listener] is the row's index in [items].
 */
class ListAdapter(
    private val context: Context,
    private val items: ArrayList<MeridianListItem>,
    private val listener: OnListItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class CheckBoxListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox = view.findViewById<View>(R.id.meridian_check_box) as MeridianCheckbox
    }

    override fun getItemCount() = items.size

    /**
     * The ordinal is turned back into a type with values()[viewType] in onCreateViewHolder, so the
     * two stay consistent if the enum is reordered.
     */
    override fun getItemViewType(position: Int) = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The when covers every type without an else, so adding a type to MeridianListItem.Type
        // requires a new branch here.
        return when (MeridianListItem.Type.values()[viewType]) {
            MeridianListItem.Type.PARENT, MeridianListItem.Type.ACTION ->
                ParentListItemViewHolder(inflater.inflate(R.layout.meridian_list_item_parent, parent, false))
            MeridianListItem.Type.TOGGLE ->
                ToggleListItemViewHolder(inflater.inflate(R.layout.meridian_list_item_toggle, parent, false))
            MeridianListItem.Type.CHECK_BOX ->
                CheckBoxListItemViewHolder(inflater.inflate(R.layout.meridian_list_item_check_box, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is ParentListItemViewHolder -> bindParent(holder, item)
            is ToggleListItemViewHolder -> {
                holder.label.text = item.label
                // The listener is cleared first, so restoring a recycled row's state reports nothing.
                holder.toggle.setOnCheckedChangeListener(null)
                // A null toggle value counts as unchecked.
                holder.toggle.isChecked = item.toggle == true
                // The position comes from bindingAdapterPosition when the event fires, not from
                // the position bound here, so inserts or removals above the row are accounted for.
                holder.toggle.setOnCheckedChangeListener { _, isChecked ->
                    listener.onToggleItemChecked(holder.bindingAdapterPosition, items[holder.bindingAdapterPosition], isChecked)
                }
            }
            is CheckBoxListItemViewHolder -> {
                holder.checkBox.text = item.label
                // A null checkBox value counts as unchecked.
                holder.checkBox.isChecked = item.checkBox == true
                holder.checkBox.setOnCheckedChangeListener(object : MeridianCheckbox.OnCheckedChangeListener {
                    override fun onCheckedChanged(view: MeridianCheckbox, isChecked: Boolean) {
                        // Both the position and the item are read at callback time, in the same
                        // way as the toggle row.
                        listener.onCheckBoxItemChecked(holder.bindingAdapterPosition, items[holder.bindingAdapterPosition], isChecked)
                    }
                })
            }
        }
    }

    /**
     * PARENT and ACTION rows share a layout; an ACTION row shows its action where a PARENT row
     * shows its value.
     */
    private fun bindParent(holder: ParentListItemViewHolder, item: MeridianListItem) {
        holder.label.text = item.label
        holder.label.setTextColor(Theme.textColorStateList(context))
        showText(holder.text, item.text)
        // For an ACTION row the value view shows item.action, e.g. an action text takes the place
        // of a PARENT row's value on the right.
        showText(holder.value, if (item.type == MeridianListItem.Type.ACTION) item.action else item.value)
        holder.thumbnail.setImageDrawable(item.thumbnailDrawable)
        // A recycled holder can carry an earlier thumbnail, so both the drawable and the
        // visibility are set on every bind.
        holder.thumbnail.visibility = if (item.thumbnailDrawable == null) View.GONE else View.VISIBLE
        val icon = item.icon
        if (icon == null) {
            holder.icon.visibility = View.GONE
        } else {
            holder.icon.visibility = View.VISIBLE
            holder.icon.setIcon(icon)
        }
        // The click handler checks the type of the item at the current position rather than the
        // bound item, so it picks the action or parent callback from the list's state at click
        // time.
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (items[position].type == MeridianListItem.Type.ACTION) {
                listener.onActionItemClicked(position, items[position])
            } else {
                listener.onParentItemClicked(position, items[position])
            }
        }
    }

    private fun showText(view: TextView, text: String?) {
        // Null, empty and whitespace text all hide the view, but the text is still assigned, so a
        // hidden view holds the given value.
        view.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        view.text = text
    }
}
