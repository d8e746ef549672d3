package com.amazon.vikreta.devices.barcode

/**
 * Barcode symbologies the scanner can read. The names match the scanner SDK's symbologies, which
 * they are mapped to and from by name.
 */
enum class BarcodeSymbology {
    EAN13_UPCA,
    UPCE,
    EAN8,
    CODE39,
    CODE128,
    QR,
    DATA_MATRIX
}
