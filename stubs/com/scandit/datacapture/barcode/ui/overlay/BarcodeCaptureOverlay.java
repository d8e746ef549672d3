/*
 * Stand-in for the Scandit Data Capture SDK's barcode capture overlay (the SDK is not served here): a
 * plain, empty view laid over the capture view. It draws nothing.
 */
package com.scandit.datacapture.barcode.ui.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.scandit.datacapture.barcode.capture.BarcodeCapture;
import com.scandit.datacapture.core.ui.DataCaptureView;

public final class BarcodeCaptureOverlay extends View {
    private BarcodeCaptureOverlay(Context context) {
        super(context);
    }

    public static BarcodeCaptureOverlay newInstance(BarcodeCapture barcodeCapture, DataCaptureView view) {
        BarcodeCaptureOverlay overlay = new BarcodeCaptureOverlay(view.getContext());
        view.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return overlay;
    }
}
