/*
 * Runs the SKU step of an inbound flow: it turns scanned or typed item ids into a chosen product,
 * a quantity, a sell-state and an optional MRP entry. Scanner barcodes either start a lookup or
 * add to the quantity. loadEskusForScannedId first stores the dimension check flags and then posts
 * the candidate list; getItemDetails resolves one candidate, and skuDetailsSuccess then loads MRP
 * values if needed and either asks the UI to update dimensions or updates them silently before
 * posting success. All state lives in the shared viewModelData, results go out as LiveDataEvent
 * success, error or reset values, and every Rx subscription is held in compositeDisposable.
 */
package com.amazon.vikreta.inventory.inbound.sku

import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.devices.scanner.ScannerRepository
import com.amazon.vikreta.devices.scanner.ScannerSettings
import com.amazon.vikreta.devices.scanner.ScannerState
import com.amazon.vikreta.devices.scanner.camera.CameraScannerSettings
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds
import com.amazon.vikreta.inventory.data.shared.InventoryDataRepository
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository
import com.amazon.vikreta.inventory.scanner.InventoryScannerId
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.data.model.product.Currency
import com.amazon.vikreta.mobilecore.data.model.product.Dimension
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.dimension.DimensionFragmentViewModelManager
import com.amazon.vikreta.widgets.dimension.MLDimensionRecommendationManager
import com.amazon.vikreta.widgets.dimension.data.DimensionType
import com.amazon.vikreta.widgets.dimension.data.EditableDimension
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository
import com.amazon.vikreta.widgets.dimension.repo.data.UpdateDimensionModel
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.StringReader
import java.text.DecimalFormat

/**
 * ViewModel for handling the SKU and dimensions Fragment.
 */
class SkuFragmentViewModel(
    private val inboundDataRepository: InboundDataRepository,
    private val inventoryDataRepository: InventoryDataRepository,
    private val scannerRepository: ScannerRepository,
    private val dimensionUpdateRepository: DimensionUpdateRepository,
    private val dimensionFragmentViewModelManager: DimensionFragmentViewModelManager,
    private val mLDimensionRecommendationManager: MLDimensionRecommendationManager,
    private val stringTranslator: StringTranslator
) : BaseViewModel<SkuStateData>() {
    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 249.00 becomes "249", 120.50
     * becomes "120.5" and 120.456 becomes "120.46".
     */
    private val removeTrailingZerosFormat = DecimalFormat("#.##")

    val itemIdScannedLiveData = MutableLiveData<LiveDataEvent<String>>()
    /**
     * Carries the running quantity after each matching repeat scan, or an error when the scanned
     * id belongs to another item.
     */
    val itemIdForQuantityScannedLiveData = MutableLiveData<LiveDataEvent<Int>>()
    val receivedSkuDetailsDetailLiveData = MutableLiveData<LiveDataEvent<SkuStateData>>()
    val enteredQuantityLiveData = MutableLiveData<LiveDataEvent<Int>>()
    val submittedSkuIdLiveData = MutableLiveData<LiveDataEvent<String>>()
    val enteredSkuIdLiveData = MutableLiveData<LiveDataEvent<String>>()
    val markUnsellableLiveData = MutableLiveData<LiveDataEvent<Boolean>>()
    /**
     * Its payload is always null; the event only signals that the dimensions must be edited before
     * the flow can go on.
     */
    var forceDimensionUpdateLiveData = MutableLiveData<LiveDataEvent<*>>()
    /**
     * A PublishSubject does not replay, so only subscribers that are attached at the moment of the
     * click receive the state.
     */
    val editDimensionLinkClickedObservable: PublishSubject<SkuStateData> = PublishSubject.create()
    val multiESkuSelectLiveData = MutableLiveData<LiveDataEvent<List<ESkuDetail>>>()
    /**
     * These three events carry no payload and only signal that the MRP list was loaded, that the
     * MRP was saved, or that it was submitted.
     */
    val getMrpsLiveData = MutableLiveData<LiveDataEvent<Void>>()
    val saveMrpLiveData = MutableLiveData<LiveDataEvent<Void>>()
    val mrpSubmittedLiveData = MutableLiveData<LiveDataEvent<Void>>()


    /**
     * Restores saved state. If that state already holds a selected SKU, it runs skuDetailsSuccess
     * again, so the MRP fetch and the dimension decision are redone and the success events are
     * posted again. A null argument does nothing.
     */
    fun init(eSkuStateData: SkuStateData?) {
        eSkuStateData?.run {
            viewModelData.updateValues(this)
            selectedSku?.let { skuDetailsSuccess(it) }
        }
    }

    fun initializeScanner(scannerViewGroup: ViewGroup) {
        // The scanner must be set up under SKU_SCANNER_ID before its state is switched on and
        // before its barcode stream is subscribed.
        scannerRepository.setupScanner(InventoryScannerId.SKU_SCANNER_ID, getCameraSettings(scannerViewGroup))
        startScanning()
        compositeDisposable.add(
            scannerRepository.getScannedBarcodeObservable(InventoryScannerId.SKU_SCANNER_ID)
                .doOnSubscribe {
                    // The timer starts when the barcode stream is subscribed and is recorded when
                    // the stream terminates, so it measures the whole life of the scan
                    // subscription.
                    VMetrics.startTimerAndAddCounter(
                        "initializeScanner",
                        InventoryMetricKeys.SCAN_SKU_COUNT.metricKey,
                        InventoryMetricKeys.SCAN_SKU_TIME.metricKey
                    )
                }
                .doAfterTerminate { VMetrics.stopTimerAndRecord(InventoryMetricKeys.SCAN_SKU_TIME.metricKey) }
                .subscribe(
                    { barCode ->
                        if (viewModelData.selectedSkuId.isNullOrBlank()) {
                            // With no SKU selected yet, the scanner is paused so that one barcode
                            // starts one lookup, and the quantity starts again at 1.
                            stopScanning()
                            viewModelData.quantity = 1
                            itemIdScannedLiveData.postValue(LiveDataEvent.newSuccessInstance(barCode.data))
                        } else if (compareItemsIdsWithBarcodeData(barCode.data, viewModelData.selectedSku!!)) {
                            viewModelData.quantity += 1
                            itemIdForQuantityScannedLiveData.postValue(
                                LiveDataEvent.newSuccessInstance(
                                    viewModelData.quantity
                                )
                            )
                        } else {
                            // A barcode that does not match the selected SKU is reported as a
                            // bad-request error, and the quantity is left unchanged.
                            itemIdForQuantityScannedLiveData.postValue(
                                LiveDataEvent.newErrorInstance(
                                    VikretaMobileExceptionBuilderFactory.getBadRequestExceptionBuilder()
                                        .withErrorCode(SkuErrorCode.QUANTITY_SCAN_DIFFERENT_ID_SCANNED_ERROR_CODE)
                                        .withMessage(stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_DIFFERENT_ID_SCANNED_ERROR_MESSAGE))
                                        .build()
                                )
                            )
                        }
                    },
                    { exception ->
                        VMetrics.addCounter("initializeScanner", InventoryMetricKeys.SCAN_SKU_ERROR_COUNT.metricKey)
                        // On a stream error the scanner is switched back on, and the failure is
                        // posted on the item-id event as a server error.
                        startScanning()
                        itemIdScannedLiveData.postValue(
                            LiveDataEvent.newErrorInstance(
                                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                    .withCause(exception)
                                    .withMessage("Failed to scan ItemId").build()
                            )
                        )
                    })
        )
    }

    fun startScanning() {
        scannerRepository.setScannerState(InventoryScannerId.SKU_SCANNER_ID, ScannerState.ON)
    }

    fun stopScanning() {
        scannerRepository.setScannerState(InventoryScannerId.SKU_SCANNER_ID, ScannerState.OFF)
    }

    fun loadEskusForScannedId(itemId: String) {
        // The quantity is reset only when no SKU is selected, so a lookup made during counting
        // keeps the running count.
        if (viewModelData.selectedSkuId.isNullOrBlank()) {
            viewModelData.quantity = 1
        }
        // compareItemsIdsWithBarcodeData matches against this stored id, and the submitted-SKU
        // event later posts it.
        viewModelData.scannedItemId = itemId
        enteredSkuIdLiveData.postValue(LiveDataEvent.newSuccessInstance(itemId))

        // The check flags are fetched and stored before the product-details request, because
        // skuDetailsSuccess later reads both flags as non-null.
        compositeDisposable.add(dimensionUpdateRepository.getDimensionCheckFlags()
            .flatMap { dimensionCheckFlag ->
                updateDimensionCheckFlags(dimensionCheckFlag)
                inboundDataRepository.getProductDetails(itemId)
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The progress bar is shown at subscription and hidden at termination, whether the
                // request succeeds or fails.
                postBaseLiveData(BaseStatusResponse.showProgressBar())
                VMetrics.startTimerAndAddCounter(
                    "loadEskusForScannedId",
                    InventoryMetricKeys.LOAD_ESKUS_FOR_SCANNED_ID_COUNT.metricKey,
                    InventoryMetricKeys.LOAD_ESKUS_FOR_SCANNED_ID_TIME.metricKey
                )
            }
            .doAfterTerminate {
                postBaseLiveData(BaseStatusResponse.hideProgressBar())
                VMetrics.stopTimerAndRecord(InventoryMetricKeys.LOAD_ESKUS_FOR_SCANNED_ID_TIME.metricKey)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { eSkuDetailResponse ->
                    startScanning()
                    // Posts every candidate entry for the scanned id; getItemDetails takes one
                    // such entry to continue.
                    this.multiESkuSelectLiveData.postValue(
                        LiveDataEvent.newSuccessInstance(
                            eSkuDetailResponse.eskuDetailList
                        )
                    )
                },
                { error ->
                    startScanning()
                    // Both paths switch the scanner back on first, so scanning can resume whether
                    // or not the lookup worked.
                    skuDetailsError(error, itemId)
                })
        )
    }

    /**
     * Fetches full details by the entry's esku. On success it takes the same path as a restored
     * selection, through skuDetailsSuccess; on failure it reports the entry's msku.
     */
    fun getItemDetails(eSkuDetail: ESkuDetail) {
        compositeDisposable.add(
            inboundDataRepository.getLarderItemIdDetails(eSkuDetail.esku, true)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { skuDetails ->
                        startScanning()
                        skuDetailsSuccess(skuDetails)
                    },
                    { error ->
                        startScanning()
                        skuDetailsError(error, eSkuDetail.msku)
                    })
        )
    }

    fun validateAndSaveMrp() {
        // Requires selectedSkuId and the entered MRP value and unit to be non-null. It sends the
        // current validation step together with the value saved earlier by
        // setPreviousEnteredMrpValue.
        compositeDisposable.add(inboundDataRepository.saveMrpAfterValidation(viewModelData.selectedSkuId!!, viewModelData.currentMrpValidationStep, viewModelData.enteredMrp?.value!!, viewModelData.enteredMrp?.unit!!, viewModelData.selectedSku?.productDimensions?.encryptedMerchantId,viewModelData.previousEnteredMrp?.value)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                postBaseLiveData(BaseStatusResponse.showProgressBar())
            }
            .doAfterTerminate {
                postBaseLiveData(BaseStatusResponse.hideProgressBar())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mrpInboundResponse ->
                    viewModelData.isMrpValid = mrpInboundResponse.isMrpEligible!!
                    // The dicap state is stored by its enum name, or as null when the response has
                    // none.
                    viewModelData.dicapState = mrpInboundResponse.dicapState?.name
                    // Posted only after isMrpValid and dicapState are updated, so observers read
                    // the new values.
                    saveMrpLiveData.postValue(LiveDataEvent.newSuccessInstance(null))
                },
                { error ->
                    startScanning()
                    skuDetailsError(error, viewModelData.selectedSkuId!!)
                })
        )
    }

    fun setPreviousEnteredMrpValue() {
        // Keeps the current entry so that the next validateAndSaveMrp call can send it as the
        // previous value.
        viewModelData.previousEnteredMrp = viewModelData.enteredMrp
    }

    fun isMrpValidatedAndSaved(): Boolean {
        return viewModelData.isMrpValidatedAndSaved
    }

    fun setIsMrpValidatedAndSaved(isMrpValidatedAndSaved: Boolean) {
        viewModelData.isMrpValidatedAndSaved = isMrpValidatedAndSaved

        // Only true posts the submitted event; false just clears the stored flag.
        if(isMrpValidatedAndSaved) {
            mrpSubmittedLiveData.postValue(LiveDataEvent.newSuccessInstance(null))
        }
    }

    fun isMrpInputRequired(): Boolean {
        // MRP input is required only when the selected SKU reports hasMRP as true, the
        // provenance-at-stow flag is on and the pre-inbound invoice upload flag is off; with no
        // SKU selected it is false.
        return viewModelData.selectedSku?.hasMRP == true &&
                getFeatureFlag(FeatureFlagKey.ENABLE_MRP_PROVENENCE_AT_STOW) &&
                !getFeatureFlag(FeatureFlagKey.ENABLE_PRE_INBOUND_INVOICE_UPLOAD)
    }

    fun getProductMrpValues(): ArrayList<String> {
        return viewModelData.productMrpValues
    }

    fun isMultiMrp(): Boolean {
        // True when more than one formatted MRP value was loaded for the item.
        return viewModelData.productMrpValues.size > 1
    }

    fun isMrpValid(): Boolean {
        return viewModelData.isMrpValid
    }

    fun getCurrentMrpValidationStep(): String? {
        return viewModelData.currentMrpValidationStep
    }

    fun setCurrentMrpValidationStep(mrpValidationStep: String) {
        viewModelData.currentMrpValidationStep = mrpValidationStep
    }

    fun getEnteredMrp() = viewModelData.enteredMrp?.value

    fun processEnteredMrpValue(enteredMrpValue: String?) {
        // Text that is null or not numeric becomes a null value, which is still wrapped in a
        // Currency with the translated unit.
        setEnteredMrp(enteredMrpValue?.toDoubleOrNull())
    }


    /**
     * Unlike setQuantity, this also posts the quantity to observers.
     */
    fun submitQuantity(quantity: Int) {
        setQuantity(quantity)
        enteredQuantityLiveData.postValue(LiveDataEvent.newSuccessInstance(quantity))
    }

    fun setQuantity(quantity: Int) {
        viewModelData.quantity = quantity
    }

    fun setDisposition(isChecked: Boolean) {
        // Checked means unsellable: the disposition becomes BAD and the item is not treated as
        // expirable. Unchecked means GOOD and expirable.
        if(isChecked) {
            viewModelData.disposition = "BAD"
            viewModelData.isExpirable = false
        } else {
            viewModelData.disposition = "GOOD"
            viewModelData.isExpirable = true
        }

        markUnsellableLiveData.postValue(LiveDataEvent.newSuccessInstance(isChecked))
    }

    fun resetSelectedItemId() {
        // The selected SKU, its id and the scanned id are cleared together, so the next scan
        // starts a fresh lookup instead of adding to the quantity.
        viewModelData.selectedSku = null
        viewModelData.selectedSkuId = null
        viewModelData.scannedItemId = null
        receivedSkuDetailsDetailLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    fun resetQuantity() {
        // After this reset, a scan with no SKU selected sets the quantity back to 1.
        viewModelData.quantity = 0
        enteredQuantityLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    fun resetMrpValues() {
        viewModelData.enteredMrp = null
        viewModelData.previousEnteredMrp = null
        viewModelData.productMrpValues = ArrayList()
        // The validation step goes back to INITIAL_VERIFICATION, and all three MRP events are
        // reset so that observers drop the old results.
        viewModelData.currentMrpValidationStep = "INITIAL_VERIFICATION"
        viewModelData.isMrpValid = false
        viewModelData.dicapState = null
        viewModelData.isMrpValidatedAndSaved = false
        getMrpsLiveData.postValue(LiveDataEvent.newResetInstance())
        saveMrpLiveData.postValue(LiveDataEvent.newResetInstance())
        mrpSubmittedLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    fun resetDisposition() {
        viewModelData.disposition = "GOOD"
        markUnsellableLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    fun resetEnteredSkuIdLiveData() {
        enteredSkuIdLiveData.postValue(LiveDataEvent.newResetInstance())
    }

    fun onEditDimensionLinkClicked() {
        VMetrics.addCounter("onEditDimensionLinkClicked", InventoryMetricKeys.EDIT_DIMENSION_LINK_CLICKED_COUNT.metricKey)
        // Emits the live viewModelData object itself, not a copy.
        editDimensionLinkClickedObservable.onNext(viewModelData)
    }

    private fun getMrpValues(esku: String) {

        // The list is cleared before the request, so stale values from an earlier item are gone
        // while the new ones load.
        viewModelData.productMrpValues.clear()

        compositeDisposable.add(
            inventoryDataRepository.getMrpsForItem(esku)
            .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ productMrpList ->
                    productMrpList.forEach {
                        // Each returned value is stored as formatted text, not as a number.
                        viewModelData.productMrpValues.add(removeTrailingZerosFormat.format(it))
                    }
                    // The signal is posted only after the whole list has been filled.
                    getMrpsLiveData.postValue(LiveDataEvent.newSuccessInstance(null))
                },
                { error ->
                    startScanning()
                    skuDetailsError(error, viewModelData.selectedSkuId!!)
                })
        )

    }

    // Private functions

    private fun updateDimensionCheckFlags(dimensionCheckFlags: Map<String, Boolean>) {
        // A missing key counts as enabled. For example, {"HARD_CHECK": false} turns the hard check
        // off and leaves the soft check on.
        viewModelData.isHardCheckEnabled = dimensionCheckFlags["HARD_CHECK"] ?: true
        viewModelData.isSoftCheckEnabled = dimensionCheckFlags["SOFT_CHECK"] ?: true
    }

    private fun skuDetailsSuccess(eSkuDetail: ESkuDetail) {
        // The feature flags come from the activity data store; when that store is null, null is
        // passed to the manager.
        val mlFeatureFlag = mLDimensionRecommendationManager.isMLFeatureEnabled(activityDataStore?.accessPageStore?.featureFlags)
        // The selection must be set first, because isMrpInputRequired and getMrpValues read it.
        viewModelData.selectedSkuId = eSkuDetail.esku
        viewModelData.selectedSku = eSkuDetail
        if(isMrpInputRequired()) {
            getMrpValues(viewModelData.selectedSkuId!!)
        }
        // When an update is required, the UI is asked to edit the dimensions and no success event
        // is posted here; otherwise the silent path posts it.
        if (dimensionFragmentViewModelManager.isUpdateRequired(eSkuDetail, viewModelData.isSoftCheckEnabled!!, viewModelData.isHardCheckEnabled!!, mlFeatureFlag)) {
            forceDimensionUpdateLiveData.postValue(LiveDataEvent.newSuccessInstance(null))
        } else {
            performSilentUpdateAndProceed(eSkuDetail, mlFeatureFlag)
        }
    }

    private fun skuDetailsError(exception: Throwable, itemId: String) {
        VMetrics.addCounter("skuDetailsError", InventoryMetricKeys.SKU_DETAILS_ERROR_COUNT.metricKey)
        // A server exception's message is parsed as a JSON array of eligibility codes. Any
        // RuntimeException raised while doing so, such as a Gson parse failure or a null message,
        // falls back to posting the original exception.
        if (exception is VikretaMobileException) {
            try {
                val errorMessageFromServer = exception.message
                val exceptionMessage = getFbaEligibilityErrors(errorMessageFromServer!!)
                receivedSkuDetailsDetailLiveData.postValue(
                    LiveDataEvent.newErrorInstance(
                        VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                            .withCause(exception)
                            .withMessage(exceptionMessage)
                            .withErrorCode(exception.errorCode)
                            .build()
                    )
                )
            } catch (e: RuntimeException) {
                receivedSkuDetailsDetailLiveData.postValue(
                    LiveDataEvent.newErrorInstance(
                        exception
                    )
                )
            }
        } else {
            // Any other throwable is reported with the generic translated problem text.
            receivedSkuDetailsDetailLiveData.postValue(
                LiveDataEvent.newErrorInstance(
                    VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                        .withCause(exception)
                        .withMessage(stringTranslator.translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT))
                        .build()
                )
            )
        }
    }

    private fun compareItemsIdsWithBarcodeData(barCodeData: String?, eSkuDetail: ESkuDetail): Boolean {
        // A null or blank barcode never matches.
        if (barCodeData.isNullOrBlank()) {
            return false
        }
        var result = false
        // This is a valid barCodeData after scanning an item Id
        if (barCodeData == viewModelData.scannedItemId) {
            result = true
        } else if (barCodeData == eSkuDetail.channelSku
            || barCodeData == eSkuDetail.esku
            || barCodeData == eSkuDetail.asin
            || barCodeData == eSkuDetail.msku
            || barCodeData == eSkuDetail.title
            || eSkuDetail.externalIds?.contains(barCodeData) == true
            || barCodeData == eSkuDetail.wSkuDetail?.wSku
        ) {
            result = true
        }
        return result
    }

    private fun getFbaEligibilityErrors(errorMessageFromServer: String): String {
        // Gson reads the message as a list; input that is not a JSON array throws a
        // RuntimeException, which skuDetailsError catches.
        val errors = Gson().fromJson(StringReader(errorMessageFromServer), ArrayList::class.java)
        return if (!errors.isEmpty()) {
            try {
                // The first code is appended to the prefix to form an enum name: a code "X" is
                // looked up as the prefix followed by "X". Only the first code in the list is
                // translated.
                stringTranslator.translate(InventoryStringTranslatorIds.valueOf(FBA_ELIGIBILITY_ERROR_TRANSLATION_PREFIX + errors[0]))
            } catch (ex: IllegalArgumentException) {
                // An unknown name makes valueOf throw IllegalArgumentException, so the code is
                // counted and logged and the generic problem text is shown instead.
                VMetrics.addCounter("getFbaEligibilityErrors", InventoryMetricKeys.UNKNOWN_FBA_ELIGIBILITY_ERROR_COUNT.metricKey)
                VLog.e("Unknown fba eligibility error: " + errors[0])
                stringTranslator.translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT)
            } as String
        } else errorMessageFromServer
    }

    /**
     * Perform a API call to update dimensions if dimension data has any changes and then proceed.
     */
    private fun performSilentUpdateAndProceed(eSkuDetail: ESkuDetail, mlFeatureFlag: Boolean) {
        // The map may hold any subset of the dimensions, and a missing entry keeps the SKU's
        // current value. For example, a map with only WEIGHT replaces just the weight, and BREADTH
        // fills the width.
        val recommendedDimension: Map<DimensionType, Dimension> = mLDimensionRecommendationManager.buildAccurateRecommendedDimensionDataForUpdate(mlFeatureFlag, eSkuDetail.productDimensions)
        // An empty map means there is nothing to update, so no request is made and success is
        // posted at once.
        if (!recommendedDimension.isEmpty()) {
            val updatedEskuDetail = eSkuDetail.copy(
                length = recommendedDimension[DimensionType.LENGTH] ?: eSkuDetail.length,
                width = recommendedDimension[DimensionType.BREADTH] ?: eSkuDetail.width,
                height = recommendedDimension[DimensionType.HEIGHT] ?: eSkuDetail.height,
                weight = recommendedDimension[DimensionType.WEIGHT] ?: eSkuDetail.weight
            )
            compositeDisposable.add(
                getUpdateDimensionCompletable(updatedEskuDetail)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe {
                        // The scanner is off while the update runs and is switched back on when
                        // the update terminates.
                        stopScanning()
                        postBaseLiveData(BaseStatusResponse.showProgressBar())
                    }
                    .doAfterTerminate {
                        postBaseLiveData(BaseStatusResponse.hideProgressBar())
                        startScanning()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The selection is replaced by the updated copy only after the server
                            // accepts it, and it is replaced before the success events are posted.
                            viewModelData.selectedSku = updatedEskuDetail
                            receivedSkuDetailsDetailLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData))
                            submittedSkuIdLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData.scannedItemId))
                        },
                        { error ->
                            skuDetailsError(error, eSkuDetail.msku)
                            // On failure no success event is posted; the error goes out through
                            // skuDetailsError and is also logged and counted.
                            VLog.e("Silent Dimension Update failed", null, error)
                            VMetrics.addCounter("performSilentUpdateAndProceed", InventoryMetricKeys.SILENT_DIMENSION_UPDATE_ERROR_COUNT.metricKey)
                        })
            )
        } else {
            receivedSkuDetailsDetailLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData))
            submittedSkuIdLiveData.postValue(LiveDataEvent.newSuccessInstance(viewModelData.scannedItemId))

        }
    }

    /**
     * Wraps each of the four dimensions in an EditableDimension and keys the request by the SKU's
     * itemId().
     */
    private fun getUpdateDimensionCompletable(eSkuDetail: ESkuDetail): Completable {
        return dimensionUpdateRepository.updateDimension(
            UpdateDimensionModel(
                EditableDimension(eSkuDetail.length),
                EditableDimension(eSkuDetail.width),
                EditableDimension(eSkuDetail.height),
                EditableDimension(eSkuDetail.weight),
                eSkuDetail.itemId()
            )
        )
    }

    private fun setEnteredMrp(enteredValue: Double?) {
        // The unit is always the translated MRP unit, whatever value was entered.
        viewModelData.enteredMrp = Currency(enteredValue, stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_MRP_UNIT))
    }

    fun getCameraSettings(scannerViewGroup: ViewGroup): ScannerSettings {
        // Builds camera scanner settings that are bound to the given view group.
        return CameraScannerSettings(scannerViewGroup)
    }

    companion object {
        /**
         * The first eligibility code is joined to this prefix to form an
         * InventoryStringTranslatorIds name.
         */
        private const val FBA_ELIGIBILITY_ERROR_TRANSLATION_PREFIX = "VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_"
    }
}
