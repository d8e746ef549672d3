/*
 * Builds the two StateListDrawables that MeridianToggle installs as its thumb and track. Each
 * visual state gets its own GradientDrawable, sized or rounded from dimension resources and
 * colored from theme attributes through themeColor. The states are then registered in an order
 * where the first matching entry wins. Nothing is cached: every call makes fresh drawables, so
 * each toggle gets its own instances.
 */
package com.amazon.meridian.toggle

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.ContextCompat
import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

/**
 * Internal, so only this module can build the shapes. Both builders sit in the companion, so
 * callers need no instance.
 */
internal class MeridianToggleShape {
    companion object {

        /**
         ** Thumb, 'ball', of toggle switch
         **/
        fun thumbDrawable(context: Context): StateListDrawable {
            val thumbSelected = GradientDrawable()
            val thumbUnselected = GradientDrawable()
            val thumbUnselectedDisabled = GradientDrawable()
            val stateList = StateListDrawable()

            // Make thumbs round
            thumbSelected.shape = GradientDrawable.OVAL
            thumbUnselected.shape = GradientDrawable.OVAL
            thumbUnselectedDisabled.shape = GradientDrawable.OVAL

            // The thumb diameter reuses the track height, so the oval is exactly as tall as the
            // track. For example, a 20px track height gives a 20x20 thumb for every state.
            val side = context.resources.getDimensionPixelSize(R.dimen.meridian_toggle_track_height)
            thumbSelected.setSize(side, side)
            thumbUnselected.setSize(side, side)
            thumbUnselectedDisabled.setSize(side, side)

            // Background color
            thumbSelected.setColor(themeColor(context, R.attr.meridianToggleBallBackgroundSelectedDefault))
            thumbUnselected.setColor(themeColor(context, R.attr.meridianToggleBallBackgroundUnselectedDefault))
            thumbUnselectedDisabled.setColor(themeColor(context, R.attr.meridianToggleBallBackgroundUnselectedDisabled))

            // Transparent stroke around thumb
            thumbSelected.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.meridian_toggle_thumb_stroke),
                    ContextCompat.getColor(context, R.color.meridianTransparent))
            // The stroke color is transparent, so these strokes draw no visible outline.
            thumbUnselected.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.meridian_toggle_thumb_stroke),
                    ContextCompat.getColor(context, R.color.meridianTransparent))
            thumbUnselectedDisabled.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.meridian_toggle_thumb_stroke),
                    ContextCompat.getColor(context, R.color.meridianTransparent))

            // First matching state is used
            stateList.addState(intArrayOf(android.R.attr.state_checked),
                    thumbSelected)
            // The checked entry above ignores enabled, so a disabled checked toggle still shows
            // thumbSelected. Only an unchecked toggle picks its thumb by enabled state.
            stateList.addState(intArrayOf(-android.R.attr.state_checked, android.R.attr.state_enabled),
                    thumbUnselected)
            // Every state set is either checked or unchecked, and enabled or disabled, so one of
            // these three entries always matches and no empty fallback is needed.
            stateList.addState(intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
                    thumbUnselectedDisabled)

            return stateList
        }

        /**
         * Builds six track variants, checked or unchecked crossed with disabled, default or
         * pressed, all sharing one corner radius. The state list at the end picks among them.
         */
        fun trackDrawable(context: Context): StateListDrawable {
            val trackSelectedDisabled = GradientDrawable()
            val trackSelectedDefault = GradientDrawable()
            val trackSelectedPressed = GradientDrawable()
            val trackUnselectedDisabled = GradientDrawable()
            val trackUnselectedDefault = GradientDrawable()
            val trackUnselectedPressed = GradientDrawable()
            val stateList = StateListDrawable()

            // The pixel size is converted to a float because cornerRadius takes a float.
            val radius = context.resources
                    .getDimensionPixelSize(R.dimen.meridianToggleTrackBorderRadius)
                    .toFloat()

            trackSelectedDisabled.cornerRadius = radius
            trackSelectedDefault.cornerRadius = radius
            trackSelectedPressed.cornerRadius = radius
            trackUnselectedDisabled.cornerRadius = radius
            trackUnselectedDefault.cornerRadius = radius
            trackUnselectedPressed.cornerRadius = radius

            // Background color
            trackSelectedDisabled
                    .setColor(themeColor(context, R.attr.meridianToggleTrackBackgroundSelectedDisabled))
            trackSelectedDefault
                    .setColor(themeColor(context, R.attr.meridianToggleTrackBackgroundSelectedDefault))
            trackSelectedPressed
                    .setColor(themeColor(context, R.attr.meridianToggleTrackBackgroundSelectedPressed))
            trackUnselectedDisabled
                    .setColor(themeColor(context, R.attr.meridianToggleTrackBackgroundUnselectedDisabled))
            trackUnselectedDefault
                    .setColor(themeColor(context, R.attr.meridianToggleTrackBackgroundUnselectedDefault))
            trackUnselectedPressed
                    .setColor(themeColor(context, R.attr.meridianToggleTrackBackgroundUnselectedPressed))

            // Strokes
            trackSelectedDisabled.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.meridianToggleTrackBorderWidth),
                    themeColor(context, R.attr.meridianToggleTrackBorderUnselectedDisabled))
            trackUnselectedDisabled.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.meridianToggleTrackBorderWidth),
                    themeColor(context, R.attr.meridianToggleTrackBorderUnselectedDisabled))
            // The checked default and checked pressed tracks get no stroke, so a border shows only
            // on unchecked tracks and the checked disabled track.
            trackUnselectedDefault.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.meridianToggleTrackBorderWidth),
                    themeColor(context, R.attr.meridianToggleTrackBorderUnselectedDefault))
            trackUnselectedPressed.setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.meridianToggleTrackBorderWidth),
                    themeColor(context, R.attr.meridianToggleTrackBorderUnselectedDefault))

            // First matching state is used, so the empty default state goes last
            stateList.addState(intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled),
                    trackSelectedDisabled)
            stateList.addState(intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
                    trackUnselectedDisabled)
            // Both disabled entries come first, so a disabled toggle never shows a pressed color.
            // Unchecked-and-pressed must also precede the bare unchecked entry below, or it could
            // never be reached.
            stateList.addState(intArrayOf(-android.R.attr.state_checked, android.R.attr.state_pressed),
                    trackUnselectedPressed)
            stateList.addState(intArrayOf(-android.R.attr.state_checked),
                    trackUnselectedDefault)
            // Only enabled, checked states get this far, so this entry means checked and pressed.
            stateList.addState(intArrayOf(android.R.attr.state_pressed),
                    trackSelectedPressed)
            // An empty set matches any state. Here only checked, enabled, unpressed states reach
            // it.
            stateList.addState(intArrayOf(),
                    trackSelectedDefault)

            return stateList
        }
    }
}
