package com.amazon.meridian.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

/**
 * Wrapper for containing styling configuration programmatically for [MeridianButton] and the
 * icon buttons.
 */
class MeridianButtonShape {
    companion object {
        /**
         * A pressed highlight with no fill of its own, for link buttons and icon buttons.
         */
        fun rippleDrawable(context: Context): Drawable {
            val mask = shape(context, Color.WHITE, null)
            return RippleDrawable(
                ColorStateList.valueOf(themeColor(context, R.attr.meridianOptionListItemBackgroundPressed)),
                null,
                mask
            )
        }

        /**
         * Fill and border by type, for the pressed, disabled and default states.
         */
        fun backgroundDrawable(context: Context, type: MeridianButton.Type): Drawable {
            val pressedFill = themeColor(context, R.attr.meridianOptionListItemBackgroundPressed)
            val (default, pressed, disabled) = when (type) {
                MeridianButton.Type.PRIMARY -> Triple(
                    shape(context, themeColor(context, R.attr.meridianThemeForegroundAccentDefault), null),
                    shape(context, themeColor(context, R.attr.meridianThemeForegroundAccentPressed), null),
                    shape(context, themeColor(context, R.attr.meridianThemeForegroundAccentDisabled), null)
                )
                MeridianButton.Type.SECONDARY -> Triple(
                    shape(context, themeColor(context, R.attr.meridianInputBackgroundDefault),
                        themeColor(context, R.attr.meridianThemeForegroundAccentDefault)),
                    shape(context, pressedFill, themeColor(context, R.attr.meridianThemeForegroundAccentPressed)),
                    shape(context, themeColor(context, R.attr.meridianInputBackgroundDisabled),
                        themeColor(context, R.attr.meridianThemeForegroundAccentDisabled))
                )
                // LINK buttons take the ripple instead; TERTIARY and LINK share the outline here.
                else -> Triple(
                    shape(context, Color.TRANSPARENT, themeColor(context, R.attr.meridianInputBorderDefault)),
                    shape(context, pressedFill, themeColor(context, R.attr.meridianInputBorderDefault)),
                    shape(context, Color.TRANSPARENT, themeColor(context, R.attr.meridianInputBorderDisabled))
                )
            }
            // The first entry whose states all match wins, so the empty default stays last.
            return StateListDrawable().apply {
                addState(intArrayOf(-android.R.attr.state_enabled), disabled)
                addState(intArrayOf(android.R.attr.state_pressed), pressed)
                addState(intArrayOf(), default)
            }
        }

        private fun shape(context: Context, fill: Int, border: Int?): GradientDrawable {
            val d = GradientDrawable()
            d.cornerRadius = context.resources.getDimension(R.dimen.meridianButtonBorderRadius)
            d.setColor(fill)
            if (border != null) {
                d.setStroke(context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderWidth), border)
            }
            return d
        }
    }
}
