/*
 * Walks one button through its styling states. With default type and text, the text shows and the
 * background is a state list. The LINK type gives a ripple background and the theme's accent
 * color, and disabling switches to the disabled accent. An icon with blank text hides the label
 * and makes the button square.
 */
package com.amazon.meridian

import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.icon.MeridianIcon
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianButtonTest {

    @Test
    fun typeTextAndEnabledStateStyleTheButton() {
        val activity = meridianActivity()
        val button = MeridianButton(activity)
        activity.show(button)
        // Looks up the inner text view once; the assertions below read its visibility and color
        // after each change.
        val text = button.findViewById<MeridianText>(R.id.meridian_button_text_view)

        button.text = "Install"
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals("Install", text.text.toString())
        assertTrue(button.background is StateListDrawable)

        button.type = MeridianButton.Type.LINK
        assertTrue(button.background is RippleDrawable)
        // Colors come from theme attributes, so the expected values follow whatever Theme.Meridian
        // defines.
        assertEquals(themeColor(activity, R.attr.meridianThemeForegroundAccentDefault), text.currentTextColor)
        button.isEnabled = false
        assertEquals(themeColor(activity, R.attr.meridianThemeForegroundAccentDisabled), text.currentTextColor)

        button.setIcon(MeridianIcon.Icon.INFO)
        // A space counts as blank, so with an icon set the button becomes icon-only: the text
        // hides, left padding is 0 and the width equals the height.
        button.text = " "
        assertEquals(View.GONE, text.visibility)
        assertEquals(0, button.paddingLeft)
        assertEquals(button.minimumHeight, button.minimumWidth)
    }
}
