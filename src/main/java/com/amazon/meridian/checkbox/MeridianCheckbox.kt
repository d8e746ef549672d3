package com.amazon.meridian.checkbox

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Checkable
import android.widget.LinearLayout
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.Theme
import com.amazon.meridian.theme.themeColor

/**
 * Implementation of the Meridian Checkbox component.
 */
class MeridianCheckbox : LinearLayout, Checkable {

    private var mDefaultText: Nothing? = null

    private val mAccessibilityClassName = "Checkbox"

    /**
     * Listener for changes of the checked state.
     */
    interface OnCheckedChangeListener {

        /** Called when the [view] gets checked or unchecked
         * @param view The checkbox view whose state has changed.
         * @param isChecked  The new checked state of the checkbox.
         */
        fun onCheckedChanged(view: MeridianCheckbox, isChecked: Boolean)
    }

    private val mTextView: MeridianText by lazy { this.findViewById<MeridianText>(R.id.meridian_check_box_text) }

    private val mIconView: MeridianIcon by lazy { this.findViewById<MeridianIcon>(R.id.meridian_check_box_icon) }

    /**
     * [OnCheckedChangeListener] set in [setOnCheckedChangeListener]
     */
    private var mCheckedListener: OnCheckedChangeListener? = null

    /**
     * State when the checkbox is checked state
     */
    private val mCheckedStateList = intArrayOf(android.R.attr.state_checked)

    /**
     * Text used in the the checkbox
     */
    private var mText: String? = mDefaultText

    /**
     * Default checked state of the checkbox
     */
    private var mCheckedDefault: Boolean = false

    /**
     * Current checked state of the checkbox
     */
    private var mChecked: Boolean = mCheckedDefault

    override fun isChecked() = mChecked

    override fun toggle() {
        mChecked = !mChecked
        mCheckedListener?.onCheckedChanged(this, mChecked)
        refreshDrawableState()
        updateIconColor()
    }

    /**
     * Unlike toggle, this only stores the state and refreshes the drawable state. It never calls
     * the change listener.
     */
    override fun setChecked(checked: Boolean) {
        mChecked = checked
        refreshDrawableState()
        updateIconColor()
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, R.attr.meridianCheckboxStyle) {
        // Inflation must come first. The lazy text and icon views are looked up under this layout
        // by the update calls below.
        inflate(context, R.layout.meridian_checkbox, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.MeridianCheckbox)
        mText = array.getString(R.styleable.MeridianCheckbox_android_text)
        mChecked = array.getBoolean(R.styleable.MeridianCheckbox_android_checked, mCheckedDefault)
        // Attributes are read before recycling, and the TypedArray is not touched after this.
        array.recycle()
        updateForText()
        updateIconColor()
        updateTextColor()
        updateBackground()
    }

    /**
     * One extra slot is reserved for state_checked. mergeDrawableStates writes it into the
     * trailing free space of the array, so without the +1 the merge would overflow.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, mCheckedStateList)
        }
        return drawableState
    }

    /**
     * Toggling before super.performClick means any OnClickListener already sees the new checked
     * state. Each click notifies the change listener once.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    /**
     * Sets text to be displayed alongside the checkbox
     */
    var text: String?
        get() = mText
        set(text) {
            mText = text
            updateForText()
            requestLayout()
            invalidate()
        }

    /**
     * Register a callback to be invoked when the checked state of this checkbox changes.
     *
     * @param listener the callback to call on checked state change
     */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        mCheckedListener = listener
    }

    private fun updateBackground() {
        mIconView.background = MeridianCheckboxShape.backgroundDrawable(context)
    }

    private fun updateForText() {
        when {
            // Null, empty or whitespace-only text hides the label with GONE so it takes no space
            // in the row.
            mText.isNullOrBlank() -> {
                mTextView.visibility = GONE
            }
            else -> {
                mTextView.visibility = View.VISIBLE
                mTextView.text = mText
            }
        }
    }

    /**
     * Negative entries mean "must not be set". Any checked or pressed state falls through to the
     * enabled or disabled branch, which also carries the checked and pressed states.
     */
    private fun getCheckboxState(): IntArray {
        return when {
            !isChecked && !isPressed ->
                intArrayOf(
                    -android.R.attr.state_checked,
                    -android.R.attr.state_pressed
                )
            isEnabled -> intArrayOf(
                android.R.attr.state_enabled,
                if (isChecked) android.R.attr.state_checked else -android.R.attr.state_checked,
                if (isPressed) android.R.attr.state_pressed else -android.R.attr.state_pressed
            )
            else -> intArrayOf(
                -android.R.attr.state_enabled,
                if (isChecked) android.R.attr.state_checked else -android.R.attr.state_checked,
                if (isPressed) android.R.attr.state_pressed else -android.R.attr.state_pressed
            )
        }
    }

    private fun updateIconColor() {
        // The state set is computed once per call, so the value reflects the checkbox state at the
        // time this runs.
        mIconView.setTintStateList(iconColorStateList(), getCheckboxState())
    }

    private fun updateTextColor() {
        mTextView.setTextColor(Theme.textColorStateList(context))
    }

    private fun iconColorStateList(): ColorStateList {
        // ColorStateList uses the first entry whose states all match. Pressed is listed before
        // checked, so a pressed checked box takes the pressed colour.
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_checked))
        val colors = intArrayOf(
            context.themeColor(R.attr.meridianCheckboxIndicatorUnselectedPressed),
            context.themeColor(R.attr.meridianCheckboxIndicatorSelectedDefault)
        )
        return ColorStateList(states, colors)
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(event)
        // The fixed label is appended to the event text that super has already filled.
        event.text.add(mAccessibilityClassName)
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        event.isChecked = mChecked
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.isCheckable = true
        info.isChecked = mChecked
        // Node text is replaced by the fixed label, so the visible label text is not what this
        // node reports.
        info.text = mAccessibilityClassName
    }
}
