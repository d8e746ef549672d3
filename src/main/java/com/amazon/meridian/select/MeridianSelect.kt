package com.amazon.meridian.select

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSpinner

import com.amazon.meridian.R

/**
 * A spinner styled with `meridianSelectStyle`.
 *
 * The select type is read from the `android:spinnerMode` attribute of the XML tag,
 * defaulting to [Type.DROPDOWN].
 *
 * @see MeridianSelectAdapter
 */

class MeridianSelect : AppCompatSpinner {

    /**
     * Spinner modes, matching the values of `android:spinnerMode`.
     */
    enum class Type(val value: Int) {
        DIALOG(0),
        DROPDOWN(1)
    }

    /**
     * Used when the tag has no android:spinnerMode. DROPDOWN's value of 1 is the fallback passed
     * to getInt.
     */
    private val mSelectTypeDefault = Type.DROPDOWN

    private var mSelectType = mSelectTypeDefault

    /**
     * Returns the select type read from the XML attributes.
     */
    val selectType: Type
        get() = mSelectType

    /**
     * Create a Select.
     *
     * @param context the calling context
     * @param attrs   the attributes of the XML tag that is inflating the Select
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.meridianSelectStyle) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.MeridianSelect
        )

        // Get the value of the select type
        mSelectType = Type.values().first {
            // The attribute is read again for each type compared. first throws
            // NoSuchElementException when the value is neither 0 nor 1.
            it.value == a.getInt(
                R.styleable.MeridianSelect_android_spinnerMode,
                mSelectTypeDefault.value
            )
        }
        // The TypedArray is read fully before recycling, because it may be reused once recycled.
        a.recycle()
    }

    /**
     * Create a Select.
     *
     * Use this constructor if the spinner is instantiated in code
     *
     * @param context the calling context
     */
    constructor(context: Context) : this(context, null)

    /**
     * Marks the Select as selected before handling the click.
     */
    override fun performClick(): Boolean {
        // Make the spinner appear selected
        isSelected = true
        // The selected flag is set before the popup opens, so state_selected is already on when
        // the label color is resolved.
        return super.performClick()
    }

    /**
     * Clears the selected state when the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The window regains focus when the dropdown or dialog closes, so the selected look
            // lasts only while the options are open.
            isSelected = false
        }
    }

}
