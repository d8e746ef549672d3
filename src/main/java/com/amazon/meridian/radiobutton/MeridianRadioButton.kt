package com.amazon.meridian.radiobutton

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatRadioButton

import com.amazon.meridian.R

class MeridianRadioButton : AppCompatRadioButton {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.meridianRadioButtonStyle) {
        // Replaces any button drawable the style sets, and builds a fresh drawable for each button
        // so its colors come from this context's theme.
        buttonDrawable = MeridianRadioButtonShape.backgroundDrawable(context)

        // Extra spacing brings the line height up to the B300 text line height.
        setLineSpacing(resources.getDimensionPixelSize(R.dimen.meridianTextLineHeightB300) - textSize, 1f)
    }

}
