package com.amazon.vikreta.devices.scanner

import com.amazon.vikreta.devices.barcode.Barcode

import io.reactivex.rxjava3.core.Observable

/**
 * Root interface for implementation of any scanner
 * Provides capability to control its scanning state and also observing the scanned barcodes.
 */
interface ScannerDataSource{
    /**
     * method to set scanner state
     * @param scannerState represents [ScannerState]
     */
    fun setScannerState(scannerState: ScannerState)

    /**
     * method to fetch [Observable] for scanned [Barcode]
     * @return [Observable] for Barcode emission
     */
    fun getScannedBarcodeObservable(): Observable<Barcode>
}
