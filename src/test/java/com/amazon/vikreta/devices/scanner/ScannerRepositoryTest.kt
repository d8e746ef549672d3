/*
 * Tests the scanner repository that the app's dependency component builds. A scanner is set up for
 * a ScannerId with camera settings and switched between states, and barcodes presented to the
 * camera come out of that id's observable as Barcode values with the matching symbology. The tests
 * cover delivery only while the state is ON, filtering by the enabled symbologies, and keeping two
 * ids apart. They also check the torch control placed in the camera view, and the refusal of an id
 * that was not set up, of settings of another type and of impossible symbol count ranges.
 */
package com.amazon.vikreta.devices.scanner

import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import com.amazon.vikreta.devices.DaggerVikretaDevicesComponent
import com.amazon.vikreta.devices.VikretaDevicesModule
import com.amazon.vikreta.devices.barcode.Barcode
import com.amazon.vikreta.devices.barcode.BarcodeSymbology
import com.amazon.vikreta.devices.barcode.settings.ActiveSymbolCountRange
import com.amazon.vikreta.devices.barcode.settings.BarcodeSymbologySettings
import com.amazon.vikreta.devices.scanner.camera.CameraScannerSettings
import com.amazon.vikreta.devices.torch.settings.TorchSettings
import com.scandit.datacapture.barcode.data.Symbology
import com.scandit.datacapture.core.source.Camera
import com.scandit.datacapture.core.ui.control.TorchSwitchControl
import io.reactivex.rxjava3.observers.TestObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScannerRepositoryTest {

    /**
     * Two ids are enough to show that each scanner keeps its own setup and its own state.
     */
    private enum class TestScannerId : ScannerId { FIRST, SECOND }

    private val application: Application = RuntimeEnvironment.getApplication()

    // Built the way the app builds it: the devices module with no licence key of its own.
    private val scannerRepository = DaggerVikretaDevicesComponent.builder()
        .vikretaDevicesModule(VikretaDevicesModule(application))
        .build()
        .scannerRepository()

    /**
     * The observer subscribes right after setup, so it sees every barcode delivered later; by
     * default the settings get only a fresh view group.
     */
    private fun setUpScanner(
        scannerId: ScannerId,
        settings: CameraScannerSettings = CameraScannerSettings(FrameLayout(application)),
    ): TestObserver<Barcode> {
        scannerRepository.setupScanner(scannerId, settings)
        return scannerRepository.getScannedBarcodeObservable(scannerId).test()
    }

    @Test
    fun scannerThatIsOnDeliversEachBarcodeWithItsSymbology() {
        val scanned = setUpScanner(TestScannerId.FIRST)
        scannerRepository.setScannerState(TestScannerId.FIRST, ScannerState.ON)

        // Each barcode goes in through Camera.presentBarcode, and the repository maps the
        // library's Symbology to the BarcodeSymbology of the same name.
        Camera.presentBarcode("BIN-A-01", Symbology.CODE128)
        Camera.presentBarcode("4006381333931", Symbology.EAN13_UPCA)

        scanned.assertValues(
            Barcode("BIN-A-01", BarcodeSymbology.CODE128),
            Barcode("4006381333931", BarcodeSymbology.EAN13_UPCA),
        )
    }

    @Test
    fun symbologyTheSettingsDoNotEnableIsNotDelivered() {
        val scanned = setUpScanner(
            TestScannerId.FIRST,
            CameraScannerSettings(
                FrameLayout(application),
                enabledSymbologiesWithBarcodeSymbologySettings =
                    listOf(BarcodeSymbologySettings(BarcodeSymbology.EAN13_UPCA)),
            ),
        )
        scannerRepository.setScannerState(TestScannerId.FIRST, ScannerState.ON)

        // Only EAN13_UPCA is enabled, so the QR code is dropped and the EAN code is the one value
        // delivered.
        Camera.presentBarcode("https://example.test/item", Symbology.QR)
        Camera.presentBarcode("4006381333931", Symbology.EAN13_UPCA)

        scanned.assertValues(Barcode("4006381333931", BarcodeSymbology.EAN13_UPCA))
    }

    @Test
    fun scannerOffOrScanOffDeliversNothing() {
        val scanned = setUpScanner(TestScannerId.FIRST)
        scannerRepository.setScannerState(TestScannerId.FIRST, ScannerState.ON)

        // OFF and SCAN_OFF both stop delivery, even though the scanner was ON just before.
        scannerRepository.setScannerState(TestScannerId.FIRST, ScannerState.OFF)
        Camera.presentBarcode("BIN-A-01", Symbology.CODE128)
        scannerRepository.setScannerState(TestScannerId.FIRST, ScannerState.SCAN_OFF)
        Camera.presentBarcode("BIN-A-02", Symbology.CODE128)

        scanned.assertNoValues()
    }

    @Test
    fun eachScannerIdKeepsItsOwnDataSource() {
        val first = setUpScanner(TestScannerId.FIRST)
        val second = setUpScanner(TestScannerId.SECOND)

        scannerRepository.setScannerState(TestScannerId.FIRST, ScannerState.ON)
        Camera.presentBarcode("ITEM-1", Symbology.CODE128)
        // FIRST is switched off before SECOND is switched on, so each barcode can reach only one
        // observer; a value on the wrong observer would mean the two ids share a source.
        scannerRepository.setScannerState(TestScannerId.FIRST, ScannerState.OFF)
        scannerRepository.setScannerState(TestScannerId.SECOND, ScannerState.ON)
        Camera.presentBarcode("BIN-2", Symbology.CODE39)

        first.assertValues(Barcode("ITEM-1", BarcodeSymbology.CODE128))
        second.assertValues(Barcode("BIN-2", BarcodeSymbology.CODE39))
    }

    @Test
    fun torchControlIsAddedOnlyWhenTheSettingsEnableIt() {
        val withTorch = FrameLayout(application)
        val withoutTorch = FrameLayout(application)

        setUpScanner(TestScannerId.FIRST, CameraScannerSettings(withTorch, torchSettings = TorchSettings(enabled = true)))
        setUpScanner(TestScannerId.SECOND, CameraScannerSettings(withoutTorch, torchSettings = TorchSettings(enabled = false)))

        assertEquals(1, torchControlsIn(withTorch))
        assertEquals(0, torchControlsIn(withoutTorch))
    }

    @Test
    fun scannerThatIsNotSetUpOrSettingsOfAnotherKindAreRefused() {
        assertThrows(RuntimeException::class.java) {
            // SECOND has not been set up in this test, so setting its state throws.
            scannerRepository.setScannerState(TestScannerId.SECOND, ScannerState.ON)
        }
        assertThrows(IllegalArgumentException::class.java) {
            // An anonymous ScannerSettings is not camera settings, and setupScanner refuses it.
            scannerRepository.setupScanner(TestScannerId.FIRST, object : ScannerSettings {})
        }
    }

    @Test
    fun symbolCountRangesThatCannotHoldAreRefused() {
        // Construction refuses a minimum above the maximum (5 over 2) and a minimum of zero.
        assertThrows(IllegalArgumentException::class.java) { ActiveSymbolCountRange(5, 2) }
        assertThrows(IllegalArgumentException::class.java) { ActiveSymbolCountRange(minActiveSymbolCount = 0) }
        // A minimum above the default maximum fails once the two are merged.
        assertThrows(IllegalArgumentException::class.java) {
            BarcodeSymbologySettings(BarcodeSymbology.CODE128, ActiveSymbolCountRange(minActiveSymbolCount = 500))
        }
    }

    // The camera view is the one child the scanner adds to the group; the torch control sits in it.
    private fun torchControlsIn(cameraViewGroup: ViewGroup): Int {
        // The cast assumes setUpScanner has already added the camera view as child 0; a group with
        // no children fails here.
        val cameraView = cameraViewGroup.getChildAt(0) as ViewGroup
        return (0 until cameraView.childCount).count { cameraView.getChildAt(it) is TorchSwitchControl }
    }
}
