/*
 * A view model runs the remove-inventory flow. The user scans or types an item and a source bin,
 * picks one of the candidate SKUs, fetches the valid dispositions with quantity and expiration for
 * that bin and SKU, and then sets a quantity capped by that data. Camera barcodes pass through
 * scannedTextToFunctionMapping to processScannedSku or processScannedBin. Repository calls
 * subscribe on the io scheduler and deliver on ui, with a progress bar and metric timer around
 * each. Every step reads or writes the shared viewModelData, so order matters: updateSkuId before
 * loadEskusForScannedIdAndBin, setSelectedSku before getValidDispositionWithBinAndSku, and that
 * fetch before processEnteredDisposition or submitQuantity.
 */
package com.amazon.vikreta.inventory.adjustment.remove

import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.devices.scanner.ScannerRepository
import com.amazon.vikreta.devices.scanner.ScannerSettings
import com.amazon.vikreta.devices.scanner.ScannerState
import com.amazon.vikreta.devices.scanner.camera.CameraScannerSettings
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentType
import com.amazon.vikreta.inventory.adjustment.data.model.AdjustmentScannerId
import com.amazon.vikreta.inventory.adjustment.data.model.QuantityExpirationDetailForContainerSkuDisposition
import com.amazon.vikreta.inventory.inbound.sku.SkuErrorCode
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.date.DateConverter

import org.apache.commons.lang.BooleanUtils

/**
 * Flow state lives in viewModelData (RemoveStateData, from BaseViewModel). All four subscriptions
 * made in this class go into compositeDisposable.
 */
class RemoveFragmentViewModel(
    private val adjustInventoryDataRepository: AdjustInventoryDataRepository,
    private val stringTranslator: StringTranslator,
    private val schedulerProvider: BaseSchedulerProvider,
    private val scannerRepository: ScannerRepository
) :
    BaseViewModel<RemoveStateData>() {

    val enteredBinLiveData = MutableLiveData<LiveDataEvent<String>>()
    val enteredSkuIdLiveData = MutableLiveData<LiveDataEvent<String>>()
    /**
     * Carries the chosen SKU, a reset from resetSelectedItemId, or an error from either product
     * lookup via skuDetailsError.
     */
    val receivedSkuDetailsDetailLiveData = MutableLiveData<LiveDataEvent<ESkuDetail>>()
    /**
     * Candidate SKUs from loadSkusForScannedId or loadEskusForScannedIdAndBin. The observer is
     * expected to pick one and pass it to setSelectedSku.
     */
    val multiESkuSelectLiveData = MutableLiveData<LiveDataEvent<List<ESkuDetail>>>()
    /**
     * Keyed by disposition. The same map is kept in viewModelData.quantityExpirationMap for later
     * quantity and expiration lookups.
     */
    val binQuantityExpirationDetailForContainerSkuDispositionLiveData =
        MutableLiveData<LiveDataEvent<Map<String, QuantityExpirationDetailForContainerSkuDisposition?>>>()
    val enteredQuantityLiveData = MutableLiveData<LiveDataEvent<Int>>()
    val expirationEpochLiveData = MutableLiveData<LiveDataEvent<String>>()
    /**
     * Pairs the chosen disposition with the quantity held at the moment it was chosen.
     */
    val selectedDispositionLiveData = MutableLiveData<LiveDataEvent<Pair<String, Int>>>()
    /**
     * Always posted together with enteredSkuIdLiveData, with the same id.
     */
    val submittedSkuIdLiveData = MutableLiveData<LiveDataEvent<String>>()
    /**
     * Holds the proposed next quantity after a repeat scan of the selected item.
     * viewModelData.quantity is not changed until submitQuantity stores a value.
     */
    val itemIdForQuantityScannedLiveData = MutableLiveData<LiveDataEvent<Int>>()
    val itemIdScannedLiveData = MutableLiveData<LiveDataEvent<String>>()
    /**
     * Nullable because the raw barcode data is forwarded unchanged. The bin is stored only when
     * updateBinDetails is called.
     */
    val binIdScannedLiveData = MutableLiveData<LiveDataEvent<String?>>()

    /**
     * Receives the disposition's cap when a submitted quantity exceeds it. When no cap is known,
     * it receives the current quantity instead.
     */
    val maxAllowedQuantityLiveData = MutableLiveData<LiveDataEvent<Int>>()

    private companion object {
        // Pattern used to format the expiration epoch: two-digit day, short month name, four-digit
        // year.
        private const val DATE_FORMAT = "dd MMM yyyy"
    }

    /**
     * Routes each scanner id to its handler. initialiseScanner looks the handler up with !!, so it
     * expects one of the two ids mapped here.
     */
    private val scannedTextToFunctionMapping: Map<AdjustmentScannerId, ((scannedText: String?, isErrorScanning: Boolean, error: Throwable?) -> Unit)> =
        mapOf(
            AdjustmentScannerId.ITEM_SCANNER_ID to { scannedText: String?, isErrorScanning: Boolean, error: Throwable? ->
                processScannedSku(
                    scannedText, isErrorScanning, error
                )
            },
            AdjustmentScannerId.SRC_BIN_SCANNER_ID to { scannedText: String?, isErrorScanning: Boolean, error: Throwable? ->
                processScannedBin(
                    scannedText, isErrorScanning, error
                )
            }
        )

    /**
     * Sets up the camera scanner in the given view group, turns it on, and then listens for
     * barcodes from that scanner.
     */
    fun initialiseScanner(scannerViewGroup: ViewGroup, scannerId: AdjustmentScannerId) {
        scannerRepository.setupScanner(scannerId, getCameraSettings(scannerViewGroup))
        startScanning(scannerId)
        compositeDisposable.add(scannerRepository.getScannedBarcodeObservable(scannerId)
            .doOnNext { barcode ->
                stopScanning(scannerId)
                scannedTextToFunctionMapping[scannerId]!!.invoke(barcode.data, false, null)
            }
            .doOnError { exception ->
                VLog.e("Failed to scan using scanner", exception)
                // After a failure the scanner is switched on again and the handler is told of the
                // error through isErrorScanning = true.
                startScanning(scannerId)
                scannedTextToFunctionMapping[scannerId]!!.invoke(null, true, exception)
            }
            .retry()
            .subscribe()
        )
    }

    /**
     * Scanner on and off are plain state changes in the repository. Several flows call them, not
     * only the scan subscription.
     */
    fun startScanning(scannerId: AdjustmentScannerId) {
        scannerRepository.setScannerState(scannerId, ScannerState.ON)
    }

    fun stopScanning(scannerId: AdjustmentScannerId) {
        scannerRepository.setScannerState(scannerId, ScannerState.OFF)
    }

    /**
     * A scan error posts a server-style error with the scan-error text. Otherwise the outcome
     * depends on whether a SKU has already been selected.
     */
    fun processScannedSku(itemId: String?, isErrorScanningSku: Boolean, error: Throwable?) {
        if (isErrorScanningSku) {
            itemIdScannedLiveData.postValue(
                LiveDataEvent.newErrorInstance(
                    VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                        .withCause(error).withMessage(
                            stringTranslator.translate(
                                InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_ERROR_MESSAGE
                            )
                        ).build()
                )
            )
        } else {
            // With no SKU selected, the barcode is taken as a new item. Quantity starts at 1 and
            // the scanner stays off until a later step restarts it.
            if (viewModelData.selectedSku == null) {
                stopScanning(AdjustmentScannerId.ITEM_SCANNER_ID)

                viewModelData.quantity = 1
                itemIdScannedLiveData.postValue(LiveDataEvent.newSuccessInstance(itemId))
            } else {
                // With a SKU selected, a matching scan counts as one more unit. For example, a
                // stored quantity of 3 posts 4.
                if (compareItemsIdsWithBarcodeData(itemId, viewModelData.selectedSku!!)) {
                    itemIdForQuantityScannedLiveData.postValue(
                        LiveDataEvent.newSuccessInstance(
                            viewModelData.quantity.plus(
                                1
                            )
                        )
                    )
                } else {
                    // A barcode that matches none of the selected SKU's identifiers posts a
                    // bad-request error with the different-id error code. Quantity is left as it
                    // was.
                    itemIdForQuantityScannedLiveData.postValue(
                        LiveDataEvent.newErrorInstance(
                            VikretaMobileExceptionBuilderFactory.getBadRequestExceptionBuilder()
                                .withErrorCode(SkuErrorCode.QUANTITY_SCAN_DIFFERENT_ID_SCANNED_ERROR_CODE)
                                .withMessage(
                                    stringTranslator.translate(
                                        InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_DIFFERENT_ID_SCANNED_ERROR_MESSAGE
                                    )
                                ).build()
                        )
                    )
                }
                // The item scanner stays on after a selected-SKU scan, whether it matched or not,
                // so the next unit can be scanned.
                startScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
            }
        }
    }

    /**
     * A bin scan only reports the barcode or the scan error. It stores nothing in viewModelData.
     */
    fun processScannedBin(binId: String?, isErrorScanningBin: Boolean, error: Throwable?) {
        if (isErrorScanningBin) {
            binIdScannedLiveData.postValue(
                LiveDataEvent.newErrorInstance(
                    VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                        .withCause(error).withMessage(
                            stringTranslator.translate(
                                InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_ERROR_MESSAGE
                            )
                        ).build()
                )
            )
        } else {
            binIdScannedLiveData.postValue(LiveDataEvent.newSuccessInstance(binId))
        }
    }

    /**
     * Quantity is reset to 1 only when no SKU is selected yet. An existing count is kept if a SKU
     * is already chosen.
     */
    fun updateSkuId(itemId: String) {
        if (viewModelData.selectedSku == null) {
            viewModelData.quantity = 1
        }
        // scannedItemId must be set here before loadEskusForScannedIdAndBin runs, because that
        // method reads it with !!.
        viewModelData.scannedItemId = itemId
        enteredSkuIdLiveData.postValue(LiveDataEvent.newSuccessInstance(itemId))
        submittedSkuIdLiveData.postValue(LiveDataEvent.newSuccessInstance(itemId))
    }

    /**
     * Records the id through updateSkuId, then looks up products matching it by any identifier.
     */
    fun loadSkusForScannedId(itemId: String) {
        updateSkuId(itemId)
        compositeDisposable.add(
            adjustInventoryDataRepository
                .getProductByAnyId(itemId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    // Runs on subscribe. doAfterTerminate undoes it after either success or error,
                    // so the progress bar and the timer are always closed.
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                    VMetrics.startTimerAndAddCounter(
                        "loadSkusForScannedId",
                        InventoryMetricKeys.LOAD_ESKUS_FOR_SCANNED_ID_COUNT.metricKey,
                        InventoryMetricKeys.LOAD_ESKUS_FOR_SCANNED_ID_TIME.metricKey
                    )
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                    VMetrics.stopTimerAndRecord(InventoryMetricKeys.LOAD_ESKUS_FOR_SCANNED_ID_TIME.metricKey)
                }
                .subscribe({ productDetails ->
                    startScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
                    // Posts the full candidate list even when it has a single entry. Choosing
                    // among them is left to the observer.
                    multiESkuSelectLiveData.postValue(
                        LiveDataEvent.newSuccessInstance(
                            productDetails.eskuDetailList
                        )
                    )
                }, { error ->
                    startScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
                    // The scanner is switched on again on failure as well as on success.
                    skuDetailsError(error)
                })
        )
    }

    /**
     * Narrows the candidates to SKUs of the scanned id held in the given bin. It throws if
     * scannedItemId is null, for example after resetSelectedItemId.
     */
    fun loadEskusForScannedIdAndBin(binId: String) {
        val scannedItemId = viewModelData.scannedItemId!!
        compositeDisposable.add(
            adjustInventoryDataRepository
                .getESkusForScannedIdInSourceContainer(scannedItemId, binId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe {
                    // Uses the same progress handling and metric keys as loadSkusForScannedId,
                    // under a different timer name.
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                    VMetrics.startTimerAndAddCounter(
                        "loadEskusForScannedIdAndBin",
                        InventoryMetricKeys.LOAD_ESKUS_FOR_SCANNED_ID_COUNT.metricKey,
                        InventoryMetricKeys.LOAD_ESKUS_FOR_SCANNED_ID_TIME.metricKey
                    )
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                    VMetrics.stopTimerAndRecord(InventoryMetricKeys.LOAD_ESKUS_FOR_SCANNED_ID_TIME.metricKey)
                }
                .subscribe({ productDetails ->
                    startScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
                    multiESkuSelectLiveData.postValue(
                        LiveDataEvent.newSuccessInstance(
                            productDetails.eskuDetailList
                        )
                    )
                }, { error ->
                    startScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
                    skuDetailsError(error)
                })
        )
    }

    /**
     * Returns true only when the access page store, its feature flags and this flag all exist and
     * the flag is true. Any null along the way gives false.
     */
    fun enableAutoMerchantSelectionForInventoryAdjustment(): Boolean {
        val featureFlags: FeatureFlags? =
            getActivityDataStore().getAccessPageStore()?.getFeatureFlags()
        return BooleanUtils.isTrue(
            featureFlags?.getFeatureFlag(FeatureFlagKey.ENABLE_AUTO_MERCHANT_SELECTION_FOR_INVENTORY_ADJUSTMENT)
        )
    }

    /**
     * Stores the bin as sourceBinId. getValidDispositionWithBinAndSku and the max-quantity message
     * read it later.
     */
    fun updateBinDetails(binId: String) {
        viewModelData.sourceBinId = binId
        enteredBinLiveData.postValue(LiveDataEvent.newSuccessInstance(binId))
    }

    fun setSelectedSku(eSkuDetail: ESkuDetail) {
        // Turns the item scanner on, so later scans go to the quantity-counting branch of
        // processScannedSku.
        startScanning(AdjustmentScannerId.ITEM_SCANNER_ID)
        viewModelData.selectedSku = eSkuDetail
        receivedSkuDetailsDetailLiveData.postValue(LiveDataEvent.newSuccessInstance(eSkuDetail))
    }

    /**
     * A null binId falls back to sourceBinId. Both that value and selectedSku must be non-null, or
     * the !! calls throw before any request is made.
     */
    fun getValidDispositionWithBinAndSku(binId: String?) {
        compositeDisposable.add(
            adjustInventoryDataRepository.getValidSourceDispositionsWithQuantity(
                binId ?: viewModelData.sourceBinId!!,
                viewModelData.selectedSku!!.esku,
                AdjustmentType.REMOVE
            )
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui()).doOnSubscribe {
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                    VMetrics.startTimerAndAddCounter(
                        "getValidDispositionWithBinAndSku",
                        InventoryMetricKeys.GET_VALID_DISPOSITION_WITH_BIN_AND_SKU_COUNT.metricKey,
                        InventoryMetricKeys.GET_VALID_DISPOSITION_WITH_BIN_AND_SKU_TIME.metricKey
                    )
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                    VMetrics.stopTimerAndRecord(InventoryMetricKeys.GET_VALID_DISPOSITION_WITH_BIN_AND_SKU_TIME.metricKey)
                }
                .subscribe({
                    // The map is stored before it is posted, so processEnteredDisposition and
                    // submitQuantity can read it once the observer reacts.
                    viewModelData.quantityExpirationMap = it
                    binQuantityExpirationDetailForContainerSkuDispositionLiveData.postValue(
                        LiveDataEvent.newSuccessInstance(
                            it
                        )
                    )
                }, {

                    // The error text is the exception's message when present, and the generic
                    // problem text otherwise.
                    binQuantityExpirationDetailForContainerSkuDispositionLiveData.postValue(
                        LiveDataEvent.newErrorInstance(
                            VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                .withCause(it).withMessage(
                                    it.message ?: stringTranslator.translate(
                                        CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT
                                    )
                                ).build()
                        )
                    )
                })
        )
    }

    /**
     * Records the chosen disposition. submitQuantity then uses it to find the quantity cap in the
     * stored map.
     */
    fun processEnteredDisposition(disposition: String) {
        viewModelData.sourceDisposition = disposition
        selectedDispositionLiveData.postValue(
            LiveDataEvent.newSuccessInstance(
                Pair(disposition, viewModelData.quantity)
            )
        )
        // The epoch is kept for the adjustment request. Expiration is posted only when the map has
        // an entry with an epoch for this disposition. Otherwise nothing is posted, and an earlier
        // value stays until resetExpiration.
        viewModelData.expirationEpoch = viewModelData.quantityExpirationMap?.get(disposition)?.expirationEpoch
        // The epoch is converted to a Long and formatted with DATE_FORMAT for display.
        viewModelData.quantityExpirationMap?.get(disposition)?.expirationEpoch?.let {
            expirationEpochLiveData.postValue(
                LiveDataEvent.newSuccessInstance(
                    DateConverter.convertEpochToDate(it.toLong(), DATE_FORMAT)
                )
            )
        }
    }

    /**
     * Caps the quantity at the disposition's available quantity in the stored map. A missing map,
     * a missing disposition or a null quantity all count as 0.
     */
    fun submitQuantity(newQuantity: Int) {
        val maxAllowedQuantity: Int = viewModelData.quantityExpirationMap
            ?.get(viewModelData.sourceDisposition)?.quantity ?: 0
        // When the cap is 0, the current quantity is posted as the max, it stays unchanged, and
        // nothing goes to enteredQuantityLiveData.
        if (maxAllowedQuantity == 0) {
            maxAllowedQuantityLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData.quantity))
        } else if (newQuantity > maxAllowedQuantity) {
            viewModelData.quantity = maxAllowedQuantity
            maxAllowedQuantityLiveData.postValue(LiveDataEvent.newSuccessInstance(maxAllowedQuantity))
            enteredQuantityLiveData.postValue(
                LiveDataEvent.newErrorInstance(
                    VikretaMobileExceptionBuilderFactory.getBadRequestExceptionBuilder().withMessage(
                        stringTranslator.translate(
                            InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_MAX_QUANTITY_ERROR_MESSAGE,
                            Pair("{number}", maxAllowedQuantity.toString()),
                            Pair("{binId}", viewModelData.sourceBinId!!)
                        )
                    ).build()
                )
            )
        } else {
            // An input at or below the cap is stored as is. For example, input 3 with a cap of 5
            // stores 3.
            viewModelData.quantity = newQuantity
            enteredQuantityLiveData.postValue(LiveDataEvent.newSuccessInstance(newQuantity))
        }
    }

    /**
     * Sets quantity to 0, unlike the 1 used when a new item is scanned or entered.
     */
    fun resetQuantity() {
        viewModelData.quantity = 0
        enteredQuantityLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    /**
     * Clears the epoch held for the request and tells observers to clear the shown date.
     */
    fun resetExpiration() {
        viewModelData.expirationEpoch = null
        expirationEpochLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    /**
     * After this, submitQuantity looks up a null disposition, so it finds no cap until a
     * disposition is chosen again.
     */
    fun resetSourceDisposition() {
        viewModelData.sourceDisposition = null
        selectedDispositionLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    /**
     * Drops the disposition map as well as the bin, because the map's quantities and expirations
     * were fetched for that bin.
     */
    fun resetBin() {
        viewModelData.sourceBinId = null
        viewModelData.quantityExpirationMap = null
        binQuantityExpirationDetailForContainerSkuDispositionLiveData.postValue(LiveDataEvent.newResetInstance())
        enteredBinLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    /**
     * Clears every item identifier and the selected SKU. Quantity, bin and disposition are left as
     * they are.
     */
    fun resetSelectedItemId() {
        viewModelData.selectedSku = null
        viewModelData.itemId = null
        viewModelData.selectedSkuId = null
        viewModelData.scannedItemId = null
        receivedSkuDetailsDetailLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    /**
     * Both branches post to receivedSkuDetailsDetailLiveData with the original exception as cause.
     */
    private fun skuDetailsError(exception: Throwable) {
        when (exception) {
            is VikretaMobileException -> {
                // A VikretaMobileException keeps its own message, when present, and its error
                // code.
                receivedSkuDetailsDetailLiveData.postValue(
                    LiveDataEvent.newErrorInstance(
                        VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                            .withCause(exception).withMessage(
                                exception.message ?: stringTranslator.translate(
                                    CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT
                                )
                            ).withErrorCode(exception.errorCode).build()
                    )
                )
            }
            else -> {
                // Any other failure shows only the generic problem text, with no error code.
                receivedSkuDetailsDetailLiveData.postValue(
                    LiveDataEvent.newErrorInstance(
                        VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                            .withCause(exception).withMessage(
                                stringTranslator.translate(
                                    CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT
                                )
                            ).build()
                    )
                )
            }
        }
    }

    /**
     * Sometimes SDK can return the ASIN/MSKU/Other identifier for the scanned
     * barcode data. So we match that too if the barcode data doesn't
     * matches the sku's channel id.
     */
    private fun compareItemsIdsWithBarcodeData(barCodeData: String?, eSkuDetail: ESkuDetail): Boolean {
        // A null or blank barcode never matches.
        if (barCodeData.isNullOrBlank()) {
            return false
        }

        // Checks the SKU's identifiers one by one and returns true at the first exact,
        // case-sensitive match.
        if (barCodeData == eSkuDetail.channelSku) {
            return true
        }

        if (barCodeData == eSkuDetail.esku) {
            return true
        }

        if (barCodeData == eSkuDetail.asin) {
            return true
        }

        if (barCodeData == eSkuDetail.msku) {
            return true
        }

        if (barCodeData == eSkuDetail.title) {
            return true
        }

        // externalIds counts as a match when any of its entries equals the barcode.
        if (eSkuDetail.externalIds != null && eSkuDetail.externalIds!!.contains(barCodeData)) {
            return true
        }

        // The wSku check is skipped when wSkuDetail is null, because null never equals a non-blank
        // barcode.
        if (barCodeData == eSkuDetail.wSkuDetail?.wSku) {
            return true
        }

        return false
    }

    /**
     * Camera scanner settings built on the view group passed in by initialiseScanner.
     */
    fun getCameraSettings(scannerViewGroup: ViewGroup): ScannerSettings {
        return CameraScannerSettings(scannerViewGroup)
    }
}
