package com.amazon.meridian.icon

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.amazon.meridian.R
import com.amazon.meridian.badge.MeridianBadge
import com.amazon.meridian.theme.themeColor

/**
 * A pre-defined Meridian icon, tinted by its parent component, with an optional badge drawn on its
 * top end corner.
 */
open class MeridianIcon @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    /**
     * value is what the meridianIconIcon attribute holds; -1 is kept for "no icon".
     */
    enum class Icon(val value: Int, val drawable: Int) {
        INFO(0, R.drawable.meridian_icon_info),
        CHECK(1, R.drawable.meridian_icon_check),
        CLOSE(2, R.drawable.meridian_icon_close),
        CHEVRON_DOWN(3, R.drawable.meridian_icon_chevron_down),
        WARNING(4, R.drawable.meridian_icon_warning),
        ERROR(5, R.drawable.meridian_icon_error)
    }

    private val mNoBadgeValue = -1
    private var mBadgeType: MeridianBadge.Type? = null
    private var mBadgeValue = mNoBadgeValue
    private var mBadgeMaxValue = 999
    private val mBadgePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        scaleType = ScaleType.CENTER_INSIDE
        // Components tint their icons by state; a lone icon takes the primary foreground.
        setTint(themeColor(context, R.attr.meridianThemeForegroundPrimaryDefault))
        context.obtainStyledAttributes(attrs, R.styleable.MeridianIcon).run {
            val value = getInt(R.styleable.MeridianIcon_meridianIconIcon, -1)
            recycle()
            Icon.values().find { it.value == value }?.let { setIcon(it) }
        }
    }

    fun setIcon(icon: Icon) {
        setImageResource(icon.drawable)
    }

    fun setTint(@ColorInt color: Int) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }

    /**
     * Tints with the color that [colors] gives for [state].
     */
    fun setTintStateList(colors: ColorStateList, state: IntArray) {
        setTint(colors.getColorForState(state, colors.defaultColor))
    }

    /**
     * A null type hides the badge.
     */
    fun setBadgeType(type: MeridianBadge.Type?) {
        mBadgeType = type
        invalidate()
    }

    /**
     * -1 shows the badge as a dot without a number.
     */
    fun setBadgeValue(value: Int) {
        mBadgeValue = value
        invalidate()
    }

    fun setBadgeMaxValue(max: Int) {
        mBadgeMaxValue = max
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mBadgeType == null) {
            return
        }
        val text = MeridianBadge.badgeText(mBadgeValue, mBadgeMaxValue)
        mBadgePaint.textSize = height / 2.5f
        val radius = if (text == null) width / 6f else maxOf(height / 4f, mBadgePaint.measureText(text) / 2 + 2f)
        val cx = width - radius
        mBadgePaint.color = themeColor(context, R.attr.meridianBadgeBackgroundNeutral)
        canvas.drawCircle(cx, radius, radius, mBadgePaint)
        if (text != null) {
            mBadgePaint.color = themeColor(context, R.attr.meridianBadgeForegroundNeutral)
            mBadgePaint.textAlign = Paint.Align.CENTER
            canvas.drawText(text, cx, radius - (mBadgePaint.descent() + mBadgePaint.ascent()) / 2, mBadgePaint)
        }
    }
}
