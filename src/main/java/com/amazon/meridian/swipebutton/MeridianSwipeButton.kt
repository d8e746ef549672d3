/*
 * A ConstraintLayout that builds a swipe-to-confirm control from an inflated layout: a chevron
 * thumb dragged along a track, a fill view that grows behind it, a label, and a status text and
 * icon shown on completion. Styled attributes set the label, status and icon during construction,
 * and the public setters later rerun the matching visibility helpers. The touch listener moves the
 * thumb on ACTION_MOVE and resizes the fill to match. On ACTION_UP the swipe either completes,
 * fading in the status and icon and reporting true, or animates the thumb back to the start and
 * reports false. After a completed swipe mSwipeFinished stays true, so later touches are ignored.
 */
package com.amazon.meridian.swipebutton

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor

/**
 * Passes R.attr.meridianSwipeButtonStyle as the default style attribute, so a theme-level style
 * fills in any values the XML attrs leave out.
 */
class MeridianSwipeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, R.attr.meridianSwipeButtonStyle) {

    private val mDefaultIcon = null
    private val mDefaultLabel = null
    private val mDefaultStatus = null

    /**
     * Each child is looked up on first use, which comes after the inflate call in init; a lookup
     * before inflation would find no child.
     */
    private val mTextView: MeridianText by lazy { findViewById(R.id.meridian_button_text_view) }
    private val mCompletedTextView: MeridianText by lazy { findViewById(R.id.meridian_button_text_view_accepted) }
    private val mCompletedIconView: MeridianIcon by lazy { findViewById(R.id.meridian_swipe_button_finished_icon) }
    private val mChevronView: AppCompatImageView by lazy { findViewById(R.id.meridian_swipe_chevron) }
    private val mSwipeBackground: View by lazy { findViewById(R.id.meridian_swipe_background) }
    private val mCompletedTextSpace: View by lazy { findViewById(R.id.meridian_swipe_button_finished_space) }

    /**
     * These start as null, and the init block overwrites all three from styled attributes before
     * any update helper reads them.
     */
    private var mIcon: MeridianIcon.Icon? = mDefaultIcon
    private var mLabel: String? = mDefaultLabel
    private var mStatus: String? = mDefaultStatus

    private var mInitialX = 0F
    private var mSwipedListener: OnSwipedChangeListener? = null
    /**
     * Only completeSwipe sets this, and nothing in this class clears it, so one completed swipe
     * disables all further dragging.
     */
    private var mSwipeFinished = false

    init {
        // Inflation has to come first because the lazy view lookups and background assignments
        // below need the inflated children.
        LayoutInflater.from(context).inflate(R.layout.meridian_swipe_button, this, true)
        background = MeridianSwipeButtonShape.trackDrawable(context)
        mSwipeBackground.background = MeridianSwipeButtonShape.trackFillDrawable(context)
        mChevronView.background = MeridianSwipeButtonShape.thumbDrawable(context)

        context.obtainStyledAttributes(attrs, R.styleable.MeridianSwipeButton).let {
            mLabel = it.getString(
                R.styleable.MeridianSwipeButton_meridianSwipeButtonLabel
            )
            mStatus = it.getString(
                R.styleable.MeridianSwipeButton_meridianSwipeButtonStatus
            )
            // Compares the integer attribute with each Icon's value; a missing attribute reads as
            // -1, which gives null unless an Icon has that value.
            mIcon = MeridianIcon.Icon.values().firstOrNull { icon ->
                icon.value == it.getInt(
                    R.styleable.MeridianSwipeButton_meridianIconIcon, -1
                )
            }
            it.recycle()
        }

        // Pushes the attribute values into the views; showOrHideCompletedSpace runs after both
        // status and icon are set, because it reads both.
        updateLabel()
        updateStatus()
        updateIcon()
        updateTextColor()
        updateChevronIconColor()
        updateCompletedIconColor()
        showOrHideCompletedSpace()
        setUpTouchListener()
    }

    fun setOnSwipedChangeListener(listener: OnSwipedChangeListener?) {
        mSwipedListener = listener
    }

    fun setLabel(label: String?) {
        mLabel = label
        updateLabel()
        requestLayout()
        invalidate()
    }

    fun setStatusMessage(status: String?) {
        mStatus = status
        updateStatus()
        showOrHideCompletedSpace()
        requestLayout()
        invalidate()
    }

    fun setIcon(icon: MeridianIcon.Icon?) {
        mIcon = icon
        updateIcon()
        updateCompletedIconColor()
        showOrHideCompletedSpace()
        requestLayout()
        invalidate()
    }

    private fun updateLabel() {
        // A null or blank label hides the text view entirely instead of showing empty text.
        if (mLabel == null || mLabel!!.isBlank()) {
            mTextView.visibility = GONE
        } else {
            mTextView.visibility = VISIBLE
            mTextView.text = mLabel
        }
    }

    private fun updateStatus() {
        if (mStatus == null || mStatus!!.isBlank()) {
            mCompletedTextView.visibility = GONE
        } else {
            mCompletedTextView.visibility = VISIBLE
            mCompletedTextView.text = mStatus
        }
    }

    private fun updateIcon() {
        if (mIcon == null) {
            mCompletedIconView.visibility = GONE
        } else {
            mCompletedIconView.visibility = VISIBLE
            mCompletedIconView.setIcon(mIcon ?: throw NullPointerException())
        }
    }

    /**
     * The state is read when this is called, so the completed icon's tint state reflects isEnabled
     * at init or at the most recent setIcon.
     */
    private fun getButtonState() = if (isEnabled) {
        intArrayOf(android.R.attr.state_enabled)
    } else {
        intArrayOf(-android.R.attr.state_enabled)
    }

    /**
     * The spacer shows only when both the status text and the icon are visible, so it only ever
     * separates the two.
     */
    private fun showOrHideCompletedSpace() {
        if (mStatus.isNullOrBlank() || mIcon == null) {
            mCompletedTextSpace.visibility = GONE
        } else {
            mCompletedTextSpace.visibility = VISIBLE
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTouchListener() {
        setOnTouchListener { view, event ->
            if (mSwipeFinished || !isEnabled) {
                return@setOnTouchListener false
            }

            when (event?.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (mInitialX == 0F) {
                        mInitialX = mChevronView.x
                    }

                    // Keep the thumb centred under the finger while it fits inside the track
                    if (event!!.x > (mChevronView.width / 2) && event!!.x + mChevronView.width / 2 < this.width) {
                        mChevronView.x = event!!.x - mChevronView.width / 2
                    }
                    // Snap the thumb to the end of the track
                    if (event!!.x + mChevronView.width / 2 > this.width && mChevronView.x + mChevronView.width / 2 < this.width) {
                        mChevronView.x = (this.width - mChevronView.width).toFloat()
                    }
                    // Snap the thumb to the start of the track
                    if (event!!.x < mChevronView.width / 2) {
                        mChevronView.x = 0F
                    }

                    updateSwipeBackgroundWidth()
                }
                MotionEvent.ACTION_DOWN -> {
                    // Only a touch to the right of the thumb's right edge is rejected, so a press
                    // on the thumb or to its left starts a drag.
                    if (isTouchOutsideInitialPosition(event!!, mChevronView)) {
                        return@setOnTouchListener false
                    }

                    // Sets the pressed state so that state-based drawables can react while the
                    // finger is down.
                    isPressed = true
                }
                MotionEvent.ACTION_UP -> {
                    isPressed = false
                    // The swipe only completes when the thumb reached the end of the track
                    if (mChevronView.x + mChevronView.width == this.width.toFloat()) {
                        completeSwipe()
                    } else {
                        resetSwipe()
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                    resetSwipe()
                }
                else -> return@setOnTouchListener false
            }
            // Returning true consumes the handled actions, so the gesture keeps delivering events
            // to this listener.
            true
        }
    }

    private fun updateSwipeBackgroundWidth() {
        // The fill runs from the track start to the thumb's right edge; a thumb at 250 with width
        // 100 gives a 350 px fill, with the float truncated toward zero.
        mSwipeBackground.layoutParams.width = (mChevronView.x + mChevronView.width).toInt()
        mSwipeBackground.requestLayout()
    }

    private fun completeSwipe() {
        mSwipeFinished = true
        // The listener is told about the completion only when the icon's fade-in ends, not when
        // the finger lifts.
        mChevronView.animate().alpha(0F).start()
        mCompletedTextView.animate().alpha(1F).start()
        mCompletedIconView.animate().alpha(1F).withEndAction {
            mSwipedListener?.onSwipedChanged(true)
        }.start()
    }

    private fun resetSwipe() {
        // Animates from the thumb's current x back to 0 over the configured duration, resizing the
        // fill on every frame so that it shrinks along with the thumb.
        val positionAnimator = ValueAnimator.ofFloat(mChevronView.x, 0F)
        positionAnimator.addUpdateListener {
            mChevronView.x = positionAnimator.animatedValue as Float
            updateSwipeBackgroundWidth()
        }
        positionAnimator.duration =
            resources.getInteger(R.integer.meridianSwipeButtonTrackMotionDuration).toLong()
        positionAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Runs after both a short release and a cancel, so every reset ends with a false
                // callback.
                mSwipedListener?.onSwipedChanged(false)
                super.onAnimationEnd(animation)
            }
        })
        positionAnimator.start()
    }

    private fun isTouchOutsideInitialPosition(event: MotionEvent, view: View): Boolean {
        val x = event.x
        // Only the right edge is checked, because the thumb rests at the track start.
        return x > view.x + view.width
    }

    private fun updateTextColor() {
        mTextView.setTextColor(textColorStateList())
    }

    private fun updateChevronIconColor() {
        DrawableCompat.setTintList(mChevronView.drawable, iconColorStateList())
    }

    private fun updateCompletedIconColor() {
        mCompletedIconView.setTintStateList(iconColorStateList(), getButtonState())
    }

    /**
     * ColorStateList uses the first spec that matches, so the disabled entry comes first and an
     * enabled view falls through to the second color.
     */
    private fun textColorStateList() = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
        intArrayOf(
            themeColor(context, R.attr.meridianSwipeButtonTextDisabled),
            themeColor(context, R.attr.meridianSwipeButtonTextDefault)
        )
    )

    private fun iconColorStateList() = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
        intArrayOf(
            themeColor(context, R.attr.meridianSwipeButtonButtonChevronForegroundDisabled),
            themeColor(context, R.attr.meridianSwipeButtonButtonChevronForegroundDefault)
        )
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Forces the height to the track-height dimension each time the view is attached,
        // replacing whatever height the parent gave it.
        layoutParams = layoutParams.apply {
            height = resources.getDimensionPixelOffset(R.dimen.meridianSwipeButtonTrackHeight)
        }
    }

    /**
     * Called with true after the completion fade ends and with false after the thumb has animated
     * back to the start.
     */
    interface OnSwipedChangeListener {
        fun onSwipedChanged(isComplete: Boolean)
    }
}
