/*
 * Builds the bar's background as a rectangle filled with the themed background colour and stroked
 * with the divider colour. It is then wrapped in a LayerDrawable whose left, right and bottom
 * insets are the negative border width. That pushes those three edges of the stroke outside the
 * view's bounds, while the top edge stays inside.
 */
package com.amazon.meridian.bottomnavigation

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

class MeridianBottomNavigationShape {
    companion object {
        fun backgroundDrawable(context: Context): Drawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                val borderWidth = context.resources.getDimensionPixelOffset(
                    R.dimen.meridianTabBorderWidth)
                val borderColor = themeColor(context, R.attr.meridianDivider)
                setColor(themeColor(context, R.attr.meridianBottomNavigationBackground))
                setStroke(borderWidth, borderColor)
                val layerDrawable = LayerDrawable(arrayOf(this))
                val inset = -borderWidth
                // For a 2px border, the insets are -2 on the left, right and bottom and 0 on top,
                // so the layer grows by 2px on those sides.
                layerDrawable.setLayerInset(0, inset, 0, inset, inset)
                // This return inside apply exits backgroundDrawable itself, so callers get the
                // LayerDrawable, not the GradientDrawable.
                return layerDrawable
            }
        }
    }
}
