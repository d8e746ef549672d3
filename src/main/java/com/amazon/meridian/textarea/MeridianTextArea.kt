/*
 * Provides a labelled multi-line text input that wraps an inflated label and edit text inside a
 * vertical layout and keeps their look in step with the field's content, focus, error flag and
 * enabled state. Setters and XML attributes store values in the m-prefixed fields, then push them
 * to the child views through the update helpers. Focus changes, clicks and text changes all return
 * to three shared routines: the state styling, the label size animation and the edit text
 * visibility. mLabelPosition remembers whether the label is currently shown at its floated size,
 * so each label animation runs only when that state flips.
 */
package com.amazon.meridian.textarea

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.amazon.meridian.R
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor

class MeridianTextArea @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs, R.attr.meridianTextAreaStyle) {

    private var mTextChangedListener: TextWatcher? = null
    private var mActionListener: TextView.OnEditorActionListener? = null
    /**
     * Resolved on first access by id, so nothing may read these before the layout is inflated in
     * init.
     */
    private val mLabelView : MeridianText by lazy { findViewById(R.id.meridian_text_area_label) }
    private val mEditText : AppCompatEditText by lazy { findViewById(R.id.meridian_text_area_text) }

    /**
     * The defaults seed the fields below; only the error flag and line count fall back to them
     * when the XML attribute is missing, since an absent string attribute yields null.
     */
    private val mDefaultText: String? = null
    private val mDefaultLabel: String? = null
    private val mDefaultHint: String? = null
    private val mDefaultLines = 2
    private val mIsErrorDefault = false

    private var mText: String? = mDefaultText
    private var mLabel: String? = mDefaultLabel
    private var mHint: String? = mDefaultHint
    private var mLines: Int = mDefaultLines
    private var mIsError: Boolean = mIsErrorDefault

    /**
     * UP means the label is drawn at the floated font size and DOWN at the default size; the label
     * starts DOWN.
     */
    private enum class LabelPosition { UP, DOWN }
    private var mLabelPosition = LabelPosition.DOWN

    init {
        // Must run first, because every later step reaches the children through the lazy lookups.
        LayoutInflater.from(context).inflate(R.layout.meridian_text_area, this, true)
        context.obtainStyledAttributes(attrs, R.styleable.MeridianTextArea).apply {
            mText = getString(R.styleable.MeridianTextArea_android_text)
            mLabel = getString(R.styleable.MeridianTextArea_android_label)
            mHint = getString(R.styleable.MeridianTextArea_android_hint)
            mIsError = getBoolean(R.styleable.MeridianTextArea_meridianTextAreaError, mIsErrorDefault)
            mLines = getInt(R.styleable.MeridianTextArea_android_lines, mDefaultLines)
        }.recycle()

        // Text is applied before the visibility and label placement steps because both read the
        // edit text's content.
        updateText()
        updateHint()
        updateLabel()
        updateLineCount()
        setEditTextChangedListener()
        setEditTextActionListener()
        setEditTextFocusListener()
        setEditTextClickListener()
        hideOrShowEditTextView()
        // Uses the zero-duration variant, so a field created with text and a label shows the
        // floated label at once, without animating.
        positionLabel()
        updateState()
    }

    /**
     * Replaces the edit text content, which fires any registered TextWatcher, then floats or drops
     * the label to match the new content.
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

    fun setLabel(label: String?) {
        mLabel = label
        updateLabel()
        hideOrShowEditTextView()
        positionLabel()
        requestLayout()
        invalidate()
    }

    fun setLines(lines: Int) {
        mLines = lines
        updateLineCount()
        requestLayout()
        invalidate()
    }

    fun setError(isError: Boolean) {
        mIsError = isError
        updateState()
        requestLayout()
        invalidate()
    }

    /**
     * Stores a single listener, so a second call replaces the first rather than adding to it;
     * passing null stops forwarding.
     */
    fun addTextChangedListener(listener: TextWatcher?) {
        mTextChangedListener = listener
    }

    /**
     * Only one action listener is kept at a time; a later call replaces it.
     */
    fun addActionListener(listener: TextView.OnEditorActionListener?) {
        mActionListener = listener
    }

    /**
     * Reads the live edit text content, which may differ from mText once the user has typed.
     */
    fun getText(): String = mEditText.text.toString()

    fun getEditText() = mEditText

    /**
     * Tries only the transition away from the current position; for example, when DOWN with label
     * "Name" and text "abc" while unfocused, the label floats up, and a later setText("") while
     * unfocused drops it down again.
     */
    private fun animateLabelIfNeeded() {
        when (mLabelPosition) {
            LabelPosition.UP -> animateLabelDownIfNeeded()
            LabelPosition.DOWN -> animateLabelUpIfNeeded()
        }
    }

    private fun animateLabelDownIfNeeded() {
        // The label returns to default size only when it exists, the field is empty and the field
        // does not hold focus.
        if (!mLabel.isNullOrBlank() && mEditText.text.isNullOrBlank() && !mEditText.isFocused) {
            mLabelPosition = LabelPosition.DOWN
            animateLabelDown()
        }
    }

    private fun animateLabelUpIfNeeded() {
        // The label floats when the field has text while unfocused, or whenever the field is
        // focused, even if it is empty.
        if (!mLabel.isNullOrBlank() && !mEditText.text.isNullOrBlank() && !mEditText.isFocused) {
            mLabelPosition = LabelPosition.UP
            animateLabelUp()
        } else if (!mLabel.isNullOrBlank() && mEditText.isFocused) {
            mLabelPosition = LabelPosition.UP
            animateLabelUp()
        }
    }

    private fun positionLabel() {
        // Runs only from DOWN, so calling it again when the label is already floated does nothing.
        if (mLabelPosition == LabelPosition.DOWN && !mLabel.isNullOrBlank() && !mEditText.text.isNullOrBlank()) {
            mLabelPosition = LabelPosition.UP
            positionLabelUp()
        }
    }

    private fun updateLineCount() {
        // Sets a minimum height in lines; the edit text can still grow beyond it.
        mEditText.minLines = mLines
    }

    private fun setEditTextChangedListener() {
        // Forwards every callback to whatever listener is stored at the time of the event, so
        // setting the listener later still takes effect.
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

    private fun setEditTextActionListener() {
        // Always reports the action as handled, whatever the forwarded listener returns or when
        // none is set.
        mEditText.setOnEditorActionListener { v, actionId, event ->
            mActionListener?.onEditorAction(v, actionId, event)
            true
        }
    }

    private fun hideOrShowEditTextView() {
        // An empty, unfocused field with a label hides its edit text but keeps its space
        // (INVISIBLE, not GONE), so the layout height does not change.
        if (mEditText.text.isNullOrBlank() && !mLabel.isNullOrBlank() && !mEditText.isFocused) {
            mEditText.visibility = View.INVISIBLE
        } else {
            mEditText.visibility = View.VISIBLE
        }
    }

    private fun setEditTextClickListener() {
        // Only the base view's click handling; the overridden performClick is not invoked here
        mEditText.setOnClickListener {
            super.performClick()
        }
    }

    private fun setEditTextFocusListener() {
        mEditText.onFocusChangeListener = object : OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                // Restyling runs first, so the colours follow the new focus state before the label
                // moves.
                updateState()
                animateLabelIfNeeded()
                if (!view.isFocused) {
                    hideOrShowEditTextView()
                    // On losing focus the cursor goes back to the start of the text.
                    mEditText.setSelection(0)
                }
            }
        }
    }

    private fun updateText() {
        mEditText.setText(mText)
    }

    private fun updateHint() {
        mEditText.hint = mHint
    }

    private fun updateLabel() {
        // A blank label is removed from the layout entirely, and every label animation check
        // treats it as absent.
        if (mLabel.isNullOrBlank()) {
            mLabelView.visibility = View.GONE
        }
        else {
            mLabelView.visibility = View.VISIBLE
            mLabelView.text = mLabel
        }
    }

    private fun positionLabelUp() {
        val animation: ValueAnimator = ObjectAnimator
            .ofFloat(
                resources.getDimension(R.dimen.meridianInputLabelFontSizeDefault),
                resources.getDimension(R.dimen.meridianInputLabelFontSizeFloated)
            )
        // A zero duration makes the animator jump straight to the floated size on its first frame.
        animation.duration = 0L
        animation.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Float
            // The dimension resources are already in pixels, hence the pixel unit here.
            mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue)
        }
        animation.start()
    }

    private fun animateLabelUp() {
        val animation: ValueAnimator = ObjectAnimator
            .ofFloat(
                resources.getDimension(R.dimen.meridianInputLabelFontSizeDefault),
                resources.getDimension(R.dimen.meridianInputLabelFontSizeFloated)
            )
        // Grows or shrinks the label's font size from the default to the floated dimension over
        // the configured motion duration.
        animation.duration = resources.getInteger(R.integer.meridianInputLabelMotionDuration).toLong()
        animation.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Float
            mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue)
        }
        animation.start()
    }

    private fun animateLabelDown() {
        val animation: ValueAnimator = ObjectAnimator
            .ofFloat(
                resources.getDimension(R.dimen.meridianInputLabelFontSizeFloated),
                resources.getDimension(R.dimen.meridianInputLabelFontSizeDefault)
            )
        animation.duration = resources.getInteger(R.integer.meridianInputLabelMotionDuration).toLong()
        animation.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Float
            mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, animatedValue)
        }
        animation.start()
    }

    private fun updateState() {
        // Priority is disabled, then focused, then error, then plain enabled, so a focused field
        // does not show the error background.
        if (isEnabled) {
            if (mEditText.isFocused) {
                updateFocused()
            } else if (mIsError) {
                updateError()
            } else {
                updateEnabled()
            }
        }
        else {
            updateDisabled()
        }
    }

    private fun updateEnabled() {
        setBackground(MeridianTextAreaShape.backgroundDrawable(context, MeridianTextAreaShape.Type.ENABLED))
        mLabelView.setTextColor(context.themeColor(R.attr.meridianInputLabelDefault));
        mEditText.setTextColor(context.themeColor(R.attr.meridianInputForegroundDefault));
        mEditText.setHintTextColor(context.themeColor(R.attr.meridianInputPlaceholderDefault));
    }

    private fun updateDisabled() {
        setBackground(MeridianTextAreaShape.backgroundDrawable(context, MeridianTextAreaShape.Type.DISABLED))
        mLabelView.setTextColor(context.themeColor(R.attr.meridianInputLabelDisabled));
        mEditText.setTextColor(context.themeColor(R.attr.meridianInputForegroundDisabled));
        mEditText.setHintTextColor(context.themeColor(R.attr.meridianInputPlaceholderDisabled));
    }

    private fun updateError() {
        // Only the background differs from the enabled styling; the text and label colours stay
        // the defaults.
        setBackground(MeridianTextAreaShape.backgroundDrawable(context, MeridianTextAreaShape.Type.ERROR))
        mLabelView.setTextColor(context.themeColor(R.attr.meridianInputLabelDefault));
        mEditText.setTextColor(context.themeColor(R.attr.meridianInputForegroundDefault));
        mEditText.setHintTextColor(context.themeColor(R.attr.meridianInputPlaceholderDefault));
    }

    private fun updateFocused() {
        setBackground(MeridianTextAreaShape.backgroundDrawable(context, MeridianTextAreaShape.Type.FOCUSED))
        mLabelView.setTextColor(context.themeColor(R.attr.meridianInputLabelFocus));
        mEditText.setTextColor(context.themeColor(R.attr.meridianInputForegroundDefault));
        mEditText.setHintTextColor(context.themeColor(R.attr.meridianInputPlaceholderDefault));
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs before updateState because updateState reads isEnabled.
        super.setEnabled(enabled)
        updateState()
        mEditText.isEnabled = enabled
    }

    private var mDownTouch = false
    /**
     * ACTION_DOWN is consumed so that the matching ACTION_UP reaches this view; an UP with no
     * recorded DOWN and all other actions are left unhandled.
     */
    override fun onTouchEvent(event: MotionEvent) = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            mDownTouch = true
            true
        }
        MotionEvent.ACTION_UP -> when (mDownTouch) {
            true -> {
                mDownTouch = false
                performClick()
            }
            else -> false
        }
        else -> false
    }

    override fun performClick(): Boolean {
        super.performClick()
        if (isEnabled) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The edit text is made visible before requesting focus, because Android does not give
            // focus to an invisible view.
            mEditText.visibility = View.VISIBLE
            mEditText.requestFocus()
            // Implicit mode asks for the soft keyboard without forcing it.
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT)
        }
        return true
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Focus always goes to the inner edit text; the direction and rectangle hints are ignored.
        return mEditText.requestFocus()
    }

    override fun clearFocus() {
        // Only the edit text's focus is cleared; the focus listener then restyles the field and
        // moves the label.
        mEditText.clearFocus()
    }
}
