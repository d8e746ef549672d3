/*
 * Builds a new rounded GradientDrawable for a MeridianBox type. The corner radius comes from one
 * dimension resource. The fill color, plus a stroke for OUTLINE, comes from the theme attributes
 * of the given context. MeridianBox calls this each time its type is set.
 */
package com.amazon.meridian.box

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

/**
 * Wrapper for containing styling configuration programmatically for [MeridianBox].
 */
class MeridianBoxShape {
    companion object {
        fun backgroundDrawable(context: Context, type: MeridianBox.Type): Drawable {
            val d = GradientDrawable()
            val radius =
                context.resources
                    .getDimensionPixelSize(R.dimen.meridianBoxBorderRadiusFill)
                    .toFloat()
            // The eight values are the x and y radii of each of the four corners, so every corner
            // is rounded equally.
            d.cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

            when (type) {
                MeridianBox.Type.FILL -> d.setColor(context.themeColor(R.attr.meridianBoxBackgroundFill))
                MeridianBox.Type.OUTLINE -> {
                    d.setColor(context.themeColor(R.attr.meridianBoxBackgroundOutline))
                    d.setStroke(
                        context.resources.getDimensionPixelSize(R.dimen.meridianBoxBorderWidth),
                        context.themeColor(R.attr.meridianBoxBorderOutline),
                    )
                }
            }
            return d
        }
    }
}
