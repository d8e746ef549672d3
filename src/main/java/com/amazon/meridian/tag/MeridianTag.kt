package com.amazon.meridian.tag

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.amazon.meridian.R
import com.amazon.meridian.text.MeridianText

/**
 * This is the base component for Tag display.
 *
 * Base components must not be used independently; they are supporting components for Full
 * components, and have been broken out as such because of reuse across them.
 * See the respective Full component for valid use cases and xml inclusions.
 *
 * This is a Base Component,
 * make this component public when becoming a Full Component.
 */
internal class MeridianTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, R.attr.meridianTagStyle) {

    /**
     * Defines tag component types for styling only.
     */
    enum class Type(var value: Int) {
        THEME(0),
        NEUTRAL(1),
        SUCCESS(2),
        WARNING(3),
        ERROR(4)
    }

    /**
     * Property initializers and init blocks run in declaration order. The layout must be inflated
     * before the second init, which reads the lazily looked-up views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.meridian_tag, this, true)
    }

    private val mDefaultText = null

    private val mDefaultType = MeridianTag.Type.THEME

    /**
     * Looked up on first use, which is always after inflation in the first init.
     */
    private val mTagText: MeridianText by lazy {
        findViewById(R.id.meridian_tag_text)
    }

    private val mTagIndicator: View by lazy {
        findViewById(R.id.meridian_tag_indicator)
    }


    private var mType: Type = mDefaultType

    private var mText: String? = mDefaultText

    /**
     * Both the border and the indicator take their color from the type, so both drawables are
     * rebuilt.
     */
    fun setType(type: Type) {
        mType = type
        updateBorder()
        updateIndicator()
        requestLayout()
        invalidate()
    }

    fun setText(text: String?) {
        mText = text
        updateText()
        updateBorder()
        requestLayout()
        invalidate()
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MeridianTag)

        // first() throws NoSuchElementException if the XML value matches no Type.
        mType = Type.values().first {
            it.value == typedArray.getInt(R.styleable.MeridianTag_meridianTagType, mDefaultType.value)
        }

        mText = typedArray.getString(R.styleable.MeridianTag_meridianTagText)

        typedArray.recycle()

        updateText()
        updateBorder()
        updateIndicator()
    }

    private fun updateBorder() {
        background = MeridianTagShape.backgroundDrawable(context, mType)
    }

    private fun updateIndicator() {
        mTagIndicator
            .background = MeridianTagShape.indicatorDrawable(context, mType)
    }

    private fun updateText() {
        // Null, empty or whitespace-only text hides the label (GONE), so only the indicator stays
        // in the layout.
        if (mText.isNullOrBlank()) {
            mTagText.visibility = View.GONE
        } else {
            mTagText.visibility = View.VISIBLE
            mTagText.text = mText
        }
    }
}
