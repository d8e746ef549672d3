/*
 * Stand-in for the Scandit Data Capture SDK's camera (the SDK is not served here, and it drives a
 * real camera and decoder). There is one camera that is on at a time: switching a Camera on makes it
 * that camera, switching it off leaves none on. A test or a run shows a barcode to it with
 * Camera.presentBarcode(data, symbology), in place of holding a barcode in front of a real lens.
 */
package com.scandit.datacapture.core.source;

import com.scandit.datacapture.barcode.data.Barcode;
import com.scandit.datacapture.barcode.data.Symbology;
import com.scandit.datacapture.core.capture.DataCaptureContext;
import com.scandit.datacapture.core.data.FrameData;

public final class Camera {
    private static volatile Camera cameraThatIsOn;

    private DataCaptureContext dataCaptureContext;

    private Camera() {
    }

    /** A new camera object on every call; only the one switched on last sees anything. */
    public static Camera getCamera(CameraPosition position) {
        return new Camera();
    }

    public void switchToDesiredState(FrameSourceState state) {
        if (state == FrameSourceState.ON) {
            cameraThatIsOn = this;
        } else if (cameraThatIsOn == this) {
            cameraThatIsOn = null;
        }
    }

    /** Set by DataCaptureContext.setFrameSource: the context this camera's frames go to. */
    public void setDataCaptureContext(DataCaptureContext dataCaptureContext) {
        this.dataCaptureContext = dataCaptureContext;
    }

    /**
     * Presents a barcode to the camera that is on. Its frame goes to the data capture context the
     * camera feeds, whose barcode captures decode it if they are enabled and their settings enable
     * the symbology. With no camera on, nothing is seen and nothing is delivered.
     */
    public static void presentBarcode(String data, Symbology symbology) {
        Camera camera = cameraThatIsOn;
        if (camera != null && camera.dataCaptureContext != null) {
            camera.dataCaptureContext.processFrame(new FrameData(new Barcode(data, symbology)));
        }
    }
}
