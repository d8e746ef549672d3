/*
 * Stand-in for the Scandit Data Capture SDK's frame data (the SDK is not served here): one frame of
 * the stand-in camera, holding the barcode presented to it.
 */
package com.scandit.datacapture.core.data;

import com.scandit.datacapture.barcode.data.Barcode;

public final class FrameData {
    private final Barcode barcodeInView;

    public FrameData(Barcode barcodeInView) {
        this.barcodeInView = barcodeInView;
    }

    public Barcode getBarcodeInView() {
        return barcodeInView;
    }
}
