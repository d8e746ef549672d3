/*
 * Binds three steps to a MeridianProgressTracker and checks each row: the labelled past step shows
 * its label and completed bar, the unlabelled future step with trackLength 3 has no label view and
 * three dots, and the last step hides its dots area.
 */
package com.amazon.meridian

import android.view.View
import android.widget.LinearLayout
import com.amazon.meridian.progresstracker.MeridianProgressTracker
import com.amazon.meridian.progresstracker.MeridianProgressTrackerAdapter
import com.amazon.meridian.progresstracker.MeridianProgressTrackerStep
import com.amazon.meridian.text.MeridianText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianProgressTrackerTest {

    @Test
    fun stepsShowLabelsAndTracksByState() {
        val activity = meridianActivity()
        val tracker = MeridianProgressTracker(activity)
        tracker.adapter = MeridianProgressTrackerAdapter(
            listOf(
                MeridianProgressTrackerStep(type = MeridianProgressTrackerStep.Type.PAST, label = "Picked"),
                MeridianProgressTrackerStep(type = MeridianProgressTrackerStep.Type.FUTURE, showLabel = false, trackLength = 3),
                MeridianProgressTrackerStep(type = MeridianProgressTrackerStep.Type.FUTURE, label = "Shipped")
            )
        )
        activity.show(tracker)
        // The !! fails the test if a row was not laid out when the tracker was shown.
        val rows = (0 until 3).map { tracker.findViewHolderForAdapterPosition(it)!!.itemView }

        assertEquals("Picked", rows[0].findViewById<MeridianText>(R.id.meridian_label).text.toString())
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.meridian_progress_bar_complete).visibility)
        // assertNull rather than GONE: with showLabel off the row has no label view at all.
        assertNull(rows[1].findViewById<View>(R.id.meridian_label))
        assertEquals(3, rows[1].findViewById<LinearLayout>(R.id.meridian_progress_dots).childCount)
        // The third and last step expects its dots area hidden.
        assertEquals(View.GONE, rows[2].findViewById<View>(R.id.meridian_progress_dots_area).visibility)
    }
}
