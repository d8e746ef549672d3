/*
 * Renders the drop-down rows for Select adapters, which are ArrayAdapters backed by mItems. Each
 * row is a MeridianText that is inflated once, tagged with a holder and then reused. On each bind
 * the row gets a background from MeridianSelectShape, chosen by its place in the list, and a text
 * color list built from theme attributes. Rows are rounded only when mSpinnerType is DROPDOWN.
 */
package com.amazon.meridian.select

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.amazon.meridian.R
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor

/**
 * This implementation of [android.widget.ArrayAdapter] is used by Meridian Select.
 *
 * It holds the drop-down row handling that is shared by every style of Select.
 */
@Suppress("EmptyFunctionBlock")
abstract class MeridianSelectAdapterBase(context: Context, var mItems: ArrayList<String>, var mSpinnerType: MeridianSelect.Type)
    : ArrayAdapter<String>(context, R.layout.meridian_select_header, mItems) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Rows draw their own rounded backgrounds, so the list itself must not be padded.
        parent.setPadding(0, 0, 0, 0)

        // This is an identity check against the enum constant. When it is false,
        // MeridianSelectShape sets no corner radii, so every row stays square.
        val inDropDown = mSpinnerType === MeridianSelect.Type.DROPDOWN

        val row: View
        val holder: DropDownViewHolder
        // The holder is stored in the view's tag so that a recycled convertView skips inflation.
        // The cast in the else branch relies on each reused row coming from this branch.
        if (convertView == null) {
            val text = LayoutInflater.from(context).inflate(R.layout.meridian_select_drop_down, parent, false) as MeridianText
            holder = DropDownViewHolder(text)
            text.tag = holder
            row = text
        } else {
            row = convertView
            holder = convertView.tag as DropDownViewHolder
        }

        // A when takes the first branch that matches, so in a one-item list position 0 gets START
        // rather than END or ALONE. In a two-item list, position 1 gets END.
        when (position) {
            0 -> holder.text.background = MeridianSelectShape.dropDownBackgroundDrawable(context, MeridianSelectShape.Position.START, inDropDown)
            mItems.size - 1 -> holder.text.background = MeridianSelectShape.dropDownBackgroundDrawable(context, MeridianSelectShape.Position.END, inDropDown)
            else -> holder.text.background = MeridianSelectShape.dropDownBackgroundDrawable(context, MeridianSelectShape.Position.INTERIOR, inDropDown)
        }

        holder.text.text = mItems[position]
        holder.text.setTextColor(selectDropDownTextColorStateList())

        return row
    }

    /**
     * ColorStateList uses the first state set that matches. A row that is neither activated nor
     * pressed gets the default color. An enabled row that is activated or pressed falls through to
     * the selected color.
     */
    private fun selectDropDownTextColorStateList(): ColorStateList {
        val stateSet = arrayOf(
                intArrayOf(-android.R.attr.state_activated, -android.R.attr.state_pressed),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled))
        val colors = intArrayOf(
                themeColor(context, R.attr.meridianOptionListItemForegroundDefault),
                themeColor(context, R.attr.meridianOptionListItemForegroundSelected),
                themeColor(context, R.attr.meridianOptionListItemForegroundDisabled))
        return ColorStateList(stateSet, colors)
    }

    private class DropDownViewHolder(val text: MeridianText)
}
