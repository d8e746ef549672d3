/*
 * Caches a row's label, text, value, icon and thumbnail views, found once by id when the holder is
 * built, so later binding reuses them.
 */
package com.amazon.meridian.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.thumbnail.MeridianThumbnail

class ParentListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each cast is unchecked; a layout missing an id, or holding another view type there, throws
     * as soon as the holder is built.
     */
    val label = view.findViewById<View>(R.id.meridian_list_item_label) as MeridianText
    val text = view.findViewById<View>(R.id.meridian_list_item_text) as MeridianText
    val value = view.findViewById<View>(R.id.meridian_value) as MeridianText
    val icon = view.findViewById<View>(R.id.meridian_icon) as MeridianIcon
    val thumbnail = view.findViewById<View>(R.id.meridian_thumbnail) as MeridianThumbnail
}
