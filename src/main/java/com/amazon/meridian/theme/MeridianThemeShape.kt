package com.amazon.meridian.theme

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.amazon.meridian.R

class MeridianThemeShape {

    companion object {
        /**
         * Returns horizontal divider drawable for use in a RecyclerView.ItemDecoration
         * or LinearLayout divider.
         * @param context the context.
         */
        fun horizontalDivider(context: Context): Drawable {
            val dividerDrawable = GradientDrawable()
            dividerDrawable.setColor(context.themeColor(R.attr.meridianDivider))
            // A width of 0 leaves the width to the bounds set by the caller; only the height, the
            // divider thickness, is fixed here.
            dividerDrawable.setSize(
                0,
                context.resources
                        .getDimensionPixelSize(R.dimen.meridianDividerSizeSmall)
            )
            return dividerDrawable
        }
    }
}
