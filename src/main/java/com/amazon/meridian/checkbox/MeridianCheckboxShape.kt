/*
 * Builds the checkbox box background as a state list drawable from theme colors and dimensions
 * read through the given context. Five rounded shapes share one corner radius, each gets a fill, a
 * stroke or both, and each is registered against a state set. Every call creates new drawables
 * rather than reusing any.
 */
package com.amazon.meridian.checkbox

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

internal class MeridianCheckboxShape {
    companion object {
        fun backgroundDrawable(context: Context): StateListDrawable {
            val pressedSelected = GradientDrawable()
            val pressed = GradientDrawable()
            val newStateListDrawable = StateListDrawable()
            val pressedDisabledSelected = GradientDrawable()
            val pressedDisabled = GradientDrawable()
            val pressedDisabledAndSelected = GradientDrawable()

            // The pixel size is turned into a Float because the GradientDrawable corner radius is
            // a float.
            val borderRadius = context.resources.getDimensionPixelSize(R.dimen.meridianCheckboxBorderRadius).toFloat()
            pressedSelected.cornerRadius = borderRadius
            pressed.cornerRadius = borderRadius
            pressedDisabledSelected.cornerRadius = borderRadius
            pressedDisabled.cornerRadius = borderRadius
            pressedDisabledAndSelected.cornerRadius = borderRadius

            pressedSelected.setColor(context.themeColor(R.attr.meridianCheckboxBackgroundSelectedDefault))
            pressedDisabledSelected.setColor(context.themeColor(R.attr.meridianCheckboxBackgroundSelectedDisabled))
            pressed.setColor(context.themeColor(R.attr.meridianCheckboxBackgroundUnselectedDisabled))
            pressedDisabledAndSelected.setColor(context.themeColor(R.attr.meridianCheckboxBackgroundSelectedPressed))
            pressedDisabledSelected.setStroke(
                context.resources.getDimensionPixelSize(R.dimen.meridianCheckboxBorderWidth),
                context.themeColor(R.attr.meridianCheckboxBorderSelectedDisabled)
            )
            pressed.setStroke(
                context.resources.getDimensionPixelSize(R.dimen.meridianCheckboxBorderWidth),
                context.themeColor(R.attr.meridianCheckboxBorderUnselectedDisabled)
            )
            pressedDisabled.setStroke(
                context.resources.getDimensionPixelSize(R.dimen.meridianCheckboxBorderWidth),
                context.themeColor(R.attr.meridianCheckboxBorderUnselectedDefault)
            )
            // Order matters because StateListDrawable uses the first entry whose set matches the
            // current state. The disabled entries come first, so they win over pressed or checked.
            newStateListDrawable.addState(intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
                pressed)
            newStateListDrawable
                .addState(intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled), pressedDisabledSelected)
            // Covers an enabled, checked, unpressed box, with a fill and no stroke.
            newStateListDrawable
                .addState(intArrayOf(android.R.attr.state_checked, -android.R.attr.state_pressed), pressedSelected)
            // Catches any enabled pressed box, checked or unchecked. For example, an enabled,
            // checked, pressed box fails the three entries above and lands here.
            newStateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDisabledAndSelected)
            // The empty set matches every state, so it must stay last. It covers an enabled,
            // unchecked, unpressed box and draws only a stroke, since no fill color is set.
            newStateListDrawable.addState(intArrayOf(), pressedDisabled)
            return newStateListDrawable
        }
    }
}
