package com.amazon.vikreta.devices.scanner.camera.scandit

import android.view.ViewGroup
import com.amazon.vikreta.devices.scanner.camera.CameraScannerSettings
import com.amazon.vikreta.devices.torch.settings.TorchSettings
import com.scandit.datacapture.barcode.capture.BarcodeCapture
import com.scandit.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay
import com.scandit.datacapture.core.capture.DataCaptureContext
import com.scandit.datacapture.core.source.Camera
import com.scandit.datacapture.core.ui.DataCaptureView
import com.scandit.datacapture.core.ui.control.TorchSwitchControl

/**
 * Builder class for constructing and configuring a [ScandItDataSource].
 *
 * This class sets up the camera, torch control, barcode capture, and the data capture view,
 * preparing them for use in the [ScandItDataSource].
 *
 * @param dataCaptureContext The context for managing data capture sessions.
 * @param barcodeCapture The [BarcodeCapture] instance for handling barcode scanning.
 * @param dataCaptureView The [DataCaptureView] instance for rendering the scanning view.
 * @param barcodeCaptureOverlay The [BarcodeCaptureOverlay] instance for adding graphical overlays to the camera view.
 * @param scandItTransformer A utility for transforming between custom and Scandit-specific data models.
 */
class ScandItDataSourceBuilder(
    private val dataCaptureContext: DataCaptureContext,
    private val barcodeCapture: BarcodeCapture,
    private val dataCaptureView: DataCaptureView,
    private val barcodeCaptureOverlay: BarcodeCaptureOverlay,
    private val scandItTransformer: ScandItTransformer,
) {
    /**
     * Builds a [ScandItDataSource] based on the provided [CameraScannerSettings].
     *
     * This method configures:
     * - The camera source to capture frames.
     * - Barcode capture settings to define supported symbologies and filters.
     * - Torch control for adjusting the camera's flash.
     * - The camera view to integrate with the app's UI.
     *
     * @param settings The settings for configuring the camera scanner.
     * @return A fully configured [ScandItDataSource] instance.
     */
    fun build(settings: CameraScannerSettings): ScandItDataSource {
        // This creates a new Camera on every call. It becomes the context's frame source before
        // the capture settings are applied.
        val camera = buildSourceCamera(settings)
        dataCaptureContext.setFrameSource(camera)
        // The capture is shared, so applySettings replaces whatever an earlier build applied.
        barcodeCapture.applySettings(
            scandItTransformer.transformCameraScannerSettingsToBarcodeCaptureSettings(settings),
        )
        // Each call adds another control, so calling build twice puts two torch switches on the
        // same view.
        addTorchControl(settings.torchSettings)
        // Android's addView throws IllegalStateException if the view already has a parent, so a
        // second build needs the view removed first.
        buildCameraView(settings.cameraViewGroup)
        // Every source built here shares the same capture. Each one's init adds its own listener,
        // and earlier sources keep receiving scans.
        return ScandItDataSource(barcodeCapture, camera, scandItTransformer)
    }

    /**
     * Builds and configures the source camera based on the provided [CameraScannerSettings].
     *
     * @param settings The settings for configuring the camera scanner.
     * @return The [Camera] instance configured as per the camera type in the settings.
     */
    private fun buildSourceCamera(settings: CameraScannerSettings): Camera {
        // Throws IllegalArgumentException when the camera type has no CameraPosition of the same
        // name, and NullPointerException when getCamera returns null.
        return scandItTransformer.transformCameraTypeToScandItCamera(settings.cameraType)
    }

    /**
     * Adds a torch control to the camera view if torch functionality is enabled in the settings.
     *
     * @param torchSettings The torch settings indicating whether the torch should be added and the associated icon.
     */
    private fun addTorchControl(torchSettings: TorchSettings) {
        // When the torch is disabled, no control is added at all.
        if (torchSettings.enabled) {
            TorchSwitchControl(dataCaptureView.context).also { switchControl ->
                torchSettings.torchIcon?.let {
                    // The icon is used as a resource id. A null icon leaves the control's default
                    // image.
                    switchControl.setImageResource(it)
                }
            }.also(dataCaptureView::addControl)
        }
    }

    /**
     * Adds the [DataCaptureView] to the specified view group for rendering the camera feed.
     *
     * @param cameraViewGroup The view group where the camera view will be displayed.
     */
    private fun buildCameraView(cameraViewGroup: ViewGroup) {
        cameraViewGroup.addView(dataCaptureView)
    }
}
