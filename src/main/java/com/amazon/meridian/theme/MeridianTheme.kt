package com.amazon.meridian.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * An extension method to easy looking up theme colors for a given attribute
 */
@ColorInt
fun Context.themeColor(@AttrRes attrRes: Int): Int {
    val value = TypedValue()
    // The result of resolveAttribute is ignored; an attribute missing from the theme returns 0.
    theme.resolveAttribute(attrRes, value, true)
    return value.data
}
