/*
 * Checks how MeridianLoader turns its percentage into the progress bar and text: 40 gives a
 * determinate bar at 40 with the text "40%", while 101, past the top, gives an indeterminate
 * animated bar with the text hidden for every type and size.
 */
package com.amazon.meridian

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.ProgressBar
import com.amazon.meridian.loader.MeridianLoader
import com.amazon.meridian.text.MeridianText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianLoaderTest {

    private val activity = meridianActivity()

    @Test
    fun percentageInRangeIsDeterminateWithItsText() {
        val loader = MeridianLoader(activity, null)
        loader.setShowPercentageText(true)
        loader.percentage = 40
        activity.show(loader)

        val bar = loader.findViewById<ProgressBar>(R.id.meridian_loader_progress_bar)
        val text = loader.findViewById<MeridianText>(R.id.meridian_loader_text)
        assertFalse(bar.isIndeterminate)
        assertEquals(40, bar.progress)
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals("40%", text.text.toString())
    }

    @Test
    fun percentageOutOfRangeSpinsForEachTypeAndSize() {
        // One loader serves every pair, so each pass also checks the switch from the previous type
        // and size.
        val loader = MeridianLoader(activity, null)
        activity.show(loader)
        for (type in MeridianLoader.Type.values()) {
            for (size in MeridianLoader.Size.values()) {
                loader.type = type
                loader.size = size
                // Set after type and size, so the out-of-range value is applied under each pair.
                loader.percentage = 101

                val bar = loader.findViewById<ProgressBar>(R.id.meridian_loader_progress_bar)
                assertTrue(bar.isIndeterminate)
                // The spinner must be an animated vector for every pair, not only the default.
                assertTrue(bar.indeterminateDrawable is AnimatedVectorDrawable)
                assertEquals(View.GONE, loader.findViewById<View>(R.id.meridian_loader_text).visibility)
            }
        }
    }
}
