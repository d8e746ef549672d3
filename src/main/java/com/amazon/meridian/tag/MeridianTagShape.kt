/*
 * Builds the two tag drawables for a MeridianTag.Type, both colored by the file-level getColor
 * mapping. One is a solid oval for the indicator, and the other is a rounded outline for the tag
 * background.
 */
package com.amazon.meridian.tag

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import com.amazon.meridian.R

/**
 * Helper to access and modify shape using values from the theme.
 */
internal class MeridianTagShape {
    companion object {

        /**
         * Get shape for type
         */
        fun indicatorDrawable(context: Context, type: MeridianTag.Type): Drawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(getColor(context, type))
            }
        }

        /**
         * Get background for type
         */
        fun backgroundDrawable(context: Context, type: MeridianTag.Type): GradientDrawable {
            // The stroke uses the same color as the indicator for this type. Its width comes from
            // the box border dimension, while only the radius is tag-specific. No fill color is
            // set.
            val color = getColor(context, type)
            val width = context.resources.getDimensionPixelSize(R.dimen.meridianBoxBorderWidth)
            return GradientDrawable().apply {
                val radius = context.resources.getDimensionPixelSize(
                        R.dimen.meridianTagBorderRadius
                ).toFloat()
                cornerRadii = floatArrayOf(
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                )
                setStroke(width, color)
            }
        }
    }
}
