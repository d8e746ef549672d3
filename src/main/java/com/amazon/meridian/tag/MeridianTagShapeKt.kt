/*
 * Maps each MeridianTag.Type to its theme border status color. The when is an expression covering
 * all five values, so a new type must be added here before the code compiles. JvmName sets the
 * Java class name.
 */
@file:JvmName("MeridianTagShapeKt")

package com.amazon.meridian.tag

import android.content.Context

import com.amazon.meridian.R
import com.amazon.meridian.theme.themeColor

internal fun getColor(context: Context, type: MeridianTag.Type) = when (type) {
    MeridianTag.Type.THEME -> themeColor(context, R.attr.meridianTagBorderStatusTheme)
    MeridianTag.Type.NEUTRAL -> themeColor(context, R.attr.meridianTagBorderStatusNeutral)
    MeridianTag.Type.SUCCESS -> themeColor(context, R.attr.meridianTagBorderStatusSuccess)
    MeridianTag.Type.WARNING -> themeColor(context, R.attr.meridianTagBorderStatusWarning)
    MeridianTag.Type.ERROR -> themeColor(context, R.attr.meridianTagBorderStatusError)
}
