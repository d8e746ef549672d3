/*
 * Converts a number between named units by passing through a base unit. Both unit strings are
 * upper-cased with an English locale and resolved to a private enum. The source unit alone picks
 * the weight table (kilograms) or the length table (metres), and the result is value times source
 * factor divided by target factor. Any failure is rethrown as a bad-request exception with the
 * conversion error code.
 */
package com.amazon.vikreta.widgets.dimension

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException

import java.util.Locale

class DimensionUnitConverter {
    companion object {
        /**
         * Constant names are the accepted spellings after upper-casing, and several are aliases
         * that share one factor, such as LB, LBS and POUNDS.
         */
        private enum class UnitType {
            M,
            CM,
            INCHES,
            IN,
            FT,
            KG,
            KILOGRAMS,
            G,
            GRAMS,
            LB,
            LBS,
            POUNDS,
            OZ,
            OUNCES
        }

        // Factors relative to kilograms
        private val WEIGHT_CONVERSION_FACTOR_MAP = mapOf(
            UnitType.KG to 1.0,
            UnitType.KILOGRAMS to 1.0,
            UnitType.G to 0.001,
            UnitType.GRAMS to 0.001,
            UnitType.LB to 0.453592,
            UnitType.LBS to 0.453592,
            UnitType.POUNDS to 0.453592,
            UnitType.OZ to 0.0283495,
            UnitType.OUNCES to 0.0283495
        )

        // Factors relative to metres
        private val LENGTH_CONVERSION_FACTOR_MAP = mapOf(
            UnitType.M to 1.0,
            UnitType.CM to 0.01,
            UnitType.INCHES to 0.0254,
            UnitType.IN to 0.0254,
            UnitType.FT to 0.3048
        )
    }

    /**
     * Example: 2.0 "ft" to "in" gives 2 × 0.3048 / 0.0254 = 24.0, and 16 "oz" to "lb" gives 16 ×
     * 0.0283495 / 0.453592 = 1.0.
     */
    fun convert(value: Double, sourceUnit: String, targetUnit: String): Double {
        try {
            // valueOf throws IllegalArgumentException for a spelling not in the enum, such as
            // "mm", and the catch below turns it into the bad-request exception.
            val sourceUnitType = UnitType.valueOf(sourceUnit.uppercase(Locale.ENGLISH))
            val targetUnitType = UnitType.valueOf(targetUnit.uppercase(Locale.ENGLISH))
            // A target from the other table, as in kg to cm, has no factor here, so error() throws
            // and the conversion is rejected.
            if (WEIGHT_CONVERSION_FACTOR_MAP.containsKey(sourceUnitType)) {
                return value * (
                        WEIGHT_CONVERSION_FACTOR_MAP[sourceUnitType]
                            ?: error("conversion factor not found for $sourceUnitType")
                        ) / (
                        WEIGHT_CONVERSION_FACTOR_MAP[targetUnitType] ?: error(
                            "conversion factor not found for $targetUnitType")
                        )
            }

            if (LENGTH_CONVERSION_FACTOR_MAP.containsKey(sourceUnitType)) {
                return value * (
                        LENGTH_CONVERSION_FACTOR_MAP[sourceUnitType]
                            ?: error("conversion factor not found for $sourceUnitType")
                        ) / (
                        LENGTH_CONVERSION_FACTOR_MAP[targetUnitType] ?: error(
                            "conversion factor not found for $targetUnitType")
                        )
            }
            error("conversion factor not found for $sourceUnitType")
        } catch (e: RuntimeException) {
            // The original exception is kept as the cause, and the message quotes the caller's
            // unit strings as given, not upper-cased.
            throw VikretaMobileBadRequestException(e,
                "$sourceUnit to $targetUnit unit conversion not supported",
                DimensionUpdateErrorCodes.DIMENSION_CONVERSION_ERROR_CODE)
        }
    }
}
