/*
 * Caches a step item's child views, including its MeridianText label, looked up by id once when
 * the holder is built, so an adapter can rebind them cheaply whenever RecyclerView reuses the
 * item.
 */
package com.amazon.meridian.progresstracker

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.R
import com.amazon.meridian.text.MeridianText

internal class ProgressTrackerStepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Eye-catching visual marker, indicating important information about a [MeridianProgressTrackerStep]'s
     * nature.  Can also be used to indicate a certain [MeridianProgressTrackerStep]
     */
    val icon: AppCompatImageView = view.findViewById<View>(R.id.meridian_icon) as AppCompatImageView
    val dotsArea: View = view.findViewById<View>(R.id.meridian_progress_dots_area) as View
    /**
     * The cast throws unless the view with this id is a MeridianText, so the item layout must
     * declare the label with that type.
     */
    val label: MeridianText = view.findViewById<View>(R.id.meridian_label) as MeridianText
    val dots: LinearLayout = view.findViewById<View>(R.id.meridian_progress_dots) as LinearLayout
    val barIncomplete: View = view.findViewById<View>(R.id.meridian_progress_bar_incomplete) as View
    val barComplete: View = view.findViewById<View>(R.id.meridian_progress_bar_complete) as View
}
