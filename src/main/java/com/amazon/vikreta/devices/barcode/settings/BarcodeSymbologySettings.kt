/*
 * Pairs a BarcodeSymbology with a complete min/max active symbol count range. Each bound the
 * caller leaves null is filled in turn from the Scandit library's default symbol counts for that
 * symbology, then from the constants 1 and 100. The finished range is checked again by the
 * ActiveSymbolCountRange constructor.
 */
package com.amazon.vikreta.devices.barcode.settings

import com.amazon.vikreta.devices.barcode.BarcodeSymbology
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSettings
import com.scandit.datacapture.barcode.data.Symbology

/**
 * Barcode Symbology Settings
 * Set specific active symbol counts if not specified default active symbols are used
 *
 * @param barcodeSymbology [BarcodeSymbology] The symbology type to set the symbol counts for
 * @param symbolCountRange Optional [ActiveSymbolCountRange] The active symbol count values
 */
class BarcodeSymbologySettings (val barcodeSymbology: BarcodeSymbology,
                                symbolCountRange: ActiveSymbolCountRange? = null) {
    /**
     * Mixed bounds are re-validated. If a caller sets only min 50 and the library's default max
     * were 40, construction would throw IllegalArgumentException.
     */
    val activeSymbolCountRange: ActiveSymbolCountRange = buildActiveSymbolCountRange(symbolCountRange, barcodeSymbology)
    companion object {
        // A single shared settings object, used only to read the library's per-symbology default
        // counts.
        private val BARCODE_CAPTURE_SETTINGS = BarcodeCaptureSettings()
        private const val DEFAULT_MIN_SYMBOL_COUNT: Short = 1
        private const val DEFAULT_MAX_SYMBOL_COUNT: Short = 100

        private fun buildActiveSymbolCountRange(symbolCountRange: ActiveSymbolCountRange?,
                                                barcodeSymbology: BarcodeSymbology): ActiveSymbolCountRange {
            return ActiveSymbolCountRange(getMinActiveSymbolCount(symbolCountRange, barcodeSymbology),
                                          getMaxActiveSymbolCount(symbolCountRange, barcodeSymbology))
        }

        private fun getMinActiveSymbolCount(symbolCountRange: ActiveSymbolCountRange?,
                                            barcodeSymbology: BarcodeSymbology): Short {
            // valueOf requires a Scandit Symbology constant with the same name as the enum value,
            // otherwise it throws IllegalArgumentException. The constant 1 is used only when the
            // library's set is empty.
            return symbolCountRange?.minActiveSymbolCount ?: BARCODE_CAPTURE_SETTINGS.getSymbologySettings(Symbology.valueOf(barcodeSymbology.name)).activeSymbolCounts.minOrNull() ?: DEFAULT_MIN_SYMBOL_COUNT
        }

        private fun getMaxActiveSymbolCount(symbolCountRange: ActiveSymbolCountRange?,
                                            barcodeSymbology: BarcodeSymbology): Short {
            return symbolCountRange?.maxActiveSymbolCount ?: BARCODE_CAPTURE_SETTINGS.getSymbologySettings(Symbology.valueOf(barcodeSymbology.name)).activeSymbolCounts.maxOrNull() ?: DEFAULT_MAX_SYMBOL_COUNT
        }
    }
}
