/*
 * View model that drives the camera scanner for pick list IDs. initialiseScanner sets up the
 * scanner on the given container, turns it on and subscribes to its barcode stream, holding the
 * subscription in compositeDisposable. Each barcode turns scanning off and is posted as a success
 * event. A stream error bumps a counter, turns scanning back on and posts an error event with a
 * translated message. The fragment reads these events and calls updateScannedPickListId to store
 * the ID in the state data.
 */
package com.amazon.vikreta.orders.pick.scan

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.devices.scanner.ScannerRepository
import com.amazon.vikreta.devices.scanner.ScannerSettings
import com.amazon.vikreta.devices.scanner.ScannerState
import com.amazon.vikreta.devices.scanner.camera.CameraScannerSettings
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrderScannerId
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.OrdersStringTranslatorIds

class ScanPickListFragmentViewModel(private val scannerRepository: ScannerRepository,
    private val stringTranslator: StringTranslator)
    : BaseViewModel<ScanPickListStateData>() {

    private val picklistIdScannedLiveData = MutableLiveData<LiveDataEvent<String>>()

    fun getPicklistIdScannedLiveData(): MutableLiveData<LiveDataEvent<String>> {
        return picklistIdScannedLiveData
    }

    fun initialiseScanner(scannerViewGroup: ViewGroup) {
        scannerRepository.setupScanner(OrderScannerId.PICK_LIST_ID_SCANNER, getCameraSettings(scannerViewGroup))
        startScanning()
        compositeDisposable.add(scannerRepository.getScannedBarcodeObservable(OrderScannerId.PICK_LIST_ID_SCANNER)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(::initialiseScanner.name,
                    OrdersMetricKeys.SCAN_PICK_LIST_ID_COUNT.metricKey, OrdersMetricKeys.SCAN_PICK_LIST_ID_TIME.metricKey)
            }
            .doAfterTerminate {
                VMetrics.stopTimerAndRecord(OrdersMetricKeys.SCAN_PICK_LIST_ID_TIME.metricKey)
            }
            .subscribe({
                // Scanning stops before the event is posted, so one barcode yields one result
                // until startScanning is called again.
                stopScanning()
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                picklistIdScannedLiveData.postValue(LiveDataEvent.newSuccessInstance(it.data))
            }, {
                VMetrics.addCounter(::initialiseScanner.name, OrdersMetricKeys.SCAN_PICK_LIST_ID_ERROR_COUNT.metricKey)
                // The scanner is turned back on here because the success path did not switch it
                // off.
                startScanning()
                picklistIdScannedLiveData.postValue(
                    LiveDataEvent.newErrorInstance(VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder().withCause(it)
                        .withMessage(stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_SCANNER_ERROR_MESSAGE)).build()))

            }))
    }

    fun updateScannedPickListId(pickListId: String) {
        viewModelData.picklistId = pickListId
    }

    fun startScanning() {
        scannerRepository.setScannerState(OrderScannerId.PICK_LIST_ID_SCANNER, ScannerState.ON)
    }

    fun stopScanning() {
        scannerRepository.setScannerState(OrderScannerId.PICK_LIST_ID_SCANNER, ScannerState.OFF)
    }

    /**
     * Builds camera scanner settings tied to the given container view.
     */
    fun getCameraSettings(scannerViewGroup: ViewGroup): ScannerSettings = CameraScannerSettings(scannerViewGroup)
}
