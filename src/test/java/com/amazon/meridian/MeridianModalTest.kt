/*
 * Builds MeridianModal dialogs in three shapes and checks which header, close buttons, content and
 * footer areas they show: a titled modal with a custom footer, an untitled one that cannot be
 * cancelled, and a full-screen one with close buttons off. Each test shows the dialog and runs
 * pending work before reading its views, and two click a close button to check it dismisses the
 * dialog.
 */
package com.amazon.meridian

import android.view.View
import android.widget.FrameLayout
import com.amazon.meridian.modal.MeridianModal
import com.amazon.meridian.text.MeridianText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeridianModalTest {

    private val activity = meridianActivity()

    @Test
    fun baseModalWithTitleShowsHeaderContentAndFooterAndClosesFromTheHeader() {
        val content = MeridianText(activity).apply { text = "Body" }
        // The test expects this call to give a titled modal whose custom footer area holds one
        // inflated view.
        val modal = MeridianModal(activity, content, null, null, R.layout.meridian_select_drop_down, "Title", true)
        modal.show()
        idle()

        assertEquals("Title", modal.findViewById<MeridianText>(R.id.meridian_base_header_text).text.toString())
        // With a title, closing moves to the header and the corner close button is gone.
        assertEquals(View.VISIBLE, modal.findViewById<View>(R.id.meridian_header_close_button).visibility)
        assertEquals(View.GONE, modal.findViewById<View>(R.id.meridian_close_button).visibility)
        // The passed view itself, not a copy, becomes the content area's first child.
        assertEquals(content, modal.findViewById<FrameLayout>(R.id.meridian_content_area).getChildAt(0))
        assertEquals(1, modal.findViewById<FrameLayout>(R.id.meridian_custom_footer_area).childCount)

        modal.findViewById<View>(R.id.meridian_header_close_button).performClick()
        assertFalse(modal.isShowing)
    }

    @Test
    fun untitledModalThatCannotBeCancelledKeepsOnlyItsCornerCloseButton() {
        // An empty title counts as no title, so the header area is hidden below.
        val modal = MeridianModal(
            activity,
            packedContentViewId = R.layout.meridian_select_drop_down,
            footerViewId = R.layout.meridian_select_drop_down,
            title = "",
            isCancelable = false,
        )
        modal.show()
        idle()

        assertFalse(shadowOf(modal).isCancelable)
        assertEquals(View.GONE, modal.findViewById<View>(R.id.meridian_header_area).visibility)
        // Without a header the corner button stays and still dismisses the dialog, though back
        // presses cannot cancel it.
        assertEquals(View.VISIBLE, modal.findViewById<View>(R.id.meridian_close_button).visibility)
        modal.findViewById<View>(R.id.meridian_close_button).performClick()
        assertFalse(modal.isShowing)
    }

    @Test
    fun fullScreenModalHasNoHeaderAndHidesCloseButtonsWhenAsked() {
        val modal = MeridianModal(activity, null, R.layout.meridian_select_drop_down, null, null, showCloseButton = false)
        modal.show()
        idle()

        assertTrue(modal.isShowing)
        assertEquals(View.GONE, modal.findViewById<View>(R.id.meridian_header_area).visibility)
        assertEquals(View.GONE, modal.findViewById<View>(R.id.meridian_close_button).visibility)
        assertEquals(View.GONE, modal.findViewById<View>(R.id.meridian_footer_area).visibility)
        assertEquals(1, modal.findViewById<FrameLayout>(R.id.meridian_content_area).childCount)
    }
}
