/*
 * Checks DimensionUnitConverter's conversions within length and within weight, and that unknown or
 * mixed units fail with its conversion error code.
 */
package com.amazon.vikreta.widgets.dimension

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DimensionUnitConverterTest {

    private val converter = DimensionUnitConverter()

    @Test
    fun convertsWithinWeightAndLengthThroughTheBaseUnit() {
        // 10 in is 25.4 cm and 2 lb is 0.907184 kg; "CM" and "kilograms" show that upper case and
        // long names are accepted.
        assertEquals(25.4, converter.convert(10.0, "in", "CM"), 1e-9)
        assertEquals(0.907184, converter.convert(2.0, "lb", "kg"), 1e-9)
        assertEquals(16.0, converter.convert(0.453592, "kilograms", "oz"), 1e-3)
    }

    @Test
    fun unknownUnitsAndMixedFamiliesAreBadRequests() {
        listOf("furlong" to "cm", "kg" to "cm", "cm" to "kg").forEach { (source, target) ->
            val error = assertThrows(VikretaMobileBadRequestException::class.java) {
                converter.convert(1.0, source, target)
            }
            assertEquals(DimensionUpdateErrorCodes.DIMENSION_CONVERSION_ERROR_CODE, error.errorCode)
        }
    }
}
