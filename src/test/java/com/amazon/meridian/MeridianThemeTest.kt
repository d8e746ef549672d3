/*
 * Collects by reflection each attribute whose name starts with meridian and that no styleable
 * array lists, then checks the theme gives each a value: names ending in Style must resolve to a
 * reference, the rest to a colour with nonzero alpha.
 */
package com.amazon.meridian

import android.graphics.Color
import android.util.TypedValue
import com.amazon.meridian.theme.themeColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeridianThemeTest {

    /**
     * themeColor gives 0 (transparent) for an attribute the theme lacks, so Theme.Meridian must
     * give every theme attribute (those no view declares in its styleable) a value.
     */
    @Test
    fun themeGivesEveryMeridianThemeAttributeAValue() {
        val context = meridianActivity()
        // Every IntArray field of R.styleable lists view attributes; their union is what the
        // filter below leaves out.
        val styleableAttrs = R.styleable::class.java.fields
            .filter { it.type == IntArray::class.java }
            .flatMap { (it.get(null) as IntArray).toList() }
            .toSet()
        val themeAttrs = R.attr::class.java.fields
            .filter { it.name.startsWith("meridian") && it.getInt(null) !in styleableAttrs }
        // Pins the count, so adding or removing a theme attribute means changing this number.
        assertEquals(119, themeAttrs.size)

        val missing = themeAttrs.filter { field ->
            val value = TypedValue()
            val attr = field.getInt(null)
            if (field.name.endsWith("Style")) {
                !context.theme.resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_REFERENCE
            } else {
                Color.alpha(themeColor(context, attr)) == 0
            }
        }.map { it.name }
        assertTrue("no value in Theme.Meridian: $missing", missing.isEmpty())
    }
}
