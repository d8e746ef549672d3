/*
 * Builds the theme-colored drawables for a swipe button's track, its completed fill and its thumb,
 * with sizes from dimension resources and colors from theme attributes via themeColor.
 * trackDrawable and thumbDrawable put one GradientDrawable per state into a StateListDrawable, so
 * the view's enabled and pressed state picks the look. trackFillDrawable returns a single shape.
 * Every public method starts from the rounded outline made by trackShape or thumbShape, and each
 * call builds fresh drawables.
 */
package com.amazon.meridian.swipebutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

internal class MeridianSwipeButtonShape {
    companion object {
        /**
         * Both states have a transparent fill and the same border width and differ only in border
         * color, so the track is drawn as an outline.
         */
        fun trackDrawable(context: Context): StateListDrawable {
            val disabledTrack = trackShape(context).apply {
                setColor(Color.TRANSPARENT)
                setStroke(
                    context.resources.getDimensionPixelSize(
                        R.dimen.meridianSwipeButtonTrackBorderWidth
                    ),
                    themeColor(context, R.attr.meridianSwipeButtonTrackBorderDisabled)
                )
            }

            val enabledTrack = trackShape(context).apply {
                setColor(Color.TRANSPARENT)
                setStroke(
                    context.resources.getDimensionPixelSize(
                        R.dimen.meridianSwipeButtonTrackBorderWidth
                    ),
                    themeColor(context, R.attr.meridianSwipeButtonTrackBorderDefault)
                )
            }

             // A view is either enabled or not, so the two state sets never overlap and the order
             // of these entries does not change which one is drawn.
             return StateListDrawable().apply {
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    enabledTrack
                )
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    disabledTrack
                )
            }
        }

        /**
         * This drawable does not depend on state. It is filled with the completed color and
         * stroked with the default border color, so it looks the same whether or not the view is
         * enabled.
         */
        fun trackFillDrawable(context: Context): Drawable {
            return trackShape(context).apply {
                setColor(themeColor(context, R.attr.meridianSwipeButtonTrackBackgroundCompleted))
                setStroke(
                    context.resources.getDimensionPixelSize(
                        R.dimen.meridianSwipeButtonTrackBorderWidth
                    ),
                    themeColor(context, R.attr.meridianSwipeButtonTrackBorderDefault)
                )
            }
        }

        fun thumbDrawable(context: Context): StateListDrawable {
            val disabledThumb = thumbShape(context).apply {
                setColor(themeColor(context, R.attr.meridianSwipeButtonButtonBackgroundDisabled))
            }

            val pressedThumb = thumbShape(context).apply {
                setColor(themeColor(context, R.attr.meridianSwipeButtonButtonBackgroundPressed))
            }

            val defaultThumb = thumbShape(context).apply {
                setColor(themeColor(context, R.attr.meridianSwipeButtonButtonBackgroundDefault))
            }

            // StateListDrawable draws the first entry that matches, so the order matters. A
            // disabled thumb stays disabled even while pressed, and pressed takes priority over
            // the enabled default.
            return StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_enabled),
                    disabledThumb
                )
                addState(
                    intArrayOf(android.R.attr.state_pressed),
                    pressedThumb
                )
                addState(
                    intArrayOf(android.R.attr.state_enabled),
                    defaultThumb
                )
            }
        }

        /**
         * All eight cornerRadii entries share one value, an x and a y radius for each corner, so
         * every corner is rounded equally. getDimensionPixelSize rounds the dimension to whole
         * pixels first.
         */
        private fun trackShape(context: Context): GradientDrawable {
            return GradientDrawable().apply {
                val radius = context.resources.getDimensionPixelSize(
                    R.dimen.meridianSwipeButtonTrackBorderRadius
                ).toFloat()
                cornerRadii = floatArrayOf(
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius
                )
            }
        }

        /**
         * This is built like trackShape but uses the button radius, so the thumb and the track can
         * be rounded differently.
         */
        private fun thumbShape(context: Context): GradientDrawable {
            return GradientDrawable().apply {
                val radius = context.resources.getDimensionPixelSize(
                    R.dimen.meridianSwipeButtonButtonBorderRadius
                ).toFloat()
                cornerRadii = floatArrayOf(
                    radius, radius,
                    radius, radius,
                    radius, radius,
                    radius, radius
                )
            }
        }
    }
}
