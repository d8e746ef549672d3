/*
 * A horizontal, clickable LinearLayout that inflates a layout holding an icon view and a text
 * view, reads text, minimum width, type, size and icon from XML attributes, then styles itself.
 * Each public setter writes its backing field and re-runs the helpers that depend on that field,
 * such as visibility, paddings, text style, background, tint and minimum dimensions, then requests
 * layout and a redraw. The helpers read the fields and the current view state rather than
 * arguments, so they must run after the fields they depend on are set. The lazy child lookups rely
 * on the inflate at the start of init having run first.
 */
package com.amazon.meridian.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor

class MeridianButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, R.attr.meridianButtonStyle) {
    /**
     * The numeric values match the integers read from the XML enum attributes in init, where first
     * throws NoSuchElementException if an XML integer matches no constant.
     */
    enum class Type(val value: Int) { PRIMARY(0), SECONDARY(1), TERTIARY(2), LINK(3) }
    enum class Size(val value: Int) { MEDIUM(0), LARGE(1), XLARGE(2) }

    private val mDefaultIcon: MeridianIcon.Icon? = null
    private val mDefaultText: String? = null

    /**
     * Resolved on first access, which happens in init only after the layout is inflated into this
     * view, so the ids can be found.
     */
    private val mTextView: MeridianText by lazy { findViewById<MeridianText>(R.id.meridian_button_text_view) }
    private val mIconView: MeridianIcon by lazy { findViewById<MeridianIcon>(R.id.meridian_button_icon) }

    private val mDefaultType: Type = Type.PRIMARY
    private var mType: Type = mDefaultType

    private val mDefaultSize: Size = Size.MEDIUM
    private var mSize: Size = mDefaultSize

    private var mIcon: MeridianIcon.Icon? = mDefaultIcon
    private var mText: String? = mDefaultText

    /**
     * Sentinel meaning no minimum width came from XML; it is also the default passed to
     * getDimensionPixelSize when the attribute is absent.
     */
    private val mNoMinWidth = -1
    private var mMinWidth = mNoMinWidth

    init {
        LayoutInflater.from(context).inflate(R.layout.meridian_button, this, true)

        orientation = HORIZONTAL
        isClickable = true
        gravity = Gravity.CENTER

        val array = context.obtainStyledAttributes(attrs, R.styleable.MeridianButton)
        mText = array.getString(R.styleable.MeridianButton_android_text)
        mMinWidth = array.getDimensionPixelSize(R.styleable.MeridianButton_android_minWidth, mNoMinWidth)

        // getInt is evaluated inside the predicate for each constant tried, e.g. an XML size of 1
        // fails MEDIUM(0) and matches LARGE(1).
        mType = Type.values().first { it.value == array.getInt(
            R.styleable.MeridianButton_meridianButtonType,
            mDefaultType.value
        ) }
        mSize = Size.values().first { it.value == array.getInt(
            R.styleable.MeridianButton_meridianButtonSize,
            mDefaultSize.value
        ) }
        // When the attribute is absent the default -1 is compared, and a value matching no icon
        // leaves mIcon null, which later hides the icon view.
        mIcon = MeridianIcon.Icon.values().find { it.value == array.getInt(
            R.styleable.MeridianButton_meridianIconIcon,
            -1
        )}

        // Recycled only after every attribute has been read, since the array must not be used
        // afterwards.
        array.recycle()

        // Minimum width and height are not set here; onAttachedToWindow applies them once the view
        // is attached.
        updateText()
        updateIconType()
        setLeftRightPadding()
        setTextLeftPadding()
        updateTextViewSize()
        updateBackgroundAndTextColorForType()
        updateIconTintForType()
    }

    /**
     * The setter skips the padding helpers because paddings depend only on size, text and icon.
     */
    var type: Type
        get() = mType
        set(type) {
            mType = type
            updateBackgroundAndTextColorForType()
            updateIconTintForType()
            requestLayout()
            invalidate()
        }

    fun setSize(size: Size) {
        mSize = size
        setTextLeftPadding()
        updateTextViewSize()
        updateDimensionsForTextOrIconOrSizeChange()
        setLeftRightPadding()
        requestLayout()
        invalidate()
    }

    var text: String?
        get() = mText
        set(text) {
            mText = text
            updateText()
            setTextLeftPadding()
            setLeftRightPadding()
            updateDimensionsForTextOrIconOrSizeChange()
            requestLayout()
            invalidate()
        }

    /**
     * Looks the icon up again by its value; a null argument compares against null, matches
     * nothing, and so clears the icon.
     */
    fun setIcon(icon: MeridianIcon.Icon?) {
        mIcon = MeridianIcon.Icon.values().find { it.value == icon?.value }
        updateIconType()
        setTextLeftPadding()
        setLeftRightPadding()
        updateDimensionsForTextOrIconOrSizeChange()
        updateIconTintForType()
        requestLayout()
        invalidate()
    }

    private fun updateTextViewSize() {
        when (mSize) {
            Size.MEDIUM -> mTextView.setType(MeridianText.Type.B300)
            Size.LARGE -> mTextView.setType(MeridianText.Type.B400)
            Size.XLARGE -> mTextView.setType(MeridianText.Type.B500)
        }
    }

    private fun updateText() {
        // Blank text such as "  " hides the text view, but mText keeps the string, so the getter
        // still returns it.
        if (mText.isNullOrBlank()) {
            mTextView.visibility = GONE
        } else {
            mTextView.visibility = VISIBLE
            mTextView.text = mText
        }
    }

    private fun updateIconType() {
        val icon = mIcon
        if (icon == null) {
            mIconView.visibility = GONE
        } else {
            mIconView.visibility = VISIBLE
            mIconView.setIcon(icon)
        }
    }

    /**
     * Builds a one-element state set in which pressed wins only while enabled. It is a snapshot
     * taken when the tint is applied, which is why setEnabled re-applies the tint.
     */
    private val buttonState: IntArray
        get() {
            val state: IntArray
            if (isEnabled) {
                if (isPressed) {
                    state = intArrayOf(android.R.attr.state_pressed)
                } else { // enabled && !pressed
                    state = intArrayOf(android.R.attr.state_enabled)
                }
            } else { // !enabled
                state = intArrayOf(-android.R.attr.state_enabled)
            }
            return state
        }

    private fun updateIconTintForType() {
        mIconView.setTintStateList(textColorStateList(), buttonState)
    }

    private fun updateBackgroundAndTextColorForType() {
        val drawable: Drawable = if (mType == Type.LINK)
            MeridianButtonShape.rippleDrawable(context)
        else
            MeridianButtonShape.backgroundDrawable(context, mType)
        background = drawable
        mTextView.setTextColor(textColorStateList())
    }

    /**
     * Rows are matched top to bottom and the first match wins, so the pressed row must come before
     * the enabled row, because a pressed button is also enabled. Row order here must match the
     * colors indices below.
     */
    private fun textColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )
        val colors = IntArray(3)

        when (mType) {
            // PRIMARY and SECONDARY use their default color for both pressed and enabled, so only
            // disabling changes their foreground.
            Type.PRIMARY -> {
                colors[0] = themeColor(context, R.attr.meridianButtonForegroundPrimaryDefault)
                colors[1] = themeColor(context, R.attr.meridianButtonForegroundPrimaryDisabled)
                colors[2] = themeColor(context, R.attr.meridianButtonForegroundPrimaryDefault)
            }
            Type.SECONDARY -> {
                colors[0] = themeColor(context, R.attr.meridianButtonForegroundSecondaryDefault)
                colors[1] = themeColor(context, R.attr.meridianButtonForegroundSecondaryDisabled)
                colors[2] = themeColor(context, R.attr.meridianButtonForegroundSecondaryDefault)
            }
            Type.TERTIARY -> {
                colors[0] = themeColor(context, R.attr.meridianButtonForegroundTertiaryPressed)
                colors[1] = themeColor(context, R.attr.meridianButtonForegroundTertiaryDisabled)
                colors[2] = themeColor(context, R.attr.meridianButtonForegroundTertiaryDefault)
            }
            Type.LINK -> {
                colors[0] = themeColor(context, R.attr.meridianThemeForegroundAccentPressed)
                colors[1] = themeColor(context, R.attr.meridianThemeForegroundAccentDisabled)
                colors[2] = themeColor(context, R.attr.meridianThemeForegroundAccentDefault)
            }
        }

        return ColorStateList(states, colors)
    }

    /**
     * An icon-only button gets no horizontal padding; any button with text gets the inset for its
     * size on both sides.
     */
    private fun setLeftRightPadding() {
        if (textIsBlankAndIconIsPresent()) {
            setPadding(0,0,0,0)
        } else {
            val padding = when (mSize) {
                Size.MEDIUM -> resources.getDimensionPixelOffset(R.dimen.meridianButtonSpacingInsetHorizontalMedium)
                Size.LARGE -> resources.getDimensionPixelOffset(R.dimen.meridianButtonSpacingInsetHorizontalLarge)
                Size.XLARGE -> resources.getDimensionPixelOffset(R.dimen.meridianButtonSpacingInsetHorizontalXlarge)
            }
            setPadding(padding, 0, padding, 0)
        }
    }

    /**
     * Sets the gap between icon and text only when both are shown. MEDIUM and LARGE share one
     * margin, while XLARGE reuses the medium horizontal inset.
     */
    private fun setTextLeftPadding() {
        if (iconAndTextArePresent()) {
            val padding = when (mSize) {
                Size.MEDIUM -> resources.getDimensionPixelOffset(R.dimen.meridian_button_text_left_margin)
                Size.LARGE -> resources.getDimensionPixelOffset(R.dimen.meridian_button_text_left_margin)
                Size.XLARGE -> resources.getDimensionPixelOffset(R.dimen.meridianButtonSpacingInsetHorizontalMedium)
            }
            mTextView.setPadding(padding, 0, 0, 0)
        } else {
            mTextView.setPadding(0,0,0,0)
        }
    }

    private fun iconAndTextArePresent(): Boolean {
        return mIcon != null && !mText.isNullOrBlank()
    }

    private fun textIsBlankAndIconIsPresent() = mText.isNullOrBlank() && mIcon != null

    /**
     * Height comes from the size. Width falls back to that same height, e.g. with no XML minWidth
     * and size LARGE the button is at least as wide as the large height, so an icon-only button is
     * at least square.
     */
    private fun updateDimensionsForTextOrIconOrSizeChange() {
        val prevLayoutParams: ViewGroup.LayoutParams? = layoutParams

        val height = when (mSize) {
            Size.MEDIUM -> resources.getDimensionPixelOffset(R.dimen.meridianButtonHeightMedium)
            Size.LARGE -> resources.getDimensionPixelOffset(R.dimen.meridianButtonHeightLarge)
            Size.XLARGE -> resources.getDimensionPixelOffset(R.dimen.meridianButtonHeightXlarge)
        }

        minimumWidth = if (mMinWidth == mNoMinWidth) height else mMinWidth
        minimumHeight = height

        // Reassigns the existing params, which makes the view request a new layout; the null check
        // avoids setting params on a view that has none yet.
        if (prevLayoutParams != null) layoutParams = prevLayoutParams
    }

    /**
     * The text color list follows the state change by itself, but the icon tint was applied with a
     * fixed state snapshot and must be rebuilt.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateIconTintForType()
    }

    /**
     * Applied on attach because init does not set minimum dimensions, and by then the view
     * normally has its layout params.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateDimensionsForTextOrIconOrSizeChange()
    }
}
