package com.amazon.meridian.select

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.view.MarginLayoutParamsCompat

import com.amazon.meridian.R
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.Theme
import com.amazon.meridian.theme.themeColor

/**
 * Provide header views to a `MeridianSelect`.
 *
 * The values of a `String` `ArrayList` are shown within a Select header,
 * optionally decorated with a label, a prefix, a suffix and an error border.
 *
 * @param context     The calling [Context]
 * @param items       Strings shown as the header text
 * @param mLabel      Text for the label of the header
 * @param spinnerType Type of Select (either [MeridianSelect.Type.DROPDOWN] or [MeridianSelect.Type.DIALOG])
 * @param mPrefix     Optional text attached to the start of the header
 * @param mSuffix     Optional text attached to the end of the header
 * @param mError      True if the header shows the error border
 * @see MeridianSelectAdapterBase
 */
class MeridianSelectAdapter(
    context: Context,
    items: ArrayList<String>,
    private var mLabel: String?,
    spinnerType: MeridianSelect.Type,
    private var mPrefix: String?,
    private var mSuffix: String?,
    private var mError: Boolean = false
) : MeridianSelectAdapterBase(context, items, spinnerType) {

    /**
     * Sets the [com.amazon.meridian.select.MeridianSelect.Type] of the Select.
     */
    fun setType(type: MeridianSelect.Type) {
        // Setters only store the value. It shows the next time getView builds a header.
        mSpinnerType = type
    }

    /**
     * Sets the label text of the header.
     */
    fun setLabel(label: String?) {
        mLabel = label
    }

    /**
     * Sets the prefix text of the header.
     */
    fun setPrefix(prefix: String?) {
        mPrefix = prefix
    }

    /**
     * Sets the suffix text of the header.
     */
    fun setSuffix(suffix: String?) {
        mSuffix = suffix
    }

    /**
     * Sets the error state of the header.
     */
    fun setError(error: Boolean) {
        mError = error
    }

    /**
     * Get a header view that displays the data at the specified position in the data set.
     *
     * @param position    The position of the item within the adapter's data set.
     * @param convertView The old view to reuse, if any.
     * @param parent      The parent that this view will eventually be attached to
     * @return A view corresponding to the data at the specified position.
     */
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // reuse views
        val view: View
        val vh: HeaderViewHolder
        // A reused view must come from this adapter's layout, since its tag is cast to
        // HeaderViewHolder.
        if (convertView == null) {
            // inflate the header layout
            view = LayoutInflater.from(context).inflate(R.layout.meridian_select_header, parent, false)
            // construct a view holder
            vh = HeaderViewHolder(view)
            view.tag = vh
        } else {
            view = convertView
            vh = convertView.tag as HeaderViewHolder
        }

        // Add the background drawables to the header and decorations.
        vh.border.background = MeridianSelectShape.borderDrawable(context, mError)

        // Interior changes based on if prefix/suffix elements shown or not.
        if (mPrefix.isNullOrBlank() && mSuffix.isNullOrBlank()) {
            vh.interior.background =
                MeridianSelectShape.backgroundDrawable(context, MeridianSelectShape.Position.ALONE, false)
        } else if (mPrefix.isNullOrBlank()) {
            vh.interior.background =
                MeridianSelectShape.backgroundDrawable(context, MeridianSelectShape.Position.START, false)
        } else if (mSuffix.isNullOrBlank()) {
            vh.interior.background =
                MeridianSelectShape.backgroundDrawable(context, MeridianSelectShape.Position.END, false)
        } else {
            vh.interior.background =
                MeridianSelectShape.backgroundDrawable(context, MeridianSelectShape.Position.INTERIOR, false)
        }

        // Show prefix/suffix parts as available and adjust the margins of the views they sit beside.
        if (mPrefix.isNullOrBlank()) {
            vh.prefix.visibility = View.GONE
            val interiorParams = vh.interior.layoutParams as ViewGroup.MarginLayoutParams
            MarginLayoutParamsCompat.setMarginStart(interiorParams, vh.interiorMarginStart)
            MarginLayoutParamsCompat.setMarginEnd(interiorParams, vh.interiorMarginEnd)
            vh.interior.layoutParams = interiorParams
        } else {
            vh.prefix.visibility = View.VISIBLE
            vh.prefix.text = mPrefix
            vh.prefix.setTextColor(Theme.textColorStateList(context))
            vh.prefix.background =
                MeridianSelectShape.backgroundDrawable(context, MeridianSelectShape.Position.START, true)
            // The interior's start is pulled back over the prefix by the option list border width.
            // With a 1 px border, the start margin is -1 px and the end margin is 0.
            setMargin(vh.interior, vh.interior.layoutParams as LinearLayout.LayoutParams)
        }

        if (mSuffix.isNullOrBlank()) {
            vh.suffix.visibility = View.GONE
        } else {
            vh.suffix.visibility = View.VISIBLE
            vh.suffix.text = mSuffix
            vh.suffix.setTextColor(Theme.textColorStateList(context))
            vh.suffix.background = MeridianSelectShape.backgroundDrawable(context, MeridianSelectShape.Position.END, true)
            // Here the suffix itself is shifted, so it overlaps the interior's end by the border
            // width.
            setMargin(vh.suffix, vh.suffix.layoutParams as LinearLayout.LayoutParams)
        }

        // A blank label is hidden like a null one, so whitespace-only text never shows.
        if (mLabel.isNullOrBlank()) {
            vh.label.visibility = View.GONE
        } else {
            vh.label.visibility = View.VISIBLE
            vh.label.text = mLabel
        }

        // Tint the icon according to the parent's enabled state.
        if (parent.isEnabled) {
            vh.icon.setTint(themeColor(context, R.attr.meridianInputForegroundDefault))
        } else {
            vh.icon.setTint(themeColor(context, R.attr.meridianInputForegroundDisabled))
        }

        // Label color follows the enabled and selected states.
        vh.label.setTextColor(selectLabelColorStateList())

        // Call value for header item view
        vh.text.setTextColor(Theme.textColorStateList(context))
        // Throws IndexOutOfBoundsException if position is outside mItems.
        vh.text.text = mItems[position]
        return view
    }

    /**
     * Sets the end margin to zero and the start margin to minus the option list border width.
     */
    private fun setMargin(
        layout: View,
        params: LinearLayout.LayoutParams
    ) {
        // LinearLayout.LayoutParams extends MarginLayoutParams, so this cast always succeeds.
        // MarginLayoutParamsCompat sets start/end so they follow layout direction.
        val lp = params as ViewGroup.MarginLayoutParams
        MarginLayoutParamsCompat.setMarginEnd(lp, 0)
        MarginLayoutParamsCompat.setMarginStart(
            lp,
            -context.resources.getDimensionPixelSize(R.dimen.meridianSelectOptionListBorderWidth)
        )
        // Reassigning layoutParams requests a new layout, so the changed margins take effect.
        layout.layoutParams = params
    }

    /**
     * Builds the label colors for the disabled, selected and unselected states.
     *
     * @return [ColorStateList] for the label
     */
    private fun selectLabelColorStateList(): ColorStateList {
        // compose the ColorStateList for the label
        val disabledState = intArrayOf(-android.R.attr.state_enabled)
        val activeState = intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected)
        val defaultState = intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_selected)

        val disabledColor = themeColor(context, R.attr.meridianInputLabelDisabled)
        val activeColor = themeColor(context, R.attr.meridianInputLabelFocus)
        val defaultColor = themeColor(context, R.attr.meridianInputLabelDefault)

        // The first matching state set wins. Disabled comes first so it applies whatever the
        // selection is. The two enabled sets split on selected, so every state combination matches
        // exactly one entry.
        return ColorStateList(
            arrayOf(disabledState, activeState, defaultState),
            intArrayOf(disabledColor, activeColor, defaultColor)
        )
    }


    /**
     * Holds the views of the header.
     *
     * @param view The header view
     */
    private class HeaderViewHolder(view: View) {
        val prefix: MeridianText = view.findViewById(R.id.meridian_prefix)
        val suffix: MeridianText = view.findViewById(R.id.meridian_suffix)
        val border: View = view.findViewById(R.id.meridian_border)
        val interior: View = view.findViewById(R.id.meridian_interior)
        val interiorMarginStart: Int =
            MarginLayoutParamsCompat.getMarginStart(interior.layoutParams as ViewGroup.MarginLayoutParams)
        val interiorMarginEnd: Int =
            MarginLayoutParamsCompat.getMarginEnd(interior.layoutParams as ViewGroup.MarginLayoutParams)
        val text: MeridianText = view.findViewById(R.id.meridian_select_header_text)
        val label: MeridianText = view.findViewById(R.id.meridian_select_header_label)
        val icon: MeridianIcon = view.findViewById(R.id.meridian_select_header_icon)
    }
}
