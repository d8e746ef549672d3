/*
 * Shows a loading indicator that is either a circular spinner or a linear bar, with an optional
 * percentage label. The constructor inflates the layout, reads type, size, percentage and the
 * label flag from styled attributes, then runs the same private helpers the public setters use.
 * Size and type pick the drawables, pixel dimensions and ConstraintSet arrangement of the bar and
 * label. Percentage decides the mode: 0 to 100 animates a determinate bar, and any other value
 * runs the indeterminate animation. State lives in the m-prefixed fields, and each setter writes
 * its field before calling the helpers that read it.
 */
package com.amazon.meridian.loader

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.amazon.meridian.R
import com.amazon.meridian.text.MeridianText

/**
 * The defStyleAttr passed to ConstraintLayout is the same attribute used when reading styled
 * attributes, so a theme value for it supplies defaults for both.
 */
class MeridianLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, R.attr.meridianLoaderStyle) {

    private val mDefaultType = Type.CIRCULAR
    /**
     * value is the integer stored in the layout attribute, and init matches it to an entry, so 1
     * selects LINEAR.
     */
    enum class Type(val value: Int) {
        CIRCULAR(0),
        LINEAR(1),
    }

    private val mDefaultSize = Size.LARGE
    /**
     * value matches the size attribute integer, so 0 selects SMALL.
     */
    enum class Size(val value: Int) {
        SMALL(0),
        MEDIUM(1),
        LARGE(2),
    }

    /**
     * Looked up on first use, which must come after the inflate call in init has added the child
     * views; the label view is found the same way.
     */
    private val mProgressBar: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.meridian_loader_progress_bar)
    }
    private val mText: MeridianText by lazy {
        findViewById<MeridianText>(R.id.meridian_loader_text)
    }

    private val mDefaultShowPercentageText = false

    private var mType = mDefaultType
    private var mSize = mDefaultSize
    /**
     * -1 lies outside 0 to 100, so a loader without a percentage attribute starts indeterminate.
     */
    private val mDefaultPercentage = -1
    private var mPercentage = mDefaultPercentage
    private var mShowPercentageText = mDefaultShowPercentageText

    init {
        LayoutInflater.from(context).inflate(R.layout.meridian_loader, this, true)

        // Apply set attributes to local values; an unknown type or size value throws
        val typedArr = context.obtainStyledAttributes(attrs, R.styleable.MeridianLoader, R.attr.meridianLoaderStyle, 0)
        // The attribute is read again for each enum entry tested; with no attribute set, the
        // default's value matches, giving CIRCULAR and LARGE.
        mType = Type.values().first { it.value == typedArr.getInt(R.styleable.MeridianLoader_meridianLoaderType, mDefaultType.value) }
        mSize = Size.values().first { it.value == typedArr.getInt(R.styleable.MeridianLoader_meridianLoaderSize, mDefaultSize.value) }
        mPercentage = typedArr.getInt(R.styleable.MeridianLoader_meridianLoaderPercentage, mDefaultPercentage.toInt())
        mShowPercentageText = typedArr.getBoolean(R.styleable.MeridianLoader_meridianLoaderShowPercentageText, mDefaultShowPercentageText)
        // Recycled only after every attribute has been read, since the typed array must not be
        // read after recycling.
        typedArr.recycle()

        // Initialize the view
        setDrawableAndConstraintsBasedOnSizeAndType()
        // With the default -1 the spinner starts and the label is hidden; with 40 the spinner step
        // is skipped, the label shows only if the flag is set, and the bar animates to 40.
        startProgressBarIndeterminateIfNeeded()
        showPercentageTextIfPercentInRangeAndBooleanTrue()
        setProgressIfDeterminate()
    }

    var type: Type
        get() = mType
        set(type) {
            // Changing the type rebuilds drawables and constraints but leaves percentage and label
            // untouched; requestLayout applies the changed layout params.
            mType = type
            setDrawableAndConstraintsBasedOnSizeAndType()
            startProgressBarIndeterminateIfNeeded()

            requestLayout()
            invalidate()
        }

    var size: Size
        get() = mSize
        set(size) {
            // Same steps as the type setter, since size also picks drawables, dimensions and
            // arrangement.
            mSize = size
            setDrawableAndConstraintsBasedOnSizeAndType()
            startProgressBarIndeterminateIfNeeded()

            requestLayout()
            invalidate()
        }

    var percentage: Int
        get() = mPercentage
        set(percentage) {
            // Order matters: the determinate path clears the indeterminate flag first, then
            // visibility is recomputed, and only an out-of-range value such as -1 or 101 switches
            // back to the spinner.
            mPercentage = percentage
            setProgressIfDeterminate()
            showPercentageTextIfPercentInRangeAndBooleanTrue()
            startProgressBarIndeterminateIfNeeded()

            requestLayout()
            invalidate()
        }

    fun setShowPercentageText(showPercentageText: Boolean) {
        // Only visibility changes here; the label text is written by setProgressIfDeterminate, so
        // it shows the last in-range percentage.
        mShowPercentageText = showPercentageText
        showPercentageTextIfPercentInRangeAndBooleanTrue()

        requestLayout()
        invalidate()
    }

    /**
     * "Stop" the indeterminate loader and begin a "determinate loader" by
     * progress of the progressBar.
     *
     */
    private fun setProgressIfDeterminate() {
        if (percentageIsInRange()) {
            // The label text is updated even when hidden, so turning the flag on later shows the
            // current value.
            mText.setText("$mPercentage%")
            mProgressBar.isIndeterminate = false
            // Wrapper for setProgress method with animation
            val animation = ObjectAnimator.ofInt(
                mProgressBar,
                "progress",
                mPercentage)
            // Duration comes from an integer resource in milliseconds, and the linear interpolator
            // keeps the fill rate constant.
            animation.duration = resources.getInteger(R.integer.meridianLoaderIndicatorMotionDeterminateDuration).toLong()
            animation.interpolator = LinearInterpolator()
            animation.start()
        }
    }

    private fun showPercentageTextIfPercentInRangeAndBooleanTrue() {
        val visibility = if (mShowPercentageText && percentageIsInRange()) View.VISIBLE else View.GONE
        mText.visibility = visibility
    }

    private fun percentageIsInRange(): Boolean {
        // Both ends are inclusive, so 0 and 100 are determinate while -1 and 101 are not.
        return (mPercentage >= 0 && 100 >= mPercentage)
    }

    private fun startProgressBarIndeterminateIfNeeded() {
        if (!percentageIsInRange()) {
            mProgressBar.isIndeterminate = true

            // The cast requires the indeterminate drawable set by setIndeterminateDrawable to be
            // an AnimatedVectorDrawable; any other drawable type throws ClassCastException here.
            val spinnerAnim = mProgressBar.indeterminateDrawable as AnimatedVectorDrawable
            spinnerAnim.start()
        }
    }

    /**
     * Set constraints of progressbar and text to be centered on the center
     * point of this loader.
     *
     */
    private fun setCenterProgressBarAndText() {
        val baseSet = ConstraintSet()
        // Cloning copies the current constraints of all children, so anchors not set below keep
        // their existing values, while each connect replaces any earlier link on that side.
        baseSet.clone(this)

        baseSet.connect(
            mProgressBar.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )
        baseSet.connect(
            mProgressBar.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        baseSet.connect(
            mText.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        baseSet.connect(
            mText.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )

        baseSet.applyTo(this)
    }

    /**
     * Set constraints of progressbar and text to be chained horizontally,
     * with the progressbar left of the text.
     *
     */
    private fun setHorizontalChainProgressBarAndText() {
        val baseSet = ConstraintSet()
        baseSet.clone(this)

        // The bar's right and the label's left point at each other; ConstraintLayout treats this
        // two-way link as a horizontal chain.
        baseSet.connect(
            mProgressBar.id,
            ConstraintSet.RIGHT,
            mText.id,
            ConstraintSet.LEFT
        )
        baseSet.connect(
            mProgressBar.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        baseSet.connect(
            mText.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        baseSet.connect(
            mText.id,
            ConstraintSet.LEFT,
            mProgressBar.id,
            ConstraintSet.RIGHT
        )

        baseSet.applyTo(this)
    }

    /**
     * Set constraints of progressbar and text to be chained vertically.
     * The text should be below the progressbar.
     *
     */
    private fun setVerticalChainProgressBarAndText() {
        val baseSet = ConstraintSet()
        baseSet.clone(this)

        baseSet.connect(
            mProgressBar.id,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT
        )
        // Bar bottom and label top reference each other, forming a vertical chain with the label
        // beneath the bar.
        baseSet.connect(
            mProgressBar.id,
            ConstraintSet.BOTTOM,
            mText.id,
            ConstraintSet.TOP
        )

        baseSet.connect(
            mText.id,
            ConstraintSet.TOP,
            mProgressBar.id,
            ConstraintSet.BOTTOM
        )
        baseSet.connect(
            mText.id,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT
        )

        baseSet.applyTo(this)
    }

    /**
     * Set the progressbars indeterminates drawable based on parameter
     */
    private fun setIndeterminateDrawable(width: Int, height: Int, drawableRef: Int) {
        mProgressBar.indeterminateDrawable = ContextCompat.getDrawable(context, drawableRef)
        // Bounds are set explicitly to the given pixel size, a square of heightWidth for the
        // circular type.
        mProgressBar.indeterminateDrawable.setBounds(Rect(0, 0, width, height))
    }

    /**
     * Set the progressBars drawable based on size/type, layout the progress
     * bar and text, and set the drawables indeterminate/determinate.
     *
     */
    private fun setDrawableAndConstraintsBasedOnSizeAndType() {
        // Vars to plug into
        var indicatorRefIndeterminate: Int
        var indicatorRefDeterminate: Int
        var heightWidth: Int
        var heightWidthOther: Int

        // Resolves dimensions and drawable ids from size alone; heightWidth is the circular side
        // length and heightWidthOther the linear bar height.
        when (mSize) {
            Size.LARGE -> {
                heightWidth = resources.getDimensionPixelOffset(R.dimen.meridian_loader_spinner_height_width_large)
                indicatorRefIndeterminate = R.drawable.meridian_loader_circular_indeterminate_large
                indicatorRefDeterminate = R.drawable.meridian_loader_circular_determinate_large
                // Linear
                heightWidthOther = resources.getDimensionPixelOffset(R.dimen.meridian_loader_horizontal_height_large)
            }
            Size.MEDIUM -> {
                heightWidth = resources.getDimensionPixelOffset(R.dimen.meridian_loader_spinner_height_width_medium)
                indicatorRefIndeterminate = R.drawable.meridian_loader_circular_indeterminate_medium
                indicatorRefDeterminate = R.drawable.meridian_loader_circular_determinate_medium
                // Linear
                heightWidthOther = resources.getDimensionPixelOffset(R.dimen.meridian_loader_horizontal_height_large)
            }
            Size.SMALL -> {
                heightWidth = resources.getDimensionPixelOffset(R.dimen.meridian_loader_spinner_height_width_small)
                indicatorRefIndeterminate = R.drawable.meridian_loader_circular_indeterminate_medium
                indicatorRefDeterminate = R.drawable.meridian_loader_circular_determinate_small
                // Linear
                heightWidthOther = resources.getDimensionPixelOffset(R.dimen.meridian_loader_horizontal_height_small)
            }
            else -> {
                heightWidth = resources.getDimensionPixelOffset(R.dimen.meridian_loader_spinner_height_width_large)
                indicatorRefIndeterminate = R.drawable.meridian_loader_circular_indeterminate_large
                indicatorRefDeterminate = R.drawable.meridian_loader_circular_determinate_small
                // Linear
                heightWidthOther = resources.getDimensionPixelOffset(R.dimen.meridian_loader_horizontal_height_large)
            }
        }
        when (mType) {
            Type.CIRCULAR -> {
                // Circular type
                when (mSize) {
                    // Circular loaders arrange the label by size: centered for LARGE, beside the
                    // spinner for MEDIUM, below it for SMALL.
                    Size.LARGE -> setCenterProgressBarAndText()
                    Size.MEDIUM -> setHorizontalChainProgressBarAndText()
                    Size.SMALL -> setVerticalChainProgressBarAndText()
                }
                // The existing layout params object is mutated in place; the public setters call
                // requestLayout afterward so the new size takes effect.
                val layoutParams: ViewGroup.LayoutParams = mProgressBar.layoutParams
                layoutParams.height = heightWidth
                layoutParams.width = heightWidth

                // This references the resource to pick, that is based on size
                mProgressBar.progressDrawable = ContextCompat.getDrawable(context, indicatorRefDeterminate)
                setIndeterminateDrawable(heightWidth, heightWidth, indicatorRefIndeterminate)
            }
            Type.LINEAR -> {
                // getWidth returns the loader's current laid-out width, which is 0 before the
                // first layout pass; the bar and its indeterminate drawable both take this value.
                val parentLayout = width

                // Linear type
                setVerticalChainProgressBarAndText()
                // Set width to this loader's width

                val layoutParams: ViewGroup.LayoutParams = mProgressBar.layoutParams
                layoutParams.height = heightWidthOther
                layoutParams.width = parentLayout

                // Linear loaders use the same determinate and indeterminate drawables for every
                // size; only the bar height varies.
                mProgressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.meridian_loader_linear_determinate)
                setIndeterminateDrawable(
                    width,
                    heightWidthOther,
                    R.drawable.meridian_loader_linear_indeterminate
                )
            }
        }
    }
}
