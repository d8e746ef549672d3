package com.amazon.meridian.masthead

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import com.amazon.meridian.R
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor

/**
 * Masthead is a specific case of [Toolbar]. It can display a title and back button icon, and can
 * customize colors and styles.
 *
 * @param context Context
 * @param attrs Styling attributes
 */
class MeridianMasthead @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(context, attrs, R.attr.meridianMastheadStyle) {

    /**
     * Lazy because the view only exists after the layout is inflated in init.
     */
    private val mTitleView: MeridianText by lazy {
        findViewById<MeridianText>(R.id.meridian_masthead_text)
    }

    private val mDefaultSize = Size.LARGE

    private var mSize: Size = mDefaultSize

    private var mInflated = false

    init {
        LayoutInflater.from(context).inflate(R.layout.meridian_masthead, this, true)
        mInflated = true
        title?.let {
            super.setTitle(null)
            setTitle(it)
        }
        context.obtainStyledAttributes(attrs, R.styleable.MeridianMasthead).run {
            // Falls back to LARGE when the attribute is unset, but a value matching no Size makes
            // first() throw.
            mSize = Size.values().first { it.value == getInt(R.styleable.MeridianMasthead_meridianMastheadSize, mDefaultSize.value) }
            recycle()
        }
        updateBackground()
        updateBackIcon()
    }

    private fun updateBackIcon() {
        setNavigationIcon(R.drawable.meridian_chevron_left_large)
        navigationIcon?.let {
            val color = themeColor(context, R.attr.meridianMastheadLinkForegroundDefault)
            DrawableCompat.setTint(DrawableCompat.wrap(it), color)
        }
    }

    private fun updateBackground() {
        setBackgroundColor(themeColor(context, R.attr.meridianMastheadBackground))
    }

    private fun updateSize() {
        val layoutParams = layoutParams
        layoutParams.height = when (mSize) {
            Size.MEDIUM -> resources.getDimensionPixelOffset(R.dimen.meridianMastheadSizeMedium)
            Size.LARGE -> resources.getDimensionPixelOffset(R.dimen.meridianMastheadSizeLarge)
        }
        setLayoutParams(layoutParams)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on attach rather than in init because layout params are only assigned once a parent
        // has added this view.
        updateSize()
    }

    override fun setTitle(resId: Int) {
        setTitle(resources.getString(resId))
    }

    override fun setTitle(title: CharSequence?) {
        // Titles go to the inflated text view, not the Toolbar's own title.
        // Before inflation the Toolbar keeps the title, and init moves it over.
        if (!mInflated) {
            super.setTitle(title)
            return
        }
        mTitleView.setText(title)
    }

    /**
     * value must match the integers used by the meridianMastheadSize attribute.
     */
    enum class Size(val value: Int) {
        MEDIUM(0),
        LARGE(1)
    }
}
