/*
 * Renders the collapsed header row of a dropdown select, showing the item at the given position.
 * The icon tint and the text's enabled state follow the parent view's enabled flag. Views are
 * inflated once and then reused, with their child views cached in a holder stored in the view's
 * tag.
 */
package com.amazon.meridian.input

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.select.MeridianSelect
import com.amazon.meridian.select.MeridianSelectAdapterBase
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.Theme
import com.amazon.meridian.theme.themeColor

internal class MeridianInputAdapter(
        context: Context,
        items: ArrayList<String>
) : MeridianSelectAdapterBase(context, items, MeridianSelect.Type.DROPDOWN) {
    
    private class HeaderViewHolder(v: View) {
        
        val text: MeridianText = v.findViewById(R.id.meridian_input_select_text)
        val icon: MeridianIcon = v.findViewById(R.id.meridian_input_select_icon)
        
    }
    
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v: View
        val holder: HeaderViewHolder
        
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.meridian_input_select_header,
                    parent, false)
            holder = HeaderViewHolder(v)
            v.tag = holder
        } else {
            v = convertView
            // Recycled views already carry their holder in the tag, so findViewById runs only on
            // first inflation; the cast expects convertView to have been produced by this adapter.
            holder = convertView.tag as HeaderViewHolder
        }
        
        // Tint is set again on every call because a recycled view may have been bound while the
        // parent had a different enabled state.
        if (parent.isEnabled) {
            holder.icon.setTint(themeColor(context, R.attr.meridianInputForegroundDefault))
        } else {
            holder.icon.setTint(themeColor(context, R.attr.meridianInputForegroundDisabled))
        }
        
        holder.text.isEnabled = parent.isEnabled
        holder.text.text = mItems[position]
        holder.text.setTextColor(Theme.textColorStateList(context))
        
        return v
    }
    
}
