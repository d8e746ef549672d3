package com.amazon.vikreta.devices.scanner.camera.scandit

import com.amazon.vikreta.devices.barcode.Barcode
import com.amazon.vikreta.devices.scanner.ScannerDataSource
import com.amazon.vikreta.devices.scanner.ScannerState
import com.scandit.datacapture.barcode.capture.BarcodeCapture
import com.scandit.datacapture.barcode.capture.BarcodeCaptureListener
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSession
import com.scandit.datacapture.core.data.FrameData
import com.scandit.datacapture.core.source.Camera
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * A [ScannerDataSource] implementation that abstracts scanning operations by leveraging the
 * Scandit SDK's [BarcodeCapture] for barcode scanning and [Camera] for camera management.
 *
 * This data source emits [Barcode] objects when barcodes are scanned and supports
 * a reactive API via [getScannedBarcodeObservable].
 *
 * @param barcodeCapture The [BarcodeCapture] instance responsible for handling barcode scanning.
 * @param camera The [Camera] instance responsible for managing the camera's state and source.
 * @param scandItTransformer A utility to transform between Scandit-specific and custom models.
 */
class ScandItDataSource(
    private val barcodeCapture: BarcodeCapture,
    private val camera: Camera,
    private val scandItTransformer: ScandItTransformer,
) : ScannerDataSource {

    /**
     * The observable stream of scanned [Barcode].
     */
    override fun getScannedBarcodeObservable(): Observable<Barcode> = barcodeSubject

    /**
     * Internal [PublishSubject] that emits scanned [Barcode] objects.
     */
    private val barcodeSubject = PublishSubject.create<Barcode>()

    /**
     * Runs after barcodeSubject is initialized, because Kotlin runs property initializers and init
     * blocks in declaration order. The listener stays attached to the shared BarcodeCapture for as
     * long as that capture lives.
     */
    init {
        attachBarcodeCaptureListener()
    }

    /**
     * Updates the state of the scanner. This includes switching the camera to the desired state
     * and enabling or disabling the scanner.
     *
     * @param scannerState The desired [ScannerState] to switch to.
     */
    override fun setScannerState(scannerState: ScannerState) {
        // The camera switches before the capture is toggled. If the CameraState name has no
        // FrameSourceState of the same name, valueOf throws and the capture's enabled flag is left
        // unchanged.
        camera.switchToDesiredState(
            scandItTransformer.transformCameraStateToFrameSourceState(scannerState.cameraState),
        )
        // The camera state and the capture flag are independent, so a running camera with capture
        // disabled produces frames but no barcodes.
        barcodeCapture.isEnabled = scannerState.isScannerEnabled
    }

    /**
     * Attaches a [BarcodeCaptureListener] to the [BarcodeCapture] instance to listen for
     * barcode scanning events.
     *
     * When a barcode is successfully scanned, its data is transformed into the custom [Barcode]
     * format and emitted via the [barcodeSubject].
     */
    private fun attachBarcodeCaptureListener() {
        barcodeCapture.addListener(
            object : BarcodeCaptureListener {
                override fun onBarcodeScanned(
                    barcodeCapture: BarcodeCapture,
                    session: BarcodeCaptureSession,
                    data: FrameData,
                ) {
                    // A session with no newly recognized barcodes emits nothing.
                    if (session.newlyRecognizedBarcodes.isEmpty()) return
                    // Only the first newly recognized barcode in a frame is emitted. Any others in
                    // the same frame are dropped.
                    val barcode = session.newlyRecognizedBarcodes[0]
                    // A PublishSubject delivers only to current subscribers, so barcodes scanned
                    // before anyone subscribes are lost. A symbology without a same-named
                    // BarcodeSymbology makes valueOf throw here.
                    barcodeSubject.onNext(
                        Barcode(
                            data = barcode.data,
                            symbology = scandItTransformer.transformScandItSymbologyToBarcodeSymbology(
                                barcode.symbology,
                            ),
                        ),
                    )
                }
            },
        )
    }
}
