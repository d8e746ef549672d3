package com.amazon.vikreta.devices.scanner

import com.amazon.vikreta.devices.barcode.Barcode
import com.amazon.vikreta.devices.scanner.camera.CameraScannerDataSourceFactory
import com.amazon.vikreta.devices.scanner.camera.CameraScannerSettings

import io.reactivex.rxjava3.core.Observable

/**
 * ScannerRepository for all the scanner operations related to particular scanner or scannerID
 */
class ScannerRepository(private val cameraScannerDataSourceFactory: CameraScannerDataSourceFactory) {

    /**
     * Description: function to setup a camera scanner with [CameraScannerSettings]
     * @param scannerId represents specific scanner for a ID
     * @param scannerSettings represents [ScannerSettings] for a scanner
     */
    fun setupScanner(scannerId: ScannerId, scannerSettings: ScannerSettings) {
        // Only CameraScannerSettings is handled; any other ScannerSettings type throws
        // IllegalArgumentException instead of being ignored.
        when(scannerSettings) {
            is CameraScannerSettings -> cameraScannerDataSourceFactory.setupScanner(scannerId, scannerSettings)
            else -> throw IllegalArgumentException("Scanner setting for type: ${scannerSettings::class.simpleName} is not yet available")
        }
    }

    /**
     * Description: function to enable or disable the scanner
     * @param scannerId represents specific scanner for a ID
     * @param scannerState represents [ScannerState] for the scanner
     */
    fun setScannerState(scannerId: ScannerId, scannerState: ScannerState) {
        // Throws RuntimeException unless setupScanner was called earlier for this scannerId.
        cameraScannerDataSourceFactory.getScannerDataSource(scannerId).setScannerState(scannerState)
    }

    /**
     * Description: function to get [Observable] for scanned [Barcode]
     * @param scannerId represents specific scanner for a ID
     * @return [Observable] for barcode emission
     */
    fun getScannedBarcodeObservable(scannerId: ScannerId): Observable<Barcode> {
        // Same precondition as setScannerState. The observable comes from the data source current
        // at call time, so after a later setupScanner for this id, observables fetched earlier
        // belong to the replaced source.
        return cameraScannerDataSourceFactory.getScannerDataSource(scannerId).getScannedBarcodeObservable()
    }

}
