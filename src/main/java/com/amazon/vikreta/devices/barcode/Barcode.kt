package com.amazon.vikreta.devices.barcode

/**
 * An instance of a barcode that has been scanned along with the symbology.
 */
data class Barcode(val data: String?, val symbology: BarcodeSymbology)
