/* Stand-in for the Scandit Data Capture SDK's barcode capture listener (the SDK is not served here). */
package com.scandit.datacapture.barcode.capture;

import com.scandit.datacapture.core.data.FrameData;

public interface BarcodeCaptureListener {
    void onBarcodeScanned(BarcodeCapture barcodeCapture, BarcodeCaptureSession session, FrameData data);
}
