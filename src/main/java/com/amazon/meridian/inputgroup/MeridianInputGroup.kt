/*
 * Stacks MeridianInput children vertically or horizontally so that their borders join into one
 * grouped control. The direction is read from a styled attribute at construction and mapped onto
 * the LinearLayout orientation. On attach, each input gets a position from its child index (START,
 * INTERIOR or END) and new layout params, and its interior background is picked from its state.
 * Before every measure, inputs after index 0 get a negative margin equal to the border width so
 * neighbouring borders overlap, and the first visible child's margins are cleared. Enabling or
 * disabling the group is copied to every MeridianInput child.
 */
package com.amazon.meridian.inputgroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.amazon.meridian.R
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.input.MeridianInputShape

/**
 * A view that groups multiple [MeridianInput]'s together based off
 * [Direction].
 */
internal class MeridianInputGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, R.attr.meridianInputGroupStyle) {

    /**
     * Used when the direction attribute is absent from the styled attributes.
     */
    private val mDefaultDirection: Direction = Direction.COLUMN

    /**
     * The direction in which the child inputs should be laid out.
     */
    private var mDirection: Direction = mDefaultDirection

    /**
     * Represents direction options of laying out child inputs.
     *
     * @property value underlying value in provided styleable attributes.
     */
    enum class Direction(
        val value: Int
    ) {
        COLUMN(0),

        ROW(1)
    }

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.MeridianInputGroup
        ).apply {
            // getInt returns 0 or 1 for the two directions, so COLUMN is matched by 0. Any other
            // integer matches no constant, and first then throws NoSuchElementException.
            mDirection = Direction.values().first {
                it.value == getInt(
                    R.styleable.MeridianInputGroup_meridianInputGroupDirection,
                    mDefaultDirection.value
                )
            }

            // Releases the TypedArray once the direction has been read.
            recycle()
        }

        updateDirection()
    }

    /**
     * Updates the backgrounds and borders of [input] based on its position in the group.
     *
     * @param input the child input to update
     */
    internal fun updateBackgroundsAndBordersWithoutPosition(input: MeridianInput) {
        // Lets an input restyle itself later, for example after a focus or error change, from its
        // current index. This avoids restyling the whole group.
        updateBackgroundsAndBorders(input, getPositionOfInput(input))
    }

    private fun updateDirection() {
        orientation = when (mDirection) {
            Direction.COLUMN -> VERTICAL
            Direction.ROW -> HORIZONTAL
        }
    }

    /**
     * Positions come from the raw child index, and non-MeridianInput or GONE children still count.
     * With three inputs, the positions are START, INTERIOR and END. With one input, index 0
     * matches the first branch and gets START, not END.
     */
    private fun resetInputs() {
        val childCount: Int = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child is MeridianInput) {
                val input: MeridianInput = child
                updateBackgroundsAndBorders(
                    input, when (i) {
                        0 -> MeridianInputShape.Position.START
                        childCount - 1 -> MeridianInputShape.Position.END
                        else -> MeridianInputShape.Position.INTERIOR
                    }
                )
                // In a row, every input gets weight 1 to share the width. In a column, every input
                // fills the width and wraps its height.
                input.layoutParams = when (mDirection) {
                    Direction.COLUMN -> LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    Direction.ROW -> LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1f
                    )
                }
            }
        }
    }

    private fun getPositionOfInput(input: MeridianInput): MeridianInputShape.Position {
        val childCount: Int = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child == input) {
                return when (i) {
                    0 -> MeridianInputShape.Position.START
                    childCount - 1 -> MeridianInputShape.Position.END
                    else -> MeridianInputShape.Position.INTERIOR
                }
            }
        }
        // A view that is not a child of this group falls back to INTERIOR.
        return MeridianInputShape.Position.INTERIOR
    }

    private fun updateBackgroundsAndBorders(
        input: MeridianInput,
        position: MeridianInputShape.Position
    ) {
        // Both backgrounds are cleared first, but only the interior area receives a new drawable
        // below.
        input.mBorder.background = null
        input.mInteriorArea.background = null
        // Disabled overrides every other state. Among enabled inputs, focus wins over error, and
        // error wins over the plain state. Each state has a decreasing z (3, 2, 1, 0), so a
        // focused or error input draws above siblings whose borders it overlaps.
        if (input.isEnabled) {
            if (input.mEditText.isFocused) {
                input.z = 3.0F
                input.updateFocusedTextColor()
                updateFocusedBackground(input, position)
            } else if (input.mIsError) {
                input.z = 2.0F
                input.updateErrorTextColor()
                updateErrorBackground(input, position)
            } else {
                input.z = 1.0F
                input.updateEnabledTextColor()
                updateEnabledBackground(input, position)
            }
        } else {
            input.z = 0.0F
            input.updateDisabledTextColor()
            updateDisabledBackground(input, position)
        }
    }

    private fun updateFocusedBackground(
        input: MeridianInput,
        position: MeridianInputShape.Position
    ) {
        // Each of the four background helpers differs only in the Type it passes. The drawable is
        // also shaped by position and direction, so that only the outer ends of the group are
        // treated as ends.
        input.mInteriorArea.background = MeridianInputShape.inputGroupBorderDrawable(
            context,
            MeridianInputShape.Type.FOCUSED,
            position, mDirection
        )
    }

    private fun updateErrorBackground(
        input: MeridianInput,
        position: MeridianInputShape.Position
    ) {
        input.mInteriorArea.background = MeridianInputShape.inputGroupBorderDrawable(
            context,
            MeridianInputShape.Type.ERROR,
            position,
            mDirection
        )
    }

    private fun updateEnabledBackground(
        input: MeridianInput,
        position: MeridianInputShape.Position
    ) {
        input.mInteriorArea.background = MeridianInputShape.inputGroupBorderDrawable(
            context,
            MeridianInputShape.Type.ENABLED,
            position,
            mDirection
        )
    }

    private fun updateDisabledBackground(
        input: MeridianInput,
        position: MeridianInputShape.Position
    ) {
        input.mInteriorArea.background = MeridianInputShape.inputGroupBorderDrawable(
            context,
            MeridianInputShape.Type.DISABLED,
            position,
            mDirection
        )
    }

    /**
     * Overlapping by one border width keeps two adjacent borders from doubling. For example, with
     * a border width of 1px, each input after the first is shifted 1px up in a column or 1px
     * toward start in a row.
     */
    private fun adjustChildMarginsAndUpdateLayout() {
        val firstVisibleChildIndex: Int = getFirstVisibleChildIndex()
        // If every child is GONE, there is nothing to lay out, and margins are left untouched.
        if (firstVisibleChildIndex == -1) return
        val childCount: Int = childCount
        // Starts at index 1 whatever the first visible index is. resetChildMargins then undoes the
        // shift on the first visible child, so a leading GONE child does not leave the visible one
        // offset.
        for (i in 1 until childCount) {
            val child: View = getChildAt(i)
            if (child is MeridianInput) {
                val input: MeridianInput = child
                val params =
                    input.layoutParams as LayoutParams
                if (orientation == HORIZONTAL) {
                    MarginLayoutParamsCompat.setMarginEnd(params, 0)
                    MarginLayoutParamsCompat.setMarginStart(
                        params,
                        -input.resources.getDimensionPixelSize(R.dimen.meridianInputBorderWidth)
                    )
                } else {
                    params.bottomMargin = 0
                    params.topMargin =
                        -input.resources.getDimensionPixelSize(R.dimen.meridianInputBorderWidth)
                }
                child.setLayoutParams(params)
            }
        }
        resetChildMargins(firstVisibleChildIndex)
    }

    private fun resetChildMargins(childIndex: Int) {
        if (childCount == 0 || childIndex == -1) return
        // Assumes the first visible child is a MeridianInput. Any other view type throws
        // ClassCastException here.
        val child: MeridianInput = getChildAt(childIndex) as MeridianInput
        val params: LayoutParams =
            child.layoutParams as LayoutParams
        if (orientation == VERTICAL) {
            params.topMargin = 0
            params.bottomMargin = 0
        } else {
            // Both the relative (start/end) and the absolute (left/right) margins are zeroed, so
            // neither form keeps the negative offset.
            MarginLayoutParamsCompat.setMarginEnd(params, 0)
            MarginLayoutParamsCompat.setMarginStart(params, 0)
            params.leftMargin = 0
            params.rightMargin = 0
        }
    }

    private fun getFirstVisibleChildIndex(): Int {
        val childCount: Int = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            // Only GONE children are skipped. INVISIBLE children still take space and count as
            // visible.
            if (child.visibility != GONE) return i
        }
        return -1
    }

    private fun toggleChildEnabledStates() {
        val enabled: Boolean = isEnabled
        val childCount: Int = childCount
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            if (child is MeridianInput) {
                // Only MeridianInput children follow the group's enabled state. Other child views
                // keep their own state.
                child.isEnabled = enabled
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        toggleChildEnabledStates()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The layout needs to be updated before it is measured to ensure the child margins are
        // correct.
        adjustChildMarginsAndUpdateLayout()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so positions, backgrounds and layout params reflect the children
        // present at that time.
        resetInputs()
    }

}
