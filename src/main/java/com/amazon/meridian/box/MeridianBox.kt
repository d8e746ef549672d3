/*
 * Holds a container whose background depends on a FILL or OUTLINE type. The type is read once from
 * the meridianBoxType attribute at construction and can be replaced later through setType. Each
 * change rebuilds the background drawable through MeridianBoxShape.
 */
package com.amazon.meridian.box

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.amazon.meridian.R

/**
 * View composition for boxes, which are containers for featured content.
 *
 * Specify the [Type] attribute through `meridianBoxType`.
 */
class MeridianBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, R.attr.meridianBoxStyle) {

    private val mDefaultType = Type.FILL

    private var mType = mDefaultType

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MeridianBox).apply {
            mType =
                Type.values().first {
                    getInt(R.styleable.MeridianBox_meridianBoxType, mDefaultType.value) == it.value
                }
            recycle()
            updateType()
        }
    }

    fun setType(type: Type) {
        mType = type
        updateType()
        requestLayout()
        invalidate()
    }

    private fun updateType() {
        background = MeridianBoxShape.backgroundDrawable(context = context, type = mType)
    }

    /**
     * Type of MeridianBox to display.
     */
    enum class Type(val value: Int) {

        FILL(0),

        OUTLINE(1)
    }
}
