/*
 * Turns MeridianText into a link by making it clickable and focusable and coloring its text with a
 * state list. The list has three accent colors: one for pressed, one for disabled and one as the
 * default.
 */
package com.amazon.meridian.link

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.amazon.meridian.R
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor

/**
 * Clickable text in the theme's accent colors.
 */
class MeridianLink @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MeridianText(context, attrs) {

    init {
        // Being clickable makes the view take the pressed state on touch, so the pressed color
        // shows even without a click listener.
        isClickable = true
        isFocusable = true
        // A ColorStateList picks the first entry whose states all hold, so pressed comes first.
        setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(
                    themeColor(context, R.attr.meridianThemeForegroundAccentPressed),
                    themeColor(context, R.attr.meridianThemeForegroundAccentDisabled),
                    themeColor(context, R.attr.meridianThemeForegroundAccentDefault)
                )
            )
        )
    }
}
