/*
 * MeridianInput is a ConstraintLayout-based text field that inflates a layout holding an edit
 * text, a floating label, an icon and optional prefix and suffix areas. Each of those areas shows
 * either fixed text or a dropdown selector. The constructor reads XML attributes into private
 * fields and then pushes them into the child views through a fixed series of update methods.
 * Public setters follow the same pattern: store the value, run the matching updaters, then request
 * layout and a redraw. Focus and text changes drive the label between an UP and a DOWN position
 * with translate and text-size animations. Border styling is handed to a parent MeridianInputGroup
 * when there is one, and is otherwise computed here from the enabled, focus and error state.
 */
package com.amazon.meridian.input

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.MarginLayoutParamsCompat
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.inputgroup.MeridianInputGroup
import com.amazon.meridian.select.MeridianSelect
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.Theme
import com.amazon.meridian.theme.themeColor

/**
 * Child views are looked up lazily by id, so they can only be touched after the constructor's
 * inflate call has run. The three-argument super call passes R.attr.meridianInputStyle as the
 * default style attribute.
 */
class MeridianInput : ConstraintLayout {

    private val mDefaultText: String? = null
    private val mDefaultHint: String? = null
    private val mDefaultLabel: String? = null
    private val mDefaultIcon: MeridianIcon.Icon? = null
    /**
     * Tracks where the label currently sits. Only positionLabel, animateLabelDownIfNeeded and
     * animateLabelUpIfNeeded change it, and animateLabelIfNeeded reads it to decide which
     * direction to test.
     */
    private var mLabelPosition: LabelPosition = LabelPosition.DOWN
    private val mIsErrorDefault = false
    /**
     * The error flag only shows while the view is enabled and the edit text is unfocused, because
     * focus styling takes precedence in updateBackgroundsAndBordersAsSingleInput.
     */
    internal var mIsError = mIsErrorDefault
    internal val mEditText: AppCompatEditText by lazy {
        findViewById<AppCompatEditText>(R.id.meridian_input_edit_text)
    }
    internal val mInteriorArea: ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.meridian_interior_area)
    }
    internal val mBorder: View by lazy { findViewById<View>(R.id.meridian_border) }
    private val mLabelView: MeridianText by lazy { findViewById<MeridianText>(R.id.meridian_input_label) }
    private val mIconView: MeridianIcon by lazy { findViewById<MeridianIcon>(R.id.meridian_input_icon) }
    private val mPrefixText: MeridianText by lazy {  findViewById<MeridianText>(R.id.meridian_prefix) }
    private val mSuffixText: MeridianText by lazy {  findViewById<MeridianText>(R.id.meridian_suffix) }
    private val mPrefixArea: View by lazy { findViewById<View>(R.id.meridian_start_area) }
    private val mSuffixArea: View by lazy { findViewById<View>(R.id.meridian_end_area) }
    private val mPrefixSelector: MeridianSelect by lazy { findViewById<MeridianSelect>(R.id.meridian_prefix_select) }
    private val mSuffixSelector: MeridianSelect by lazy { findViewById<MeridianSelect>(R.id.meridian_suffix_select) }
    /**
     * The constructor overwrites this empty default with getTextArray, which returns null when the
     * attribute is absent, so both null and empty mean "no prefix".
     */
    private val mPrefixArrayDefault: Array<CharSequence> = arrayOf()
    private var mPrefixArray: Array<CharSequence>? = mPrefixArrayDefault

    private var mPrefixAdapter: MeridianInputAdapter? = null
    private val mSuffixArrayDefault: Array<CharSequence> = arrayOf()
    private var mSuffixArray: Array<CharSequence>? = mSuffixArrayDefault

    private var mSuffixAdapter: MeridianInputAdapter? = null

    private var mText: String? = mDefaultText
    private var mLabel: String? = mDefaultLabel
    private var mHint: String? = mDefaultHint
    private var mIcon: MeridianIcon.Icon? = mDefaultIcon

    private val mDefaultDeprecatedType: Type = Type.NO_TYPE
    private var mDeprecatedType: Type = mDefaultDeprecatedType
    private val mDefaultType: Int = InputType.TYPE_CLASS_TEXT
    private var mType: Int = mDefaultType
    private val mDefaultSize: Size = Size.LARGE
    private var mSize: Size = mDefaultSize

    private var mPrefixSuffixSelectedListener: PrefixSuffixSelectedListener?  = null

    private var mTextChangedListener: TextWatcher? = null
    private var mActionListener: TextView.OnEditorActionListener? = null
    private var mDownTouch: Boolean = false

    /**
     * This is the pixel distance the label travels when it floats up. It is read during property
     * initialisation, which runs after the super call but before the constructor body.
     */
    private val mYDelta: Float = resources.getDimensionPixelOffset(R.dimen.meridianInputLabelFloatDistanceXlarge).toFloat()
    /**
     * One duration is shared by the label's translate animation and its text-size animation.
     */
    private val mDuration: Long = resources.getInteger(R.integer.meridianInputLabelMotionDuration).toLong()

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.meridianInputStyle) {
        // Inflating with attachToRoot set to true must come first, because every lazy child lookup
        // below depends on these views already being children of this layout.
        LayoutInflater.from(context).inflate(R.layout.meridian_input, this, true)
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MeridianInput)
        // first throws NoSuchElementException when the XML integer matches no Type value. An
        // absent attribute defaults to -1, which maps to NO_TYPE. For example, meridianInputType=4
        // yields PASSWORD.
        mDeprecatedType = Type.values().first {
            it.value == typedArray.getInt(
                R.styleable.MeridianInput_meridianInputType,
                mDefaultDeprecatedType.value
            )
        }
        mType = typedArray.getInt(
            R.styleable.MeridianInput_android_inputType,
            mDefaultType
        )
        // Matches the XML integer to a Size: 0 gives LARGE and 1 gives XLARGE. Any other value
        // throws, as it does for the type above.
        mSize = Size.values().first {
            it.value == typedArray.getInt(
                R.styleable.MeridianInput_meridianInputSize,
                mDefaultSize.value
            )
        }
        // firstOrNull with a -1 default makes an absent attribute yield a null icon, and
        // updateIcon then hides the icon view.
        mIcon = MeridianIcon.Icon.values().firstOrNull {
            it.value == typedArray.getInt(
                R.styleable.MeridianInput_meridianIconIcon,
                -1
            )
        }
        mPrefixArray = typedArray.getTextArray(R.styleable.MeridianInput_meridianInputPrefix)
        mSuffixArray = typedArray.getTextArray(R.styleable.MeridianInput_meridianInputSuffix)
        mText = typedArray.getString(R.styleable.MeridianInput_android_text)
        mLabel = typedArray.getString(R.styleable.MeridianInput_android_label)
        mHint = typedArray.getString(R.styleable.MeridianInput_android_hint)
        mIsError = typedArray.getBoolean(R.styleable.MeridianInput_meridianInputError, mIsErrorDefault)
        // The typed array must not be read after recycle.
        typedArray.recycle()
        // updateType clears the edit text, so it has to run before updateText or the XML text
        // would be wiped. updateSize is not called here because layoutParams are still null;
        // onAttachedToWindow applies it instead.
        updateType()
        updateText()
        updateHint()
        updateLabel()
        updateIcon()
        hideOrShowEditTextView()
        updatePrefixArray()
        updateSuffixArray()
        setEditTextFocusListener()
        setEditTextClickListener()
        setEditTextActionListener()
        setEditTextChangedListener()
        // When the XML supplies both text and a label, the label jumps to the floated position at
        // once instead of animating.
        positionLabel()
        updateIconColor()
        updatePrefixAndSuffixTextColor()

    }

    fun setIcon(icon: MeridianIcon.Icon?) {
        mIcon = icon
        updateIcon()
        updateIconColor()
        invalidate()
    }


    /**
     * A deprecated type other than NO_TYPE takes priority over the integer type inside updateType.
     * Like the integer overload, this clears any text already typed.
     */
    @Deprecated("Use setType(type: Int) instead with InputType as the Int value")
    fun setType(type: Type) {
        mDeprecatedType = type
        updateType()
        requestLayout()
        invalidate()
    }

    /**
     * This reaches the edit text only while the deprecated type is NO_TYPE. The current text is
     * cleared by updateType.
     */
    fun setType(type: Int) {
        mType = type
        updateType()
        requestLayout()
        invalidate()
    }

    /**
     * updateSize does nothing until layout params exist, so a size set before attachment is
     * applied later by onAttachedToWindow.
     */
    fun setSize(size: Size) {
        mSize = size
        updateSize()
        requestLayout()
        invalidate()
    }

    /**
     * Replacing the text fires the forwarding TextWatcher. animateLabelIfNeeded then floats or
     * drops the label to match the new content.
     */
    fun setText(text: String?) {
        mText = text
        updateText()
        animateLabelIfNeeded()
        hideOrShowEditTextView()
        requestLayout()
        invalidate()
    }

    fun setHint(hint: String?) {
        mHint = hint
        updateHint()
        requestLayout()
        invalidate()
    }

    /**
     * Order matters: the label view is updated first, then height, because the taller height is
     * used whenever a label exists. Next come constraints and edit text visibility, and
     * positionLabel floats the label when text is already present.
     */
    var label: String?
        get() = mLabel
        set(label) {
            mLabel = label
            updateLabel()
            updateSize()
            updateConstraintsForLabelChange()
            hideOrShowEditTextView()
            positionLabel()
            requestLayout()
            invalidate()
        }

    /**
     * A single entry shows fixed prefix text and two or more entries show a selector. Backgrounds
     * and margins are recomputed because the interior's shape and start margin depend on whether a
     * prefix exists.
     */
    fun setPrefixArray(prefixArray: Array<CharSequence>?) {
        mPrefixArray = prefixArray
        updatePrefixArray()
        updateBackgroundsAndBorders()
        updateMarginsAsNeeded()
        requestLayout()
        invalidate()
    }

    var suffixArray: Array<CharSequence>?
        get() = mSuffixArray
        set(suffixArray) {
            mSuffixArray = suffixArray
            updateSuffixArray()
            updateBackgroundsAndBorders()
            updateMarginsAsNeeded()
            requestLayout()
            invalidate()
        }

    /**
     * The new flag reaches the screen only through updateBackgroundsAndBorders.
     */
    fun setError(isError: Boolean) {
        mIsError = isError
        updateBackgroundsAndBorders()
        requestLayout()
        invalidate()
    }

    /**
     * This replaces any earlier listener instead of adding to it, and null stops forwarding. The
     * watcher installed in the constructor reads this field on every event.
     */
    fun addTextChangedListener(listener: TextWatcher?) {
        mTextChangedListener = listener
    }

    /**
     * Replaces the previous listener. Whatever the listener returns, the edit text's handler
     * reports the action as consumed.
     */
    fun addActionListener(listener: TextView.OnEditorActionListener?) {
        mActionListener = listener
    }

    var prefixSuffixSelectedListener: PrefixSuffixSelectedListener?
        get() = mPrefixSuffixSelectedListener
        set(prefixSuffixSelectedListener) {
            this.mPrefixSuffixSelectedListener = prefixSuffixSelectedListener
        }


    /**
     * Changing the selection can trigger the item-selected listener from updatePrefixArray, which
     * reports the array entry at that position.
     */
    fun setPrefixSelectedPosition(position: Int) {
        mPrefixSelector?.setSelection(position)
    }

    fun setSuffixSelectedPosition(position: Int) {
        mSuffixSelector?.setSelection(position)
    }

    /**
     * Reads the live contents of the edit text, which may differ from the last value passed to
     * setText.
     */
    fun getText(): String {
        return mEditText.text.toString()
    }

    val editText: AppCompatEditText
        get() = mEditText

    /**
     * INVISIBLE keeps the field's space. For example, with an empty field, a label "Name" and no
     * focus, the edit text hides so the resting label stands in its place.
     */
    private fun hideOrShowEditTextView() {
        if (mEditText.text.isNullOrBlank() && !mLabel.isNullOrBlank() && !mEditText.isFocused) {
            mEditText.visibility = INVISIBLE
        } else {
            mEditText.visibility = VISIBLE
        }
    }

    /**
     * This moves the label in one direction only and without a translate animation. It is used at
     * construction and on label changes to float the label when text already exists.
     */
    private fun positionLabel() {
        if (mLabelPosition == LabelPosition.DOWN) {
            if (!mLabel.isNullOrBlank()) {
                if (!mEditText.text.isNullOrBlank()) {
                    mLabelPosition = LabelPosition.UP
                    positionLabelUp()
                }
            }
        }
    }

    /**
     * Called on every focus change and on setText. The current position selects which direction to
     * test, so a floated label can only come down and a resting one can only go up.
     */
    private fun animateLabelIfNeeded() {
        when (mLabelPosition) {
            LabelPosition.UP -> {
                animateLabelDownIfNeeded()
            }
            LabelPosition.DOWN -> {
                animateLabelUpIfNeeded()
            }
        }
    }

    /**
     * The label drops back only when a label exists, the text is empty and the field has lost
     * focus.
     */
    private fun animateLabelDownIfNeeded() {
        if (!mLabel.isNullOrBlank()) {
            if (mEditText.text.isNullOrBlank()) {
                if (!mEditText.isFocused) {
                    mLabelPosition = LabelPosition.DOWN
                    animateLabelDown()
                }
            }
        }
    }

    /**
     * The label floats when the text is non-empty and unfocused, or whenever the field is focused.
     * For example, tapping an empty field floats the label through the second branch.
     */
    private fun animateLabelUpIfNeeded() {
        if (!mLabel.isNullOrBlank()) {
            if (!mEditText.text.isNullOrBlank()) {
                if (!mEditText.isFocused) {
                    mLabelPosition = LabelPosition.UP
                    animateLabelUp()
                    return
                }
            }
        }
        if (mLabel.isNullOrBlank()) {
            return
        }
        if (mEditText.isFocused) {
            mLabelPosition = LabelPosition.UP
            animateLabelUp()
        }
    }

    /**
     * GONE removes the icon from layout entirely rather than leaving an empty slot.
     */
    private fun updateIcon() {
        if (mIcon == null) {
            mIconView.visibility = View.GONE
        } else {
            mIconView.visibility = View.VISIBLE
            mIconView.setIcon(mIcon!!)
        }
    }

    /**
     * Returns early while layout params are null, before attachment. A LARGE input with no label
     * gets meridianInputHeightLarge; a LARGE input with a label, and any XLARGE input, gets
     * meridianInputHeightXlarge.
     */
    private fun updateSize() {
        val layoutParams = layoutParams ?: return
        layoutParams.height = if (mSize == Size.LARGE) {
            if (mLabel.isNullOrBlank()) {
                resources.getDimensionPixelOffset(R.dimen.meridianInputHeightLarge)
            } else {
                resources.getDimensionPixelOffset(R.dimen.meridianInputHeightXlarge)
            }
        } else {
            resources.getDimensionPixelOffset(R.dimen.meridianInputHeightXlarge)
        }
        setLayoutParams(layoutParams)
    }

    /**
     * Every type change erases the current text.
     */
    private fun updateType() {
        mEditText.text?.clear()
        if (mDeprecatedType == Type.NO_TYPE) {
            mEditText.inputType = mType
            // Masked whenever the variation is a text password, whatever class and flags come
            // with it (android:inputType="textPassword" is the class plus the variation).
            if ((mType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                mEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                mEditText.transformationMethod = null
            }
        } else {
            // TEXT, SEARCH and NO_TYPE fall through to plain text. SEARCH has no mapping of its
            // own.
            mEditText.inputType = when (mDeprecatedType) {
                Type.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                Type.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                Type.DATE -> InputType.TYPE_CLASS_DATETIME
                Type.NUMBER -> InputType.TYPE_CLASS_NUMBER
                Type.TEL -> InputType.TYPE_CLASS_PHONE
                Type.URL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                else -> InputType.TYPE_CLASS_TEXT
            }
            if (mDeprecatedType == Type.PASSWORD) {
                mEditText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                mEditText.transformationMethod = null
            }
        }
    }

    /**
     * A blank label counts as no label here too.
     */
    private fun updateConstraintsForLabelChange() {
        if (mLabel.isNullOrBlank()) {
            setVerticalChainInteriorNoLabel()
        } else {
            setVerticalChainInteriorLabel()
        }
    }

    /**
     * Cloning copies the current constraints of mInteriorArea's children; the edit text's top
     * constraint is removed and applyTo writes the set back.
     */
    private fun setVerticalChainInteriorLabel() {
        val constraintLayout = mInteriorArea
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.clear(mEditText.id, ConstraintSet.TOP)
        constraintSet.applyTo(constraintLayout)
    }

    /**
     * Pins the edit text's top to the top of mInteriorArea when there is no label above it.
     */
    private fun setVerticalChainInteriorNoLabel() {
        val constraintLayout = mInteriorArea
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.connect(
                mEditText.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP
        )
        constraintSet.applyTo(constraintLayout)
    }

    private fun updateText() {
        mEditText.setText(mText)
    }

    private fun updateHint() {
        mEditText.hint = mHint
    }


    private fun updatePrefixAndSuffixTextColor() {
        mPrefixText.setTextColor(Theme.textColorStateList(context))
        mSuffixText.setTextColor(Theme.textColorStateList(context))

    }

    /**
     * A blank label is treated like a missing one: it is GONE and its text is cleared.
     */
    private fun updateLabel() {
        if (mLabel.isNullOrBlank()) {
            mLabelView.visibility = View.GONE
            mLabelView.text = null
        } else {
            mLabelView.visibility = View.VISIBLE
            mLabelView.text = mLabel
        }

    }

    /**
     * Installed once. Each callback forwards to whatever listener is current at that moment, so
     * later calls to addTextChangedListener take effect without re-registering.
     */
    private fun setEditTextChangedListener() {
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mTextChangedListener?.afterTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                mTextChangedListener?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mTextChangedListener?.onTextChanged(s, start, before, count)
            }
        })
    }

    /**
     * Returning true marks every editor action as handled, even with no listener set, so the edit
     * text's default IME action handling does not run.
     */
    private fun setEditTextActionListener() {
        mEditText.setOnEditorActionListener { v, actionId, event ->
            mActionListener?.onEditorAction(v, actionId, event)
            true
        }

    }

    /**
     * Calls the superclass performClick directly, which fires this view's click listeners without
     * running the override below that requests focus.
     */
    private fun setEditTextClickListener() {
        mEditText.setOnClickListener {
            super@MeridianInput.performClick();
        }
    }

    /**
     * On every focus change the border and label are restyled. On focus loss an empty field is
     * hidden again under its label, and the cursor moves to the start.
     */
    private fun setEditTextFocusListener() {
        mEditText.setOnFocusChangeListener { v, hasFocus ->
            updateBackgroundsAndBorders()
            animateLabelIfNeeded()

            if (!v.isFocused) {
                hideOrShowEditTextView()
                mEditText.setSelection(0)
            }
        }
    }

    /**
     * Inside a MeridianInputGroup the group decides the borders for this input; a standalone input
     * styles itself.
     */
    private fun updateBackgroundsAndBorders() {
        val parent = parent
        if (parent is MeridianInputGroup) {
            parent.updateBackgroundsAndBordersWithoutPosition(this)
        } else {
            updateBackgroundsAndBordersAsSingleInput()
        }
    }

    /**
     * All four backgrounds are cleared first. Precedence runs disabled, then focused, then error,
     * then enabled. The interior's shape depends on its neighbours: with no prefix or suffix it is
     * ALONE, with only a suffix it is START, with only a prefix it is END, and with both it is
     * INTERIOR.
     */
    private fun updateBackgroundsAndBordersAsSingleInput() {

        mBorder.background = null
        mPrefixArea.background = null
        mInteriorArea.background = null
        mSuffixArea.background = null
        if (isEnabled) {
            if (mEditText.isFocused) {
                updateFocusedTextColor()
                updateFocusedBorder()
            } else {
                if (mIsError) {
                    updateErrorTextColor()
                    updateErrorBorder()
                } else {
                    updateEnabledTextColor()
                    updateEnabledBorder()
                }
            }
        } else {
            updateDisabledTextColor()
            updateDisabledBorder()
        }

        val builder = MeridianInputShape

        if (isPrefixNullOrEmpty() && isSuffixNullOrEmpty()) {
            mInteriorArea.background = builder.backgroundDrawable(context, MeridianInputShape.Position.ALONE, false)

        } else {
            if (isPrefixNullOrEmpty()) {
                mInteriorArea.background = builder.backgroundDrawable(context, MeridianInputShape.Position.START, false)
            } else if (isSuffixNullOrEmpty()) {
                mInteriorArea.background = builder.backgroundDrawable(context, MeridianInputShape.Position.END, false)
            } else {
                mInteriorArea.background = builder.backgroundDrawable(context, MeridianInputShape.Position.INTERIOR, false)
            }
        }

        // Prefix and suffix visibility is set again here alongside their backgrounds.
        if (isPrefixNullOrEmpty()) {
            mPrefixArea.visibility = View.GONE
        } else {
            mPrefixArea.visibility = View.VISIBLE
            mPrefixArea.background = builder.backgroundDrawable(context, MeridianInputShape.Position.START, true)
        }

        if (isSuffixNullOrEmpty()) {
            mSuffixArea.visibility = View.GONE
        } else {
            mSuffixArea.visibility = View.VISIBLE
            mSuffixArea.background = builder.backgroundDrawable(context, MeridianInputShape.Position.END, true)
        }
    }

    /**
     * Uses the same theme attributes as updateEnabledTextColor, so the error state differs only in
     * its border.
     */
    internal fun updateErrorTextColor() {
        mLabelView.setTextColor(context.themeColor(R.attr.meridianInputLabelDefault))
        mEditText.setTextColor(context.themeColor(R.attr.meridianInputForegroundDefault))
        mEditText.setHintTextColor(context.themeColor(R.attr.meridianInputPlaceholderDefault))
    }

    internal fun updateDisabledTextColor() {
        mLabelView.setTextColor(context.themeColor(R.attr.meridianInputLabelDisabled))
        mEditText.setTextColor(context.themeColor(R.attr.meridianInputForegroundDisabled))
        mEditText.setHintTextColor(context.themeColor(R.attr.meridianInputPlaceholderDisabled))
    }

    private fun updateDisabledBorder() {
        mBorder.background = MeridianInputShape.inputBorderDrawable(context, MeridianInputShape.Type.DISABLED)
    }

    private fun updateEnabledBorder() {
        mBorder.background = MeridianInputShape.inputBorderDrawable(context, MeridianInputShape.Type.ENABLED)
    }

    private fun updateFocusedBorder() {
        mBorder.background = MeridianInputShape.inputBorderDrawable(context, MeridianInputShape.Type.FOCUSED)
    }

    private fun updateErrorBorder() {
        mBorder.background = MeridianInputShape.inputBorderDrawable(context, MeridianInputShape.Type.ERROR)
    }

    internal fun updateEnabledTextColor() {
        mLabelView.setTextColor(context.themeColor(R.attr.meridianInputLabelDefault))
        mEditText.setTextColor(context.themeColor(R.attr.meridianInputForegroundDefault))
        mEditText.setHintTextColor(context.themeColor(R.attr.meridianInputPlaceholderDefault))
    }

    internal fun updateFocusedTextColor() {
        mLabelView.setTextColor(context.themeColor(R.attr.meridianInputLabelFocus))
        mEditText.setTextColor(context.themeColor(R.attr.meridianInputForegroundDefault))
        mEditText.setHintTextColor(context.themeColor(R.attr.meridianInputPlaceholderDefault))
    }

    /**
     * The casts need mInteriorArea and mSuffixArea to sit inside a LinearLayout; otherwise they
     * throw ClassCastException.
     */
    private fun updateMarginsAsNeeded() {
        if (isPrefixNullOrEmpty()) {
            resetMargin(mInteriorArea, mInteriorArea.layoutParams as LinearLayout.LayoutParams)
        } else {
            setMargin(mInteriorArea, mInteriorArea.layoutParams as LinearLayout.LayoutParams)
        }
        if (isSuffixNullOrEmpty()) {
            resetMargin(mSuffixArea, mSuffixArea.layoutParams as LinearLayout.LayoutParams)
        } else {
            setMargin(mSuffixArea, mSuffixArea.layoutParams as LinearLayout.LayoutParams)
        }
    }

    private fun resetMargin(view: View, layoutParams: LinearLayout.LayoutParams ) {
        MarginLayoutParamsCompat.setMarginEnd(layoutParams, 0)
        MarginLayoutParamsCompat.setMarginStart(layoutParams, 0)
        view.layoutParams = layoutParams
    }

    /**
     * A negative start margin equal to the border width makes adjacent borders overlap into one
     * line. For example, a 2px border gives a start margin of -2 and an end margin of 0.
     */
    private fun setMargin(view: View, layoutParams: LinearLayout.LayoutParams) {
        MarginLayoutParamsCompat.setMarginEnd(layoutParams, 0)
        MarginLayoutParamsCompat.setMarginStart(layoutParams, -context.resources.getDimensionPixelSize(R.dimen.meridianInputBorderWidth))
        view.layoutParams = layoutParams
    }

    /**
     * The translate has zero duration, so the label jumps up at once, while its font size still
     * shrinks over mDuration. fillAfter keeps the view animation's offset after it ends, because
     * view animations do not move layout bounds.
     */
    private fun positionLabelUp() {
        val animation = TranslateAnimation(0f, 0f, 0f, -mYDelta)
        animation.fillAfter = true
        animation.duration = 0
        mLabelView.startAnimation(animation)
        // Animates from the default label font size to the floated size, applying each frame as a
        // pixel text size.
        val craneLabelSize: ValueAnimator =
                ObjectAnimator.ofFloat(resources.getDimension(R.dimen.meridianInputLabelFontSizeDefault), resources.getDimension(R.dimen.meridianInputLabelFontSizeFloated))
        craneLabelSize.duration = mDuration

        craneLabelSize.addUpdateListener { valueAnimator ->
            val animatedValue: Float = valueAnimator.animatedValue as Float
            mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue)
        }
        craneLabelSize.start()
    }

    /**
     * Same as positionLabelUp, except the upward move is also animated over mDuration.
     */
    private fun animateLabelUp() {
        val animation = TranslateAnimation(0f, 0f, 0f, -mYDelta)
        animation.fillAfter = true
        animation.duration = mDuration
        mLabelView.startAnimation(animation)
        val craneLabelSize: ValueAnimator =
                ObjectAnimator.ofFloat(resources.getDimension(R.dimen.meridianInputLabelFontSizeDefault), resources.getDimension(R.dimen.meridianInputLabelFontSizeFloated))
        craneLabelSize.duration = mDuration

        craneLabelSize.addUpdateListener { valueAnimator ->
            val animatedValue: Float = valueAnimator.animatedValue as Float
            mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue)
        }
        craneLabelSize.start()
    }

    /**
     * Mirrors animateLabelUp: the label moves from -mYDelta back to 0 while its font grows from
     * the floated size to the default.
     */
    private fun animateLabelDown() {
        val animation = TranslateAnimation(0f, 0f, -mYDelta, 0f)
        animation.fillAfter = true
        animation.duration = mDuration
        mLabelView.startAnimation(animation)
        val craneLabelSize: ValueAnimator =
                ObjectAnimator.ofFloat(resources.getDimension(R.dimen.meridianInputLabelFontSizeFloated), resources.getDimension(R.dimen.meridianInputLabelFontSizeDefault))
        craneLabelSize.duration = mDuration

        craneLabelSize.addUpdateListener { valueAnimator ->
            val animatedValue: Float = valueAnimator.animatedValue as Float
            mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue)
        }
        craneLabelSize.start()
    }

    /**
     * Both null, from an absent XML attribute, and zero-length arrays count as no prefix.
     */
    private fun isPrefixNullOrEmpty(): Boolean {
        return mPrefixArray.isNullOrEmpty()

    }

    private fun isSuffixNullOrEmpty(): Boolean {
        return mSuffixArray.isNullOrEmpty()

    }

    /**
     * With no entries the area is GONE. One entry shows as plain text, and two or more fill a
     * selector, so ["+1", "+44"] produces a dropdown.
     */
    private fun updatePrefixArray() {
        if (isPrefixNullOrEmpty()) {
            mPrefixArea.visibility = View.GONE
        } else if (mPrefixArray!!.size == 1) {
            //show normal prefix text
            mPrefixArea.visibility = View.VISIBLE
            mPrefixText.visibility = View.VISIBLE
            mPrefixSelector.visibility = View.GONE
            mPrefixText.text = mPrefixArray!![0]
        } else {
            //show prefix spinner
            mPrefixArea.visibility = View.VISIBLE
            mPrefixText.visibility = View.GONE
            mPrefixSelector.visibility = View.VISIBLE
            val data: ArrayList<String> = arrayListOf()
            val stringList: MutableList<String> =
                    mPrefixArray!!.map{ it.toString()}.toMutableList()
            data.addAll(stringList)

            // A new adapter over string copies replaces the previous one on every call. The
            // selection callback reports the original CharSequence from mPrefixArray.
            mPrefixAdapter = MeridianInputAdapter(context, data)
            mPrefixSelector.adapter = mPrefixAdapter
            mPrefixSelector.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mPrefixSuffixSelectedListener?.onPrefixSelected(mPrefixArray!![position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        }
    }

    /**
     * Mirrors updatePrefixArray for the suffix, reporting selections through onSuffixSelected.
     */
    private fun updateSuffixArray() {
        if (isSuffixNullOrEmpty()) {
            mSuffixArea.visibility = View.GONE
        } else if (mSuffixArray!!.size == 1) {
            //show normal suffix text
            mSuffixArea.visibility = View.VISIBLE
            mSuffixText.visibility = View.VISIBLE
            mSuffixSelector.visibility = View.GONE
            mSuffixText.text = mSuffixArray!![0]
        } else {
            //show suffix spinner
            mSuffixArea.visibility = View.VISIBLE
            mSuffixText.visibility = View.GONE
            mSuffixSelector.visibility = View.VISIBLE
            val data: ArrayList<String> = arrayListOf()
            val stringList: MutableList<String> =
                    mSuffixArray!!.map{ it.toString()}.toMutableList()
            data.addAll(stringList)
            mSuffixAdapter = MeridianInputAdapter(context, data)
            mSuffixSelector.adapter = mSuffixAdapter

            mSuffixSelector.setOnItemSelectedListener(object: AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    mPrefixSuffixSelectedListener?.onSuffixSelected(mSuffixArray!![position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            })
        }
    }

    /**
     * The super call comes first so that isEnabled, read inside updateBackgroundsAndBorders,
     * already holds the new value. The adapters are notified afterward so their rows are rebuilt.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateBackgroundsAndBorders()
        mEditText.isEnabled = enabled
        mPrefixSelector.isEnabled = enabled
        mSuffixSelector.isEnabled = enabled
        mPrefixArea.isEnabled = enabled
        mSuffixArea.isEnabled = enabled
        mInteriorArea.isEnabled = enabled

        mPrefixText.isEnabled = enabled
        mSuffixText.isEnabled = enabled
        mIconView.isEnabled = enabled
        mSuffixAdapter?.notifyDataSetChanged()
        mPrefixAdapter?.notifyDataSetChanged()
    }

    /**
     * A negated attribute means "state absent" when matched against a ColorStateList.
     */
    private fun getInputState(): IntArray {
        return if (isEnabled) intArrayOf(android.R.attr.state_enabled) else intArrayOf(-android.R.attr.state_enabled)
    }

    /**
     * Runs only from the constructor and setIcon.
     */
    private fun updateIconColor() {
        mIconView.setTintStateList(baseColorStateList(), getInputState())
    }

    /**
     * Entries are matched in order. A disabled view matches the first set, {-state_enabled}, and
     * gets the disabled foreground colour.
     */
    private fun baseColorStateList(): ColorStateList {
        return ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)), intArrayOf(context.themeColor(R.attr.meridianInputForegroundDisabled),
                context.themeColor(R.attr.meridianInputForegroundDefault)))
    }



    /**
     * ACTION_DOWN is claimed so the matching ACTION_UP arrives. An UP without a preceding DOWN is
     * ignored, and other actions such as MOVE and CANCEL return false without resetting
     * mDownTouch.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownTouch = true
                true
            }
            MotionEvent.ACTION_UP -> {
                if (!mDownTouch) { return false }
                mDownTouch = false
                performClick()
                true
            }
            else -> false
        }
    }

    /**
     * The superclass call fires click listeners. The edit text must be made VISIBLE before
     * requestFocus, since an INVISIBLE view cannot take focus, and the keyboard is then requested
     * for it.
     */
    override fun performClick(): Boolean {
        super.performClick()
        if(isEnabled) {
            if(!mEditText.isFocused) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                mEditText.visibility = VISIBLE
                mEditText.requestFocus()
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        return true
    }

    /**
     * Focus requests on the container go to the edit text. If focus is refused, the
     * hidden-under-label state is restored.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        mEditText.visibility = VISIBLE
        val focused = mEditText.requestFocus()
        if (!focused) {
            hideOrShowEditTextView()
        }
        return focused
    }

    /**
     * Only the edit text's focus is cleared; its focus listener then restyles the border and
     * label.
     */
    override fun clearFocus()
    {
        mEditText.clearFocus()
    }

    /**
     * Receives the CharSequence from the prefix or suffix array at the chosen position.
     */
    interface PrefixSuffixSelectedListener {
        fun onPrefixSelected(selectedVal: CharSequence)
        fun onSuffixSelected(selectedVal: CharSequence)
    }

    /**
     * The value fields match the integers accepted by the meridianInputSize XML attribute.
     */
    enum class Size(val value: Int) {
        LARGE(0),
        XLARGE(1)
    }

    /**
     * The value fields match meridianInputType in XML. NO_TYPE (-1) is the default and means the
     * android:inputType integer is used.
     */
    @Deprecated("Use InputType values instead of this")
    enum class Type(val value: Int) {
        NO_TYPE(-1),
        TEXT(0),
        TEL(1),
        URL(2),
        SEARCH(3),
        PASSWORD(4),
        NUMBER(5),
        EMAIL(6),
        DATE(7)
    }

    /**
     * Layout params and the parent are only available once attached, so size, margins, label
     * constraints and group-aware borders are applied here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateSize()
        updateMarginsAsNeeded()
        updateConstraintsForLabelChange()
        updateBackgroundsAndBorders()
    }

    /**
     * UP means the label is floated above the text; DOWN means it rests where the empty text sits.
     */
    private enum class LabelPosition {
        UP,
        DOWN
    }

}
