/*
 * Creates the modal's rounded drawables from theme colours and the shared border-radius dimension,
 * returning a fresh GradientDrawable on each call.
 */
package com.amazon.meridian.modal

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

class MeridianModalShape {

  companion object {
    /**
     * Uses the same radius on all four corners; this is painted behind the base modal.
     */
    fun backgroundDrawable(context: Context): Drawable {
      return GradientDrawable().apply {
        cornerRadius = context.resources.getDimensionPixelSize(
          R.dimen.meridianModalBorderRadius
        ).toFloat()

        setColor(
          themeColor(
            context,
            R.attr.meridianModalBodyBackground
          )
        )
      }
    }

    fun titleBackgroundDrawable(context: Context): Drawable {
      return GradientDrawable().apply {
        val topRadius = context.resources.getDimensionPixelSize(
          R.dimen.meridianModalBorderRadius
        ).toFloat()
        val bottomRadius = 0f
        // cornerRadii takes eight values, an x and y radius for each corner, clockwise from
        // top-left. A 12px radius gives 12,12,12,12,0,0,0,0, so only the top is rounded and the
        // header meets the body squarely.
        val radii = floatArrayOf(
          topRadius, topRadius, // top left
          topRadius, topRadius, // top right
          bottomRadius, bottomRadius, // bottom right
          bottomRadius, bottomRadius // bottom left
        )
        cornerRadii = radii

        setColor(
          themeColor(
            context,
            R.attr.meridianModalHeaderBackground
          )
        )
      }
    }
  }
}
