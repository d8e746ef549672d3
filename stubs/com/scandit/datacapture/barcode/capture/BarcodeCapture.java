/*
 * Stand-in for the Scandit Data Capture SDK's barcode capture (the SDK is not served here): the
 * decoder. A frame from the stand-in camera reaches it through its data capture context; when it is
 * enabled and its settings enable the symbology of the barcode in the frame, it hands that barcode
 * to its listeners in a session, on the thread that presented it.
 */
package com.scandit.datacapture.barcode.capture;

import com.scandit.datacapture.barcode.data.Barcode;
import com.scandit.datacapture.core.capture.DataCaptureContext;
import com.scandit.datacapture.core.data.FrameData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BarcodeCapture {
    private final List<BarcodeCaptureListener> listeners = new CopyOnWriteArrayList<>();
    private volatile BarcodeCaptureSettings settings;
    private volatile boolean enabled = true;

    private BarcodeCapture(BarcodeCaptureSettings settings) {
        this.settings = settings;
    }

    public static BarcodeCapture forDataCaptureContext(DataCaptureContext dataCaptureContext,
            BarcodeCaptureSettings settings) {
        BarcodeCapture barcodeCapture = new BarcodeCapture(settings);
        if (dataCaptureContext != null) {
            dataCaptureContext.addBarcodeCapture(barcodeCapture);
        }
        return barcodeCapture;
    }

    public void applySettings(BarcodeCaptureSettings settings) {
        this.settings = settings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void addListener(BarcodeCaptureListener listener) {
        listeners.add(listener);
    }

    /** Called by the data capture context for each frame of its camera. */
    public void processFrame(FrameData frameData) {
        Barcode barcode = frameData.getBarcodeInView();
        if (!enabled || barcode == null || !settings.isSymbologyEnabled(barcode.getSymbology())) {
            return;
        }
        BarcodeCaptureSession session = new BarcodeCaptureSession(Collections.singletonList(barcode));
        for (BarcodeCaptureListener listener : listeners) {
            listener.onBarcodeScanned(this, session, frameData);
        }
    }
}
