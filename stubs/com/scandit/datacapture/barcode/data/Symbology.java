/* Stand-in for the Scandit Data Capture SDK's barcode symbologies (the SDK is not served here). */
package com.scandit.datacapture.barcode.data;

public enum Symbology {
    EAN13_UPCA,
    UPCE,
    EAN8,
    CODE39,
    CODE128,
    QR,
    DATA_MATRIX
}
