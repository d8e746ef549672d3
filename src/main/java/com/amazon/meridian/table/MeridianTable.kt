package com.amazon.meridian.table

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout

import com.amazon.meridian.R
import com.amazon.meridian.theme.MeridianThemeShape

/**
 * This is the base component for displaying information in rows and columns.
 *
 * You can use [MeridianTableRow] within this Base component.
 * Base components must not be used independently.
 *
 * When establishing the type for this component, the supporting [MeridianTableRow] and
 * [com.amazon.meridian.text.MeridianText] components will accompany and adapt to this change.
 *
 * XML use:
 *
 * ```
 * <com.amazon.meridian.table.MeridianTable
 *   android:id="@+id/table"
 *   android:layout_width="match_parent"
 *   android:layout_height="wrap_content"
 *   meridian:meridianTableType="standard"> TODO Align Type enum.
 *
 *   <com.amazon.meridian.table.MeridianTableRow> TODO Align MeridianTableRow attrs.
 *
 *     <com.amazon.meridian.text.MeridianText
 *       android:layout_width="wrap_content"
 *       android:layout_height="wrap_content"/>
 *
 *     <com.amazon.meridian.text.MeridianText
 *       android:id="@+id/product_phone"
 *       android:layout_width="wrap_content"
 *       android:layout_height="wrap_content"/>
 *
 *   </com.amazon.meridian.table.MeridianTableRow>
 *
 * </com.amazon.meridian.table.MeridianTable>
 * ```
 *
 * This is a Base Component,
 * make this component public when becoming a Full Component.
 */

internal class MeridianTable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    private val mDefaultType = Type.STANDARD
    private var mType = mDefaultType

    /**
     * Dividers go above the first row, between rows and below the last row.
     */
    private val mShowAllDividers = SHOW_DIVIDER_MIDDLE or SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_END

    init {
        dividerDrawable = MeridianThemeShape.horizontalDivider(context)
        showDividers = mShowAllDividers

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeridianTable)
        // first() throws NoSuchElementException if the XML value matches no Type.
        mType = Type.values().first {
            it.value == typedArray.getInt(R.styleable.MeridianTable_meridianTableType, mDefaultType.value)
        }
        typedArray.recycle()
    }

    /**
     * Establish the type for this component.
     */
    fun setType(type: Type) {
        mType = type
        updateForType()
        invalidate()
        requestLayout()
    }

    /**
     * Applies the type to each child row, which passes it on to its own children.
     */
    private fun updateForType() {
        // Every direct child must be a MeridianTableRow. Any other view throws
        // IllegalStateException here.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !is MeridianTableRow) {
                throw IllegalStateException(
                    child.context.getString(R.string.meridian_table_incompatible_type_exception)
                )
            }
            child.setType(mType)
        }
    }

    /**
     * The type read in init reaches the rows only here, because XML children are added after
     * construction. A setType call before attach reaches only the rows present at that time, and
     * attach applies the type again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateForType()
    }

    /**
     * Types for this component.
     */
    enum class Type(val value: Int) {
        STANDARD(0),
        HIGHLIGHT(1)
    }
}
