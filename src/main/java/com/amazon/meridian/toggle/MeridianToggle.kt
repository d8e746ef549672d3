/*
 * A SwitchCompat that takes its default style from R.attr.meridianToggleStyle and swaps its thumb
 * and track for the state-list drawables built by MeridianToggleShape. Each of its three overrides
 * only calls the superclass method.
 */
package com.amazon.meridian.toggle

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.amazon.meridian.R

/**
 ** Composite widget from material switch and meridian toggle shape Drawables
 **/
class MeridianToggle: SwitchCompat {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs, R.attr.meridianToggleStyle) {
        // These are set after super() returns, so they replace any thumb or track that the style
        // applied.
        thumbDrawable = MeridianToggleShape.thumbDrawable(context)
        trackDrawable = MeridianToggleShape.trackDrawable(context)
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }
}
