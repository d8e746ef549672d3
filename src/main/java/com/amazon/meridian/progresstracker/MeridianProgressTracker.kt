package com.amazon.meridian.progresstracker

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.meridian.R

/**
 * A [RecyclerView] that shows progress through a series of steps, laid out as a column or a row.
 *
 * @see MeridianProgressTrackerStep
 */
class MeridianProgressTracker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs, R.attr.meridianProgressTrackerStyle) {

    /**
     * Direction the progress tracker will display with regards to its sub views.
     *
     * If in column mode, each progress tracker step will be displayed vertically.
     * If in row mode, each progress tracker step will be displayed horizontally.
     */
    enum class Direction(val value: Int) {
        /**
         * These numbers are what the meridianProgressTrackerDirection attribute holds, so they
         * must stay equal to the values declared for that attribute.
         */
        COLUMN(0),
        ROW(1)
    }

    private val mDefaultDirection = Direction.COLUMN
    private var mDirection = mDefaultDirection

    init {
        isNestedScrollingEnabled = false
        setHasFixedSize(true)

        context.obtainStyledAttributes(attrs, R.styleable.MeridianProgressTracker).run {
            // getInt runs once per enum entry. If the attribute holds a number that matches no
            // Direction value, first() throws. An absent attribute falls back to COLUMN.
            mDirection = Direction.values().first { direction ->
                direction.value == getInt(
                    R.styleable.MeridianProgressTracker_meridianProgressTrackerDirection, mDefaultDirection.value
                )
            }
            // Recycle only after the last read, because the TypedArray cannot be used afterwards.
            recycle()
        }

        updateDirection()
    }

    /**
     * Direction the progress tracker will display with regards to its sub views.
     *
     * If in column mode, each progress tracker step will be displayed vertically.
     * If in row mode, each progress tracker step will be displayed horizontally.
     */
    fun setDirection(direction: Direction) {
        mDirection = direction
        updateDirection()
        requestLayout()
        invalidate()
    }

    /**
     * Updates the orientation of the LayoutManager so track can be vertical or horizontal.
     */
    private fun updateDirection() {
        // Each call installs a new LinearLayoutManager rather than changing the orientation of the
        // current one. The false argument keeps items in forward order.
        layoutManager = when (mDirection) {
            Direction.COLUMN -> LinearLayoutManager(context, VERTICAL, false)
            Direction.ROW -> LinearLayoutManager(context, HORIZONTAL, false)
        }
    }
}
