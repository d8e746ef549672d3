/*
 * Checks the text input component in four ways. The label shows, and getText reads what is typed.
 * An error draws the border in the error color, sampled from rendered pixels. A single prefix
 * shows as plain text, while the suffix choices report what is picked. A password input type masks
 * the text, and a number type removes the masking. Each test gets a fresh themed activity, and
 * borderColor reads the border's rendered color for the error test.
 */
package com.amazon.meridian

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.theme.themeColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MeridianInputTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity.
     */
    private val activity = meridianActivity()

    @Test
    fun textAndLabelAreShownAndTheTypedTextIsRead() {
        val input = MeridianInput(activity)
        activity.show(input)

        input.label = "Quantity"
        input.setText("5")
        // Typing into the inner field shows that getText reads the live text, not only what
        // setText stored: "5" then "0" gives "50".
        input.editText.append("0")

        assertEquals("50", input.getText())
        val label = input.findViewById<MeridianText>(R.id.meridian_input_label)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("Quantity", label.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun errorDrawsTheBorderInTheErrorColor() {
        val input = MeridianInput(activity)
        activity.show(input)

        assertEquals(themeColor(activity, R.attr.meridianInputBorderDefault), borderColor(input))
        input.setError(true)
        // After setError(true), the border switches from the default border color to the error
        // focus-ring color.
        assertEquals(themeColor(activity, R.attr.meridianFocusRingError), borderColor(input))
    }

    @Test
    fun singlePrefixIsTextAndSuffixChoicesReportTheSelection() {
        val input = MeridianInput(activity)
        val selected = mutableListOf<String>()
        input.prefixSuffixSelectedListener = object : MeridianInput.PrefixSuffixSelectedListener {
            override fun onPrefixSelected(selectedVal: CharSequence) {
                selected += "prefix $selectedVal"
            }

            override fun onSuffixSelected(selectedVal: CharSequence) {
                selected += "suffix $selectedVal"
            }
        }
        // One prefix is expected to show as plain text with its selector hidden, while two
        // suffixes give a choice.
        input.setPrefixArray(arrayOf("₹"))
        input.suffixArray = arrayOf("cm", "in")
        activity.show(input)

        input.setSuffixSelectedPosition(1)
        // Lets any posted selection work run before selected is read; picking position 1 reports
        // "in".
        idle()

        val prefix = input.findViewById<MeridianText>(R.id.meridian_prefix)
        assertEquals(View.VISIBLE, prefix.visibility)
        assertEquals("₹", prefix.text.toString())
        assertEquals(View.GONE, input.findViewById<View>(R.id.meridian_prefix_select).visibility)
        assertEquals("suffix in", selected.last())
    }

    @Test
    fun passwordInputTypeMasksTheText() {
        val input = MeridianInput(activity)
        // Flags combine by bitwise or; the password variation is expected to set a masking
        // transformation.
        input.setType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        assertTrue(input.editText.transformationMethod is PasswordTransformationMethod)

        input.setType(InputType.TYPE_CLASS_NUMBER)
        // Switching to a number type is expected to clear the masking.
        assertNull(input.editText.transformationMethod)
    }

    /** The color the border view draws at its left edge, half way down. */
    private fun borderColor(input: MeridianInput): Int {
        val border = input.findViewById<View>(R.id.meridian_border)
        // Needs the border laid out by show, since a zero width or height makes createBitmap
        // throw, and needs the caller's NATIVE mode for real pixels.
        val bitmap = Bitmap.createBitmap(border.width, border.height, Bitmap.Config.ARGB_8888)
        border.draw(Canvas(bitmap))
        return bitmap.getPixel(0, border.height / 2)
    }
}
