/*
 * Caches a step item's child views, found by id once at construction, so a RecyclerView adapter
 * can rebind them on reuse; unlike the other step holder, it has no label.
 */
package com.amazon.meridian.progresstracker

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.R

internal class ProgressTrackerStepCompactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each cast throws if the inflated layout lacks this id or holds another view type.
     */
    val icon: AppCompatImageView = view.findViewById<View>(R.id.meridian_icon) as AppCompatImageView
    val dotsArea: View = view.findViewById<View>(R.id.meridian_progress_dots_area) as View
    val dots: LinearLayout = view.findViewById<View>(R.id.meridian_progress_dots) as LinearLayout
    val barIncomplete: View = view.findViewById<View>(R.id.meridian_progress_bar_incomplete) as View
    val barComplete: View = view.findViewById<View>(R.id.meridian_progress_bar_complete) as View
}
