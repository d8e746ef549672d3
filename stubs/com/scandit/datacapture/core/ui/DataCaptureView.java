/*
 * Stand-in for the Scandit Data Capture SDK's capture view (the SDK is not served here): a plain
 * dark frame in place of the camera preview, holding the controls and the overlay added to it.
 */
package com.scandit.datacapture.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.scandit.datacapture.core.capture.DataCaptureContext;

public final class DataCaptureView extends FrameLayout {
    private DataCaptureView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public static DataCaptureView newInstance(Context context, DataCaptureContext dataCaptureContext) {
        return new DataCaptureView(context);
    }

    public void addControl(View control) {
        addView(control, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
