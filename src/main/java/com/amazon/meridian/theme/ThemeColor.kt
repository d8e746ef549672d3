package com.amazon.meridian.theme

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Function form of [Context.themeColor], for the components that pass the context as an argument.
 * It lives in its own file because both compile to a static themeColor(Context, int).
 */
@ColorInt
fun themeColor(context: Context, @AttrRes attrRes: Int): Int = context.themeColor(attrRes)
