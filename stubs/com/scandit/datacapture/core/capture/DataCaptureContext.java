/*
 * Stand-in for the Scandit Data Capture SDK's data capture context (the SDK is not served here): it
 * takes the frames of its camera and hands them to the barcode captures made for it. The licence key
 * is taken as given; this stand-in replaces the camera and the decoder only.
 */
package com.scandit.datacapture.core.capture;

import com.scandit.datacapture.barcode.capture.BarcodeCapture;
import com.scandit.datacapture.core.data.FrameData;
import com.scandit.datacapture.core.source.Camera;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DataCaptureContext {
    private final List<BarcodeCapture> barcodeCaptures = new CopyOnWriteArrayList<>();

    private DataCaptureContext() {
    }

    public static Builder builder(String licenseKey) {
        return new Builder();
    }

    public void setFrameSource(Camera camera) {
        camera.setDataCaptureContext(this);
    }

    /** Called by BarcodeCapture.forDataCaptureContext. */
    public void addBarcodeCapture(BarcodeCapture barcodeCapture) {
        barcodeCaptures.add(barcodeCapture);
    }

    /** Called by the camera for each frame it sees. */
    public void processFrame(FrameData frameData) {
        for (BarcodeCapture barcodeCapture : barcodeCaptures) {
            barcodeCapture.processFrame(frameData);
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public DataCaptureContext build() {
            return new DataCaptureContext();
        }
    }
}
