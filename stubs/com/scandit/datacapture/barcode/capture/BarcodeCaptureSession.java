/* Stand-in for the Scandit Data Capture SDK's barcode capture session (the SDK is not served here). */
package com.scandit.datacapture.barcode.capture;

import com.scandit.datacapture.barcode.data.Barcode;

import java.util.List;

public final class BarcodeCaptureSession {
    private final List<Barcode> newlyRecognizedBarcodes;

    BarcodeCaptureSession(List<Barcode> newlyRecognizedBarcodes) {
        this.newlyRecognizedBarcodes = newlyRecognizedBarcodes;
    }

    public List<Barcode> getNewlyRecognizedBarcodes() {
        return newlyRecognizedBarcodes;
    }
}
