/*
 * Draws a divider shape as the background of a plain view. In onMeasure the width follows the
 * parent's spec as usual, but the height is set from a dimension and ignores the height spec, so
 * the rule keeps its thickness inside any parent.
 */
package com.amazon.meridian.divider

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.amazon.meridian.R
import com.amazon.meridian.theme.MeridianThemeShape

/**
 * A horizontal rule of the theme's divider color, meridianDividerSizeSmall thick.
 */
class MeridianDivider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    init {
        background = MeridianThemeShape.horizontalDivider(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resources.getDimensionPixelSize(R.dimen.meridianDividerSizeSmall)
        )
    }
}
