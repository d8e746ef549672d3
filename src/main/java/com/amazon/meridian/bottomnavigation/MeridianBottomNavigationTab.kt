package com.amazon.meridian.bottomnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.amazon.meridian.R
import com.amazon.meridian.badge.MeridianBadge
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor

/**
 * Meridian Bottom Navigation Tab Component.
 * - Supports Icon
 * - Supports Label
 * - Supports Badging
 *
 * See [MeridianBottomNavigation]
 *
 * See also
 * - [MeridianBadge]
 * - [MeridianIcon]
 */
class MeridianBottomNavigationTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs, R.attr.meridianBottomNavigationTabStyle) {

    /**
     * These are resolved lazily because the views exist only once init has inflated the layout.
     */
    private val mLabelView: MeridianText by lazy {
        findViewById(R.id.meridian_tab_item_label)
    }
    private val mIconView: MeridianIcon by lazy {
        findViewById(R.id.meridian_tab_item_icon)
    }

    /**
     * -1 matches MeridianBottomNavigation.INVALID_POSITION. The parent sets the real value when
     * this tab is added.
     */
    internal var position: Int = -1

    // === Label ===

    private var mLabel: String? = null

    // === Badge ===

    private val mDefaultMaxBadgeValue = 999
    /**
     * -1 marks an unset badge type or value.
     */
    private val mBadgeNoType = -1
    private val mBadgeNoValue = -1
    private var mBadgeType: MeridianBadge.Type? = null
    private var mBadgeValue: Int = mBadgeNoValue
    private var mBadgeMaxValue = mDefaultMaxBadgeValue

    // === Icon ===

    private var mIcon: MeridianIcon.Icon? = null

    override fun performClick(): Boolean {
        // Click listeners still run, but selection is always routed through the parent and the
        // click counts as handled.
        super.performClick()
        (parent as MeridianBottomNavigation).selectTabView(this)
        return true
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The selected flag is passed on so the icon tint and label color state lists switch with
        // it.
        mIconView.isSelected = isSelected
        mLabelView.isSelected = isSelected
        if(selected) {
            mLabelView.typeface = ResourcesCompat.getFont(context, R.font.amazon_ember_bold)
        } else {
            mLabelView.typeface = ResourcesCompat.getFont(context, R.font.amazon_ember_regular)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This replaces any XML layout params on every attach. A weight of 1 makes tabs share the
        // bar's width equally.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
    }

    /************************************************
     * Public API
     ************************************************/
    /**
     * Used to set the [MeridianBottomNavigationTab]'s label. If given a blank string, will hide the label.
     *
     * @param label a String of the label.
     */
    fun setLabel(label: String?) {
        this.mLabel = label
        updateLabel()
        requestLayout()
        invalidate()
    }

    /**
     * Used to set the [MeridianBottomNavigationTab]'s badge type.
     *
     * @param badgeType a [MeridianBadge.Type] describing what type of badge to display.
     */
    fun setBadgeType(badgeType: MeridianBadge.Type?) {
        this.mBadgeType = badgeType
        updateBadgeType()
        requestLayout()
        invalidate()
    }

    /**
     * Used to set the [MeridianBottomNavigationTab]'s badge value.
     *
     * @param badgeValue an Int describing the value to be displayed by the badge.
     */
    fun setBadgeValue(badgeValue: Int?) {
        // Null is stored as -1, the no-value marker.
        this.mBadgeValue = badgeValue ?: mBadgeNoValue
        updateBadgeValue()
        requestLayout()
        invalidate()
    }

    /**
     * Used to set the [MeridianBottomNavigationTab]'s max badge value of the badge.
     *
     * @param badgeMaxValue an Int describing the max value represented by the badge.
     *   If null, the badge will use the default max value, 999.
     */
    fun setBadgeMaxValue(badgeMaxValue: Int?) {
        this.mBadgeMaxValue = badgeMaxValue ?: mDefaultMaxBadgeValue
        updateBadgeMaxValue()
        requestLayout()
        invalidate()
    }

    /**
     * Used to set the [MeridianBottomNavigationTab]'s icon.
     *
     * @param icon a [MeridianIcon.Icon] enum representing a pre-defined icon.
     *   If null is set, the icon will be hidden.
     */
    fun setIcon(icon: MeridianIcon.Icon?) {
        mIcon = MeridianIcon.Icon.values().find { it.value == icon?.value }

        updateIconType()
        // The tint is reapplied because it is computed from the selection state at this moment.
        updateIconColor()
        requestLayout()
        invalidate()
    }

    /************************************************
     * Private
     ************************************************/
    private fun updateIconType() {
        if (mIcon == null) {
            mIconView.visibility = View.GONE
        } else {
            mIconView.visibility = View.VISIBLE
            mIconView.setIcon(mIcon!!)
        }
    }

    private fun updateBadgeType() {
        mIconView.setBadgeType(mBadgeType)
    }

    private fun updateBadgeValue() {
        mIconView.setBadgeValue(mBadgeValue)
    }

    private fun updateBadgeMaxValue() {
        mIconView.setBadgeMaxValue(mBadgeMaxValue)
    }

    private fun updateLabel() {
        // A null, empty or whitespace-only label hides the view and clears its text.
        if (mLabel == null || mLabel?.isBlank() == true) {
            mLabelView.visibility = View.GONE
            mLabelView.text = null
        } else {
            mLabelView.visibility = View.VISIBLE
            mLabelView.text = mLabel
        }
    }

    private fun updateLabelColor() {
        mLabelView.setTextColor(selectedColorStateList())
    }

    private fun updateIconColor() {
        mIconView.setTintStateList(selectedColorStateList(), selectedState)
    }

    private fun selectedColorStateList(): ColorStateList {
        // Colors pair with states by index: 0 for unselected, 1 for selected.
        val states = arrayOf(intArrayOf(-android.R.attr.state_selected), intArrayOf(android.R.attr.state_selected))
        val colors = intArrayOf(
                themeColor(context, R.attr.meridianBottomNavigationForegroundDefault),
                themeColor(context, R.attr.meridianBottomNavigationForegroundSelected)
        )
        return ColorStateList(states, colors)
    }

    private val selectedState: IntArray
        get() = if (isSelected)
            intArrayOf(android.R.attr.state_selected)
        else
            intArrayOf(-android.R.attr.state_selected)

    init {
        // attachToRoot is true, so the layout's views become this tab's children. This must happen
        // before any lazy view lookup.
        LayoutInflater.from(context).inflate(R.layout.meridian_bottom_navigation_tab, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeridianBottomNavigationTab)

        mLabel = typedArray.getString(R.styleable.MeridianBottomNavigationTab_android_label)

        // == Badge ==
        this.mBadgeType = MeridianBadge.Type.values().find {
            // When the attribute is absent this reads -1, so no type is found unless an entry's
            // value is -1.
            it.value == typedArray.getInt(
                    R.styleable.MeridianBottomNavigationTab_meridianBadgeType, mBadgeNoType)
        }
        this.mBadgeValue = typedArray.getInt(
                R.styleable.MeridianBottomNavigationTab_meridianBadgeValue, mBadgeNoValue)
        // When the attribute is absent the default of 999 is kept.
        this.mBadgeMaxValue = typedArray.getInt(
                R.styleable.MeridianBottomNavigationTab_meridianBadgeMaxValue, mDefaultMaxBadgeValue)

        // == Icon ==
        val value = typedArray.getInt(R.styleable.MeridianBottomNavigationTab_meridianIconIcon, -1)
        this.mIcon = MeridianIcon.Icon.values().find {
            it.value == value
        }

        // The typed array must not be read after it is recycled, so every attribute is read above.
        typedArray.recycle()

        // Every value read from XML is pushed to the child views here, since the setters' update
        // calls did not run during construction.
        updateLabel()
        updateIconType()
        updateIconColor()
        updateLabelColor()
        updateBadgeType()
        updateBadgeValue()
        updateBadgeMaxValue()
    }
}
