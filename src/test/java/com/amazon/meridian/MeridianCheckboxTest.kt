/*
 * Checks that each click toggles the checkbox and reports the new state to the listener. Setting
 * isChecked in code changes the state, including the drawable state, without calling the listener.
 * The label text is shown in the inner text view.
 */
package com.amazon.meridian

import com.amazon.meridian.checkbox.MeridianCheckbox
import com.amazon.meridian.text.MeridianText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianCheckboxTest {

    @Test
    fun clickTogglesAndReportsWhileSettingTheStateDoesNot() {
        val activity = meridianActivity()
        val checkbox = MeridianCheckbox(activity)
        checkbox.text = "Unsellable"
        val reported = mutableListOf<Boolean>()
        checkbox.setOnCheckedChangeListener(object : MeridianCheckbox.OnCheckedChangeListener {
            override fun onCheckedChanged(view: MeridianCheckbox, isChecked: Boolean) {
                reported += isChecked
            }
        })
        activity.show(checkbox)

        // Set in code, this adds nothing to reported, so the three clicks that follow produce
        // exactly false, true, false.
        checkbox.isChecked = true
        assertTrue(checkbox.isChecked)
        // The checked state must reach the drawable state, or the checked drawable would not be
        // shown.
        assertTrue(checkbox.drawableState.contains(android.R.attr.state_checked))

        checkbox.performClick()
        checkbox.performClick()
        checkbox.performClick()

        assertFalse(checkbox.isChecked)
        assertEquals(listOf(false, true, false), reported)
        assertEquals("Unsellable", checkbox.findViewById<MeridianText>(R.id.meridian_check_box_text).text.toString())
    }
}
