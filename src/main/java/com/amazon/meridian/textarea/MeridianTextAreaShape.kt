/*
 * Builds the rounded background drawable for a text area in one of four states. Each call creates
 * a new GradientDrawable, so the result is not shared between views. Every state uses the same
 * corner radius. DISABLED and ENABLED draw a border of the input border width, while FOCUSED and
 * ERROR use the focus ring width and color. Fill colors and stroke colors come from theme
 * attributes.
 */
package com.amazon.meridian.textarea

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

internal class MeridianTextAreaShape {
    internal enum class Type {
        DISABLED,
        ENABLED,
        ERROR,
        FOCUSED,
    }

    companion object {
        fun backgroundDrawable(context: Context, type: Type): Drawable {
            val shape = GradientDrawable()
            // The radius is read as whole pixels, then turned into a float because cornerRadii
            // takes floats.
            val borderRadius = context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderRadius).toFloat()
            // The eight values are x and y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so all four corners get the same circular radius.
            shape.cornerRadii = floatArrayOf(
                borderRadius,
                borderRadius,
                borderRadius,
                borderRadius,
                borderRadius,
                borderRadius,
                borderRadius,
                borderRadius
            )

            // The when is exhaustive over Type, so a new state must add a branch here.
            when (type) {
                Type.DISABLED -> {
                    shape.setStroke(
                        context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderWidth),
                        context.themeColor(R.attr.meridianInputBorderDisabled)
                    )
                    // Only the disabled state gets a solid fill. The other states leave the area
                    // behind the text transparent.
                    shape.setColor(context.themeColor(R.attr.meridianInputBackgroundDisabled))
                }
                Type.ENABLED -> {
                    shape.setStroke(
                        context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderWidth),
                        context.themeColor(R.attr.meridianInputBorderDefault)
                    )
                    shape.setColor(Color.TRANSPARENT)
                }
                // FOCUSED and ERROR both use the focus ring width and differ only in stroke color.
                Type.FOCUSED -> {
                    shape.setStroke(
                        context.resources.getDimensionPixelSize(R.dimen.meridianFocusRingWidth),
                        context.themeColor(R.attr.meridianFocusRingFocus)
                    )
                    shape.setColor(Color.TRANSPARENT)
                }
                Type.ERROR -> {
                    shape.setStroke(
                        context.resources.getDimensionPixelSize(R.dimen.meridianFocusRingWidth),
                        context.themeColor(R.attr.meridianFocusRingError)
                    )
                    shape.setColor(Color.TRANSPARENT)
                }
            }
            return shape
        }
    }
}
