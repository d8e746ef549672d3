/*
 * Makes an icon clickable and focusable with a ripple background, and on attach forces its layout
 * size to a square whose sides are the large button height dimension.
 */
package com.amazon.meridian.icon

import android.content.Context
import android.util.AttributeSet
import com.amazon.meridian.R
import com.amazon.meridian.button.MeridianButtonShape

class MeridianIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MeridianIcon(context, attrs) {
    
    init {
        isClickable = true
        isFocusable = true
        background = MeridianButtonShape.rippleDrawable(context)
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        
        // Reassigning layoutParams requests a relayout, so the new square size takes effect.
        layoutParams.let {
            it.width = resources.getDimensionPixelOffset(R.dimen.meridianButtonHeightLarge)
            it.height = resources.getDimensionPixelOffset(R.dimen.meridianButtonHeightLarge)
            layoutParams = it
        }
    }
}
