/*
 * Has two view types, chosen by showLabel, and inflates either the full or the compact step
 * layout. Both holders pass their views to bind, which sets the icon, its color and the track
 * below the step. An alert outranks the step type when choosing the icon. The step type decides
 * which one of a solid bar, a faint bar or a column of dots fills the track. For the last step the
 * track is hidden.
 */
package com.amazon.meridian.progresstracker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.theme.themeColor

/**
 * Shows [steps] in a [MeridianProgressTracker]: a step whose label is shown uses the full step
 * layout, any other the compact one. Each step but the last is followed by its track: a solid bar
 * after a past step, a faint bar after the present step, and [MeridianProgressTrackerStep.trackLength]
 * dots after a future step.
 */
class MeridianProgressTrackerAdapter(private val steps: List<MeridianProgressTrackerStep>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mFullType = 0
    private val mCompactType = 1

    override fun getItemCount() = steps.size

    /**
     * The view type depends only on showLabel, so a step whose showLabel changes gets a holder of
     * the other layout.
     */
    override fun getItemViewType(position: Int) = if (steps[position].showLabel) mFullType else mCompactType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == mFullType) {
            ProgressTrackerStepViewHolder(inflater.inflate(R.layout.meridian_progress_tracker_step, parent, false))
        } else {
            ProgressTrackerStepCompactViewHolder(
                inflater.inflate(R.layout.meridian_progress_tracker_step_compact, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val step = steps[position]
        // Only the final step has no track after it; a one-step list has a single step with none.
        val isLast = position == steps.size - 1
        if (holder is ProgressTrackerStepViewHolder) {
            holder.label.setType(step.labelTextType)
            holder.label.text = step.label
            // The label is filled only in the full layout; both layouts then go through the same
            // bind.
            bind(step, isLast, holder.icon, holder.dotsArea, holder.dots, holder.barIncomplete, holder.barComplete)
        } else if (holder is ProgressTrackerStepCompactViewHolder) {
            bind(step, isLast, holder.icon, holder.dotsArea, holder.dots, holder.barIncomplete, holder.barComplete)
        }
    }

    private fun bind(
        step: MeridianProgressTrackerStep,
        isLast: Boolean,
        icon: AppCompatImageView,
        dotsArea: View,
        dots: LinearLayout,
        barIncomplete: View,
        barComplete: View
    ) {
        val context = icon.context
        val accent = themeColor(context, R.attr.meridianThemeForegroundAccentDefault)
        val faint = themeColor(context, R.attr.meridianThemeForegroundPrimaryDisabled)
        // An alert outranks the step's state.
        val (iconType, iconColor) = when {
            // ERROR is checked before WARNING, so a step is shown as an error whenever its alert
            // is ERROR, whatever its type.
            step.alert == MeridianProgressTrackerStep.Alert.ERROR ->
                MeridianIcon.Icon.ERROR to themeColor(context, R.attr.meridianTagBorderStatusError)
            step.alert == MeridianProgressTrackerStep.Alert.WARNING ->
                MeridianIcon.Icon.WARNING to themeColor(context, R.attr.meridianTagBorderStatusWarning)
            // For a step without an alert, PAST gets a check, PRESENT gets the info icon in
            // accent, and anything else gets the info icon in the faint color.
            step.type == MeridianProgressTrackerStep.Type.PAST -> MeridianIcon.Icon.CHECK to accent
            step.type == MeridianProgressTrackerStep.Type.PRESENT -> MeridianIcon.Icon.INFO to accent
            else -> MeridianIcon.Icon.INFO to faint
        }
        // INVISIBLE keeps the icon's space in the layout, so steps without an icon stay aligned
        // with the others.
        icon.visibility = if (step.showIcon) View.VISIBLE else View.INVISIBLE
        icon.setImageResource(iconType.drawable)
        // The color filter tints the drawable set just above, giving the chosen status or accent
        // color.
        icon.setColorFilter(iconColor)

        dotsArea.visibility = if (isLast) View.GONE else View.VISIBLE
        val dotSize = context.resources.getDimensionPixelSize(R.dimen.meridianProgressTrackerDotSize)
        // Each dot is dotSize tall with a bottom margin of dotSize, so the area fits trackLength
        // dots exactly, e.g. a trackLength of 3 and a dotSize of 4 px gives 3 × 4 × 2 = 24 px.
        dotsArea.layoutParams.height = step.trackLength * dotSize * 2
        barComplete.setBackgroundColor(accent)
        barIncomplete.setBackgroundColor(faint)
        // Only one track form shows per step: the solid bar for PAST, the faint bar for PRESENT,
        // and neither bar for FUTURE, which gets dots instead.
        barComplete.visibility = if (step.type == MeridianProgressTrackerStep.Type.PAST) View.VISIBLE else View.GONE
        barIncomplete.visibility = if (step.type == MeridianProgressTrackerStep.Type.PRESENT) View.VISIBLE else View.GONE
        // A recycled holder may still hold dots from an earlier step, so they are cleared before
        // any are added.
        dots.removeAllViews()
        if (step.type == MeridianProgressTrackerStep.Type.FUTURE) {
            // A trackLength of 0 adds no dots and, through the height above, leaves an empty area.
            repeat(step.trackLength) {
                dots.addView(View(context).apply {
                    setBackgroundColor(faint)
                    layoutParams = LinearLayout.LayoutParams(dotSize, dotSize).apply { bottomMargin = dotSize }
                })
            }
        }
    }
}
