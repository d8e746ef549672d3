/*
 * Sends synthetic down, move and up touch events to a MeridianSwipeButton: a swipe to a third of
 * its width springs the thumb back and reports false, and one to the full width reports true and
 * shows the accepted text fully opaque.
 */
package com.amazon.meridian

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.amazon.meridian.swipebutton.MeridianSwipeButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianSwipeButtonTest {

    private val activity = meridianActivity()
    private val reported = mutableListOf<Boolean>()
    private val button = MeridianSwipeButton(activity).apply {
        setLabel("Swipe to confirm")
        setStatusMessage("Confirmed")
        setOnSwipedChangeListener(object : MeridianSwipeButton.OnSwipedChangeListener {
            override fun onSwipedChanged(isComplete: Boolean) {
                reported += isComplete
            }
        })
    }

    private fun swipe(toX: Float) {
        val y = button.height / 2f
        // Each swipe starts at x 1 at mid height and ends where it moves; events are sent down,
        // move, up in that order.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to toX, MotionEvent.ACTION_UP to toX)) {
            val time = SystemClock.uptimeMillis()
            button.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        idle()
    }

    @Test
    fun swipeToTheEndCompletesAndShortSwipeSpringsBack() {
        activity.show(button)
        val thumb = button.findViewById<View>(R.id.meridian_swipe_chevron)

        swipe(button.width / 3f)
        assertEquals(0f, thumb.x)
        swipe(button.width.toFloat())

        // Two reports in order: the short swipe reports false rather than nothing.
        assertEquals(listOf(false, true), reported)
        assertEquals(1f, button.findViewById<View>(R.id.meridian_button_text_view_accepted).alpha)
    }
}
