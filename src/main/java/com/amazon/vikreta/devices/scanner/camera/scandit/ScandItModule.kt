/*
 * Supplies the Scandit objects a camera scanner needs, wiring a capture context built from a
 * licence key into a barcode capture, a capture view and an overlay, and finally into
 * ScandItDataSourceBuilder. The builder provider calls the other provider methods directly instead
 * of receiving their results, so it gets its own capture, view and overlay, all tied to the one
 * injected context.
 */
package com.amazon.vikreta.devices.scanner.camera.scandit

import android.content.Context
import com.scandit.datacapture.barcode.capture.BarcodeCapture
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSettings
import com.scandit.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay
import com.scandit.datacapture.core.capture.DataCaptureContext
import com.scandit.datacapture.core.ui.DataCaptureView
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ScandItModule {

    @Provides
    fun dataCaptureContext(
        @Named("scandItLicenseKey")
        licenseKey: String,
    ): DataCaptureContext =
        DataCaptureContext.builder(licenseKey).build()

    /**
     * Starts with default settings; ScandItDataSourceBuilder.build later replaces them through
     * applySettings with ones derived from CameraScannerSettings.
     */
    @Provides
    fun barcodeCapture(dataCaptureContext: DataCaptureContext): BarcodeCapture =
        BarcodeCapture.forDataCaptureContext(
            dataCaptureContext,
            BarcodeCaptureSettings(),
        )

    @Provides
    fun dataCaptureView(
        @Named("devicesApplicationContext")
        context: Context,
        dataCaptureContext: DataCaptureContext,
    ): DataCaptureView =
        DataCaptureView.newInstance(context, dataCaptureContext)

    @Provides
    fun barcodeCaptureOverlay(
        barcodeCapture: BarcodeCapture,
        dataCaptureView: DataCaptureView,
    ): BarcodeCaptureOverlay =
        BarcodeCaptureOverlay.newInstance(barcodeCapture, dataCaptureView)

    @Provides
    fun scandItTransformer(): ScandItTransformer =
        ScandItTransformer()

    @Provides
    fun scandItDataSourceBuilder(
        @Named("devicesApplicationContext")
        context: Context,
        dataCaptureContext: DataCaptureContext,
        scandItTransformer: ScandItTransformer,
    ): ScandItDataSourceBuilder {
        // The overlay must be bound to the same capture and view the builder uses.
        val capture = barcodeCapture(dataCaptureContext)
        // Built on the same context as the capture, so the camera that build() sets as that
        // context's frame source feeds both.
        val view = dataCaptureView(context, dataCaptureContext)
        // Nothing is attached to a layout here; the view joins a ViewGroup only when build is
        // called.
        return ScandItDataSourceBuilder(
            dataCaptureContext = dataCaptureContext,
            barcodeCapture = capture,
            dataCaptureView = view,
            barcodeCaptureOverlay = barcodeCaptureOverlay(capture, view),
            scandItTransformer = scandItTransformer,
        )
    }
}
