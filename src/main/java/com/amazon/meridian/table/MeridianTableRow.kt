/*
 * Applies a MeridianTable type to one table row by restyling each of its cells. setType stores the
 * type and calls updateForType. That walks the children in order: the first cell gets a
 * type-dependent text style and background, and every other cell gets B300. Every cell gets the
 * same inset padding. A child that is not a MeridianText throws IllegalStateException partway
 * through the loop, after the earlier cells have already been restyled.
 */
package com.amazon.meridian.table

import android.content.Context
import android.util.AttributeSet
import android.widget.TableRow

import com.amazon.meridian.R
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor

/**
 * This supports the MeridianTable Base component
 */
internal class MeridianTableRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : TableRow(context, attrs) {

    private val mDefaultType = MeridianTable.Type.STANDARD
    private var mType = mDefaultType

    internal fun setType(type: MeridianTable.Type) {
        mType = type
        updateForType()
        invalidate()
        requestLayout()
    }

    /**
     * According to the [mType], management the font and background color of the text in the first column.
     * Padding for all text
     */
    private fun updateForType() {

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !is MeridianText) {
                throw IllegalStateException(
                    child.context.getString(R.string.meridian_table_incompatible_type_exception)
                )
            }

             // Only column 0 depends on the type. STANDARD uses H100 on the default background,
             // and HIGHLIGHT uses B300 on the highlight background. The other cells keep whatever
             // background they already had.
             when (i) {
                 0 -> {
                     when (mType) {
                         MeridianTable.Type.STANDARD -> {
                             child.setType(MeridianText.Type.H100)
                             child.setBackgroundColor(themeColor(child.context, R.attr.meridianTableBackgroundDefault))

                         }
                         MeridianTable.Type.HIGHLIGHT -> {
                             child.setType(MeridianText.Type.B300)
                             child.setBackgroundColor(themeColor(child.context, R.attr.meridianTableBackgroundHighlight))

                         }
                     }
                 }
                 else -> {
                     child.setType(MeridianText.Type.B300)
                 }
             }

            // Start and end padding use the horizontal inset, and top and bottom use the vertical
            // inset. setPadding replaces any padding set earlier.
            val paddingStart = child.resources.getDimensionPixelOffset(R.dimen.meridian_table_horizontal_inset)
            val paddingTop = child.resources.getDimensionPixelOffset(R.dimen.meridian_table_vertical_inset)
            child.setPadding(paddingStart, paddingTop, paddingStart, paddingTop)
        }
    }
}
