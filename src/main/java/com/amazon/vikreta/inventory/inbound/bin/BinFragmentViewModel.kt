/*
 * Drives the bin selection screen: it stores the recommended bins and SKU info in the shared
 * viewModelData, runs the bin camera scanner, and reports scanned, entered and submitted bins to
 * the fragment as LiveData events. init publishes the initial state, and initializeScanner needs
 * the host view group to set up the scanner and keep a barcode subscription. startScanning and
 * stopScanning keep viewModelData.binScannerState matched with the repository's scanner state.
 */
package com.amazon.vikreta.inventory.inbound.bin

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.devices.scanner.ScannerRepository
import com.amazon.vikreta.devices.scanner.ScannerSettings
import com.amazon.vikreta.devices.scanner.ScannerState
import com.amazon.vikreta.devices.scanner.camera.CameraScannerSettings
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds
import com.amazon.vikreta.inventory.data.shared.BinItemInfo
import com.amazon.vikreta.inventory.data.shared.SkuInfo
import com.amazon.vikreta.inventory.scanner.InventoryScannerId
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.data.model.common.ActionResult
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator

class BinFragmentViewModel(
    private val scannerRepository: ScannerRepository,
    private val stringTranslator: StringTranslator
): BaseViewModel<BinStateData>() {

    /**
     * Every LiveData here is fed through postValue, so it can be set from scanner callback
     * threads; values posted in quick succession may collapse to the last one.
     */
    val binStateDataLiveData: MutableLiveData<LiveDataEvent<BinStateData>> = MutableLiveData()

    val enteredBinLiveData: MutableLiveData<LiveDataEvent<String>> = MutableLiveData()

    val submittedBinMessage: MutableLiveData<LiveDataEvent<ActionResult>> = MutableLiveData()

    val binIdScannedLiveData: MutableLiveData<LiveDataEvent<String>> = MutableLiveData()

    fun init(binItemInfo: List<BinItemInfo>?, skuInfo: SkuInfo?) {
        viewModelData.recommendedBinList = binItemInfo
        viewModelData.skuInfo = skuInfo
        binStateDataLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData))
    }

    fun initializeScanner(scannerViewGroup: ViewGroup) {
        scannerRepository.setupScanner(InventoryScannerId.BIN_SCANNER_ID, getCameraSettings(scannerViewGroup))
        startScanning()

        // The subscription goes into compositeDisposable. Because retry resubscribes,
        // doOnSubscribe runs again after each recovered error, which restarts the timer and adds
        // to the scan count again.
        compositeDisposable.add(scannerRepository.getScannedBarcodeObservable(InventoryScannerId.BIN_SCANNER_ID)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter("initializeScanner",
                    InventoryMetricKeys.SCAN_BIN_COUNT.metricKey,
                    InventoryMetricKeys.SCAN_BIN_TIME.metricKey)
            }
            .doOnNext { barcode ->
                stopScanning()
                // Scanning was stopped just before this, so after a successful read the scanner
                // stays OFF until startScanning is called again.
                binIdScannedLiveData.postValue(LiveDataEvent.newSuccessInstance(barcode.data))
            }
            .doOnError { exception ->
                VMetrics.addCounter("initializeScanner", InventoryMetricKeys.SCAN_BIN_ERROR_COUNT.metricKey)
                // Scanning is switched back on after an error before the error event is posted,
                // and the stream is then subscribed again.
                startScanning()
                // The error event carries the original exception as its cause and a translated
                // message, so the fragment can show text without knowing what failed.
                binIdScannedLiveData.postValue(LiveDataEvent.newErrorInstance(VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                    .withCause(exception)
                    .withMessage(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_SCAN_BIN_ERROR_MESSAGE))
                    .build()))
            }
            .retry()
            .doFinally {
                // This runs when the stream ends or is disposed, so the timer covers the
                // whole subscription.
                VMetrics.stopTimerAndRecord(InventoryMetricKeys.SCAN_BIN_TIME.metricKey)
            }
            .subscribe())
    }

    /**
     * Sets viewModelData.binScannerState and the repository state for BIN_SCANNER_ID together;
     * stopScanning mirrors this with OFF.
     */
    fun startScanning() {
        viewModelData.binScannerState = ScannerState.ON
        scannerRepository.setScannerState(InventoryScannerId.BIN_SCANNER_ID, ScannerState.ON)
    }

    fun stopScanning() {
        viewModelData.binScannerState = ScannerState.OFF
        scannerRepository.setScannerState(InventoryScannerId.BIN_SCANNER_ID, ScannerState.OFF)
    }

    /**
     * Records the bin and whether it came from a scan, then echoes the bin ID to observers of
     * enteredBinLiveData.
     */
    fun updateBinDetails(binId: String, isScanned:Boolean) {
        viewModelData.binId = binId
        viewModelData.isScanned = isScanned
        enteredBinLiveData.postValue(LiveDataEvent.newSuccessInstance(binId))
    }

    fun setResult(actionResult: ActionResult) {
        submittedBinMessage.postValue(LiveDataEvent.newSuccessInstance(actionResult))
    }

    /**
     * Always returns camera-based settings around the given view group.
     */
    fun getCameraSettings(scannerViewGroup: ViewGroup): ScannerSettings {
        return CameraScannerSettings(scannerViewGroup)
    }
}
