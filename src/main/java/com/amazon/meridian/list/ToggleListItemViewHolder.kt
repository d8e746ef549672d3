/*
 * Caches a toggle row's label and switch views, looked up once by id at construction.
 */
package com.amazon.meridian.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.R
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.toggle.MeridianToggle

class ToggleListItemViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
    /**
     * Expects the id meridian_label here, not the label id the parent row uses.
     */
    val label = view.findViewById<View>(R.id.meridian_label) as MeridianText
    val toggle = view.findViewById<View>(R.id.meridian_toggle) as MeridianToggle
}
