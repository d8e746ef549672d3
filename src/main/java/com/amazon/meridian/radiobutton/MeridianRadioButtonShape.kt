/*
 * Builds the button drawable for the Meridian radio button as a state list of oval drawables, with
 * colors from theme attributes and widths from dimension resources of the given context. The
 * unchecked, checked, pressed and unchecked-disabled looks are each a single GradientDrawable. The
 * checked-disabled look stacks three ovals in a LayerDrawable. Every call creates new drawables,
 * so buttons share nothing, and the order in which states are added decides which drawable wins
 * when several state sets match.
 */
package com.amazon.meridian.radiobutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable

import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

/**
 * Holds no state; its only member is the factory in the companion object.
 */
class MeridianRadioButtonShape {
    companion object {
        /**
         * Theme colors are read at call time, so the context's theme must already be the one the
         * button draws with.
         */
        fun backgroundDrawable(context: Context): StateListDrawable {
            // Circles for the checked, unchecked, unchecked-disabled and pressed states.
            val outerDrawSelectedDrawable = GradientDrawable()
            val outerDrawableDrawable = GradientDrawable()
            val outerDrawSelectedDisabledDrawable = GradientDrawable()
            val outerDrawSelectedPressedDrawable = GradientDrawable()

            // Layers of the checked-disabled button: indicator, background ring and border.
            val innerSelectedDrawableIndicator = GradientDrawable()
            val innerSelectedDrawableBorder = GradientDrawable()
            val innerSelectedDrawableBorderBorder = GradientDrawable()

            // Maps each button state to its drawable
            val buttonDrawable = StateListDrawable()

            // - Checked -> Disabled: the three layers are stacked in one LayerDrawable
            val layerDrawableDisabledChecked = LayerDrawable(
                arrayOf(
                    innerSelectedDrawableIndicator,
                    innerSelectedDrawableBorder,
                    innerSelectedDrawableBorderBorder
                )
            )

            // Radio button size in pixels.
            val meridianRadioButtonDiameter =
                context.resources.getDimensionPixelSize(R.dimen.meridianRadioButtonDiameterLarge)

            // Five drawables get the large diameter as their intrinsic size. The two ring layers
            // of the checked-disabled stack get none, so that stack takes its size from the
            // indicator.
            outerDrawSelectedDrawable.setSize(meridianRadioButtonDiameter, meridianRadioButtonDiameter)
            outerDrawableDrawable.setSize(meridianRadioButtonDiameter, meridianRadioButtonDiameter)
            innerSelectedDrawableIndicator.setSize(meridianRadioButtonDiameter, meridianRadioButtonDiameter)
            outerDrawSelectedDisabledDrawable.setSize(meridianRadioButtonDiameter, meridianRadioButtonDiameter)
            outerDrawSelectedPressedDrawable.setSize(meridianRadioButtonDiameter, meridianRadioButtonDiameter)

            outerDrawSelectedDrawable.shape = GradientDrawable.OVAL
            outerDrawableDrawable.shape = GradientDrawable.OVAL
            innerSelectedDrawableIndicator.shape = GradientDrawable.OVAL
            innerSelectedDrawableBorder.shape = GradientDrawable.OVAL
            innerSelectedDrawableBorderBorder.shape = GradientDrawable.OVAL
            outerDrawSelectedDisabledDrawable.shape = GradientDrawable.OVAL
            outerDrawSelectedPressedDrawable.shape = GradientDrawable.OVAL

            // Now set the colors.

            outerDrawSelectedDrawable.setColor(Color.TRANSPARENT)
            outerDrawableDrawable.setColor(Color.TRANSPARENT)
            // The indicator is the only filled layer of the checked-disabled stack. It is the
            // first layer, so it is drawn at the bottom, with the two stroked rings drawn over it.
            innerSelectedDrawableIndicator.setColor(
                themeColor(context, R.attr.meridianRadioButtonIndicatorSelectedDefault)
            )
            // The unchecked-disabled look is a filled circle with a border stroke on top.
            outerDrawSelectedDisabledDrawable.setColor(
                themeColor(context, R.attr.meridianRadioButtonIndicatorUnselectedDisabled)
            )
            outerDrawSelectedPressedDrawable.setColor(Color.TRANSPARENT)

            // Strokes draw the rings and borders.
            outerDrawSelectedDrawable.setStroke(
                context.resources.getDimensionPixelSize(R.dimen.meridian_radio_button_border_width),
                themeColor(context, R.attr.meridianRadioButtonBackgroundSelectedDefault),
            )
            outerDrawableDrawable.setStroke(
                context.resources.getDimensionPixelSize(R.dimen.meridianRadioButtonBorderWidth),
                themeColor(context, R.attr.meridianRadioButtonBorderUnselectedDefault),
            )

            innerSelectedDrawableBorder.setStroke(
                context.resources.getDimensionPixelSize(R.dimen.meridian_radio_button_border_width),
                themeColor(context, R.attr.meridianRadioButtonBackgroundSelectedDisabled),
            )

            innerSelectedDrawableBorderBorder.setStroke(
                context.resources.getDimensionPixelSize(R.dimen.meridianRadioButtonBorderWidth),
                themeColor(context, R.attr.meridianRadioButtonBorderSelectedDisabled),
            )

            outerDrawSelectedDisabledDrawable.setStroke(
                context.resources.getDimensionPixelSize(R.dimen.meridianRadioButtonBorderWidth),
                themeColor(context, R.attr.meridianRadioButtonBorderUnselectedDisabled),
            )

            outerDrawSelectedPressedDrawable.setStroke(
                context.resources.getDimensionPixelSize(R.dimen.meridian_radio_button_border_width),
                themeColor(context, R.attr.meridianRadioButtonBackgroundSelectedPressed),
            )

            // StateListDrawable uses the first added entry whose state set matches, so the
            // disabled entries come first. A disabled button therefore never shows the pressed or
            // checked-enabled look.
            buttonDrawable.addState(
                intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
                outerDrawSelectedDisabledDrawable
            )

            buttonDrawable.addState(
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled),
                layerDrawableDisabledChecked
            )

            // Matches checked buttons only while they are not pressed. A checked button being
            // pressed falls through to the pressed entry.
            buttonDrawable.addState(
                intArrayOf(android.R.attr.state_checked, -android.R.attr.state_pressed),
                outerDrawSelectedDrawable
            )

            // Matches any pressed button that is still enabled, checked or not, because the
            // disabled entries were already tried.
            buttonDrawable.addState(
                intArrayOf(android.R.attr.state_pressed),
                outerDrawSelectedPressedDrawable
            )

            // The empty set matches every state, so it must stay last. Here it catches enabled,
            // unchecked, unpressed buttons.
            buttonDrawable.addState(
                intArrayOf(),
                outerDrawableDrawable
            )

            return buttonDrawable
        }
    }
}
