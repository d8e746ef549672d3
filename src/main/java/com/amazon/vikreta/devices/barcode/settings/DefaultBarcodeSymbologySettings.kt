package com.amazon.vikreta.devices.barcode.settings

import com.amazon.vikreta.devices.barcode.BarcodeSymbology

/**
 * Default symbology settings
 */
class DefaultBarcodeSymbologySettings {
    /**
     * Settings for every BarcodeSymbology value, built once when the companion is first used and
     * kept in enum declaration order.
     */
    companion object {
        /**
         * Gets a list of default enabled barcode symbologies with active symbol count range.
         * @return List<BarcodeSymbologySettings>
         */
        val DEFAULT_ENABLED_BARCODE_SYMBOL_SETTINGS: List<BarcodeSymbologySettings> =
            BarcodeSymbology.values().map { AVAILABLE_BARCODE_SYMBOLOGIES ->
                getDefaultSettingsForBarcode(AVAILABLE_BARCODE_SYMBOLOGIES) }.toList()

        private fun getDefaultSettingsForBarcode(barcodeSymbology: BarcodeSymbology) : BarcodeSymbologySettings {
            return when(barcodeSymbology) {
                // Only CODE128 fixes its minimum to 1. Its maximum and both bounds of every other
                // symbology come from the library defaults, or from 1 and 100 when those are
                // empty.
                BarcodeSymbology.CODE128 -> BarcodeSymbologySettings(barcodeSymbology, ActiveSymbolCountRange(minActiveSymbolCount = 1))
                else -> BarcodeSymbologySettings(barcodeSymbology)
            }
        }
    }
}
