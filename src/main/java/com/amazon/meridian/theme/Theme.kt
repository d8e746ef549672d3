/*
 * Builds the enabled and disabled text colors as one ColorStateList, resolved from the current
 * theme of the given context.
 */
package com.amazon.meridian.theme

import android.content.Context
import android.content.res.ColorStateList
import com.amazon.meridian.R

class Theme {
    companion object {

        /**
         * Returns the colors for the itemTextColor attribute.
         * @param context the context.
         */
        fun textColorStateList(context: Context): ColorStateList {
            // State specs are checked in order and the first match wins. A negated attribute means
            // the state is absent, so a disabled view gets the disabled color and an enabled view
            // gets the default color.
            return ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_enabled)
                ),
                intArrayOf(
                    context.themeColor(R.attr.meridianThemeForegroundPrimaryDisabled),
                    context.themeColor(R.attr.meridianThemeForegroundPrimaryDefault)
                )
            )
        }
    }
}
