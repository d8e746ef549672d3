/*
 * Checks the alert view and the toaster that shows it. The alert hides its blank parts. The
 * toaster adds the alert to a group and removes it after the given duration, or when close or the
 * call-to-action is clicked, forwarding only those clicks to the listener. The listener records
 * clicks in order, so a test can check both which button was pressed and that a timeout reports
 * nothing.
 */
package com.amazon.meridian

import android.view.View
import android.widget.FrameLayout
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.toaster.MeridianToaster
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MeridianAlertTest {

    /**
     * JUnit makes a new instance for each test, so the activity, group and click list never carry
     * over between tests.
     */
    private val activity = meridianActivity()
    private val group = FrameLayout(activity)
    private val clicks = mutableListOf<String>()
    private val listener = object : MeridianAlert.OnAlertClickListener {
        override fun onCloseClicked() {
            clicks += "close"
        }

        override fun onCtaClicked() {
            clicks += "cta"
        }
    }

    /**
     * Every alert starts with all its parts filled; a test then blanks the ones whose hiding it
     * checks.
     */
    private fun alert() = MeridianAlert(activity, null).apply {
        setTitle("Offline")
        message = "No connection"
        type = MeridianAlert.Type.ERROR
        setClose(true)
        setCta("Retry")
    }

    @Test
    fun alertShowsItsPartsAndHidesBlankOnes() {
        val alert = alert()
        // A title of only a space counts as blank and is expected to hide the title view, as a
        // null CTA hides its button.
        alert.setTitle(" ")
        alert.setCta(null)

        assertEquals(View.GONE, alert.findViewById<View>(R.id.meridian_alert_title).visibility)
        assertEquals("No connection", alert.findViewById<MeridianText>(R.id.meridian_alert_message).text.toString())
        assertEquals(View.GONE, alert.findViewById<View>(R.id.meridian_alert_cta).visibility)
        assertEquals(View.VISIBLE, alert.findViewById<View>(R.id.meridian_alert_close).visibility)
    }

    @Test
    fun toasterShowsTheAlertForItsDuration() {
        activity.show(group)
        val alert = alert()
        MeridianToaster(group).showAlert(alert, 4000L, listener)
        assertEquals(group, alert.parent)

        // The paused looper runs on a fake clock: 3999 ms leaves the alert in place, and the next
        // 1 ms reaches the 4000 ms timeout that removes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999))
        assertEquals(group, alert.parent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertNull(alert.parent)
        // A timeout is not a click, so the listener hears nothing.
        assertEquals(emptyList<String>(), clicks)
    }

    @Test
    fun closeAndCallToActionRemoveTheToastAndTellTheListener() {
        activity.show(group)
        val first = alert()
        val second = alert()
        MeridianToaster(group).showAlert(first, 4000L, listener)
        // Two toasters share one group; close on the first alert and the CTA on the second must
        // each remove their own alert and leave the group empty.
        MeridianToaster(group).showAlert(second, 4000L, listener)

        first.findViewById<View>(R.id.meridian_alert_close).performClick()
        second.findViewById<View>(R.id.meridian_alert_cta).performClick()

        assertEquals(0, group.childCount)
        assertEquals(listOf("close", "cta"), clicks)
    }
}
