/*
 * Inflates a header layout into a vertical LinearLayout and keeps mExpanded as the open state.
 * Every MeridianExpanderContent child is made visible or GONE from that state, both when the state
 * changes and when such a child is added. Header clicks flip the state and then notify the
 * listener; calls to setExpanded do not notify it.
 */
package com.amazon.meridian.expander

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.Theme
import com.amazon.meridian.theme.themeColor

/**
 * A titled header that shows or hides the [MeridianExpanderContent] placed below it. A click on the
 * header of an enabled expander opens or closes it and tells the [OnOpenedChangeListener].
 */
class MeridianExpander @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnOpenedChangeListener {
        fun onOpened(isOpened: Boolean)
    }

    /**
     * The lookups are lazy so they run on first use, which comes after the inflate in init has
     * added these views.
     */
    private val mHeader: View by lazy { findViewById(R.id.meridian_expander_header) }
    private val mTitleView: MeridianText by lazy { findViewById(R.id.meridian_expander_title) }
    private val mIconView: MeridianIcon by lazy { findViewById(R.id.meridian_expander_icon) }
    private val mChevronView: MeridianIcon by lazy { findViewById(R.id.meridian_expander_chevron) }

    /**
     * Declared before init, so it is already false when the inflate triggers onViewAdded; content
     * added to a new expander therefore starts hidden.
     */
    private var mExpanded = false
    private var mListener: OnOpenedChangeListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.meridian_expander, this, true)
        mTitleView.setTextColor(Theme.textColorStateList(context))
        mIconView.setTint(themeColor(context, R.attr.meridianThemeForegroundAccentDefault))
        mChevronView.setTint(themeColor(context, R.attr.meridianThemeForegroundPrimaryDefault))
        // A disabled expander ignores header clicks; otherwise the listener receives the new
        // state, after the content and chevron have been updated.
        mHeader.setOnClickListener {
            if (isEnabled) {
                setExpanded(!mExpanded)
                mListener?.onOpened(mExpanded)
            }
        }
    }

    fun setExpanded(expanded: Boolean) {
        mExpanded = expanded
        // Walks all direct children, including the inflated header; updateContent leaves anything
        // that is not MeridianExpanderContent alone.
        for (i in 0 until childCount) {
            updateContent(getChildAt(i))
        }
        // The chevron points the opposite way when open.
        mChevronView.rotation = if (expanded) 180f else 0f
    }

    fun setTitle(title: String) {
        mTitleView.text = title
    }

    fun setIcon(icon: MeridianIcon.Icon?) {
        mIconView.visibility = if (icon == null) GONE else VISIBLE
        icon?.let { mIconView.setIcon(it) }
    }

    fun setOnOpenedChangeListener(listener: OnOpenedChangeListener) {
        mListener = listener
    }

    /**
     * Passing the state to the title and chevron lets their state-based colors follow; content
     * children are not touched.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        mTitleView.isEnabled = enabled
        mChevronView.isEnabled = enabled
    }

    /**
     * Runs for content added after construction, e.g. from XML, so it takes the current open state
     * at once.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        updateContent(child)
    }

    private fun updateContent(child: View) {
        if (child is MeridianExpanderContent) {
            child.visibility = if (mExpanded) VISIBLE else GONE
        }
    }
}
