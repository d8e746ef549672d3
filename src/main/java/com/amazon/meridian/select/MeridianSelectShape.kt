/*
 * Builds the state-list backgrounds for Select's field, its end caps and its drop-down rows.
 * Corner sizes come from meridianInputBorderRadius and colors from theme attributes. Position says
 * where a piece sits, so that only its outer corners are rounded. Each call returns a new
 * StateListDrawable holding fresh GradientDrawables. States are added in priority order, because
 * StateListDrawable shows the first entry whose state set matches.
 */
package com.amazon.meridian.select

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

@Suppress("MagicNumber")
class MeridianSelectShape {
    /**
     * dropDownBackgroundDrawable rounds vertically: START at the top, END at the bottom.
     * backgroundDrawable rounds horizontally: START on the left, END on the right. Only
     * backgroundDrawable rounds ALONE on all four corners.
     */
    enum class Position {
        START,
        INTERIOR,
        END,
        ALONE
    }

    companion object {

        /**
         * Builds a row background for the option list with pressed, activated and enabled fills.
         * Corners are rounded only when dropDown is true.
         */
        fun dropDownBackgroundDrawable(context: Context, position: Position, dropDown: Boolean): StateListDrawable {
            val pressedStateDrawable = GradientDrawable()
            val activatedStateDrawable = GradientDrawable()
            val defaultBackgroundDrawable = GradientDrawable()
            val states = StateListDrawable()

            if (dropDown) {
                val radius = context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderRadius).toFloat()
                // cornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
                // bottom-left. With a radius of 8 px, START yields [8,8,8,8,0,0,0,0], which rounds
                // only the top edge, and END rounds only the bottom edge.
                val corners = when (position) {
                    Position.START ->
                        floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                    Position.INTERIOR -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                    Position.ALONE -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                    Position.END ->
                        floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                }

                pressedStateDrawable.cornerRadii = corners
                activatedStateDrawable.cornerRadii = corners
                defaultBackgroundDrawable.cornerRadii = corners
            }

            // Fill colors always come from the current theme.
            pressedStateDrawable.setColor(themeColor(context, R.attr.meridianOptionListItemBackgroundPressed))
            activatedStateDrawable.setColor(themeColor(context, R.attr.meridianOptionListItemBackgroundSelected))
            defaultBackgroundDrawable.setColor(themeColor(context, R.attr.meridianOptionListItemBackgroundDefault))

            // Pressed is added first, so it takes priority over activated while an activated row
            // is touched. A row that is neither pressed nor activated falls back to the enabled
            // fill.
            states.addState(intArrayOf(android.R.attr.state_pressed), pressedStateDrawable)
            states.addState(intArrayOf(android.R.attr.state_activated), activatedStateDrawable)
            states.addState(intArrayOf(android.R.attr.state_enabled), defaultBackgroundDrawable)

            return states
        }

        /**
         * Builds the field background: a theme fill plus a border stroke. isPrefixSuffix switches
         * the enabled fill to the end-cap color.
         */
        fun backgroundDrawable(context: Context, position: Position, isPrefixSuffix: Boolean): StateListDrawable {
            val disabledStateDrawable = GradientDrawable()
            val enabledStateDrawable = GradientDrawable()
            val states = StateListDrawable()

            val radius = context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderRadius).toFloat()
            when (position) {
                Position.START -> {
                    // Only the top-left and bottom-left pairs carry the radius, so a START piece
                    // is square where it meets its right-hand neighbour.
                    val radii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
                    disabledStateDrawable.cornerRadii = radii
                    enabledStateDrawable.cornerRadii = radii
                }
                // No radii are set here, so an interior piece keeps square corners on both sides.
                Position.INTERIOR -> {
                }
                Position.END -> {
                    val radii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
                    disabledStateDrawable.cornerRadii = radii
                    enabledStateDrawable.cornerRadii = radii
                }
                Position.ALONE -> {
                    val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                    disabledStateDrawable.cornerRadii = radii
                    enabledStateDrawable.cornerRadii = radii
                }
            }

            disabledStateDrawable.setColor(themeColor(context, R.attr.meridianInputBackgroundDisabled))

            if (isPrefixSuffix) {
                enabledStateDrawable.setColor(themeColor(context, R.attr.meridianInputEndcapBackground))
            } else {
                enabledStateDrawable.setColor(themeColor(context, R.attr.meridianInputBackgroundDefault))
            }

            disabledStateDrawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.meridianSelectOptionListBorderWidth), themeColor(context, R.attr.meridianInputBorderDisabled))
            // Both states use the same stroke width; only the border color depends on the enabled
            // state.
            enabledStateDrawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.meridianSelectOptionListBorderWidth), themeColor(context, R.attr.meridianInputBorderDefault))

            // Any view without state_enabled skips the first entry and falls to the disabled one.
            states.addState(intArrayOf(android.R.attr.state_enabled), enabledStateDrawable)
            states.addState(intArrayOf(-android.R.attr.state_enabled), disabledStateDrawable)

            return states
        }

        /**
         * Builds an outline-only ring. Its fills are transparent so it can lie over the field, and
         * only the stroke width and color vary by state.
         */
        fun borderDrawable(context: Context, error: Boolean): StateListDrawable {
            val disabledStateDrawable = GradientDrawable()
            val enabledStateDrawable = GradientDrawable()
            val selectedStateDrawable = GradientDrawable()
            val defaultBackgroundDrawable = GradientDrawable()
            val states = StateListDrawable()

            val radius = context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderRadius).toFloat()
            val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

            disabledStateDrawable.cornerRadii = radii
            enabledStateDrawable.cornerRadii = radii
            selectedStateDrawable.cornerRadii = radii
            defaultBackgroundDrawable.cornerRadii = radii

            enabledStateDrawable.setColor(Color.TRANSPARENT)
            disabledStateDrawable.setColor(Color.TRANSPARENT)
            selectedStateDrawable.setColor(Color.TRANSPARENT)
            defaultBackgroundDrawable.setColor(Color.TRANSPARENT)

            disabledStateDrawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.meridianSelectOptionListBorderWidth), themeColor(context, R.attr.meridianInputBorderDisabled))

            // When error is true, the enabled ring takes the focus-ring width and the error color
            // instead of the normal border.
            if (error) {
                enabledStateDrawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.meridianFocusRingWidth), themeColor(context, R.attr.meridianFocusRingError))
            } else {
                enabledStateDrawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.meridianSelectOptionListBorderWidth), themeColor(context, R.attr.meridianInputBorderDefault))
            }

            selectedStateDrawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.meridianFocusRingWidth), themeColor(context, R.attr.meridianFocusRingFocus))

            // Selected is added first, so a selected field shows the focus ring even when error is
            // true.
            states.addState(intArrayOf(android.R.attr.state_selected), selectedStateDrawable)
            states.addState(intArrayOf(android.R.attr.state_enabled), enabledStateDrawable)
            states.addState(intArrayOf(-android.R.attr.state_enabled), disabledStateDrawable)

            return states
        }
    }

}
