/*
 * Holds the state passed between quick inbound steps in viewModelData and wires each step fragment
 * to it through fragmentLifecycleExecutor: a step is initialised from stored state when its
 * fragment is created, and its completion stream is subscribed while it is live. Results go out as
 * LiveData events that QuickInboundActivity turns into the next fragment. The calls must follow
 * the flow: SKU completion sets skuStateData, which later steps read with !!, and loadBinsForItem
 * must run before the bin step so recommendedBinList is filled. Network calls run on the io
 * scheduler and show progress through the base live data.
 */
package com.amazon.vikreta.inventory.inbound.quickinbound

import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds
import com.amazon.vikreta.inventory.data.shared.BinItemInfo
import com.amazon.vikreta.inventory.data.shared.InventoryDataRepository
import com.amazon.vikreta.inventory.data.shared.SkuInfo
import com.amazon.vikreta.inventory.inbound.bin.BinFragment
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentViewModel
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository
import com.amazon.vikreta.inventory.inbound.data.model.ReceiveAndStoreRequest
import com.amazon.vikreta.inventory.inbound.sku.SkuFragment
import com.amazon.vikreta.inventory.inbound.sku.SkuStateData
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.data.model.common.ActionResult
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.livedata.SingleLiveEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.dimension.DimensionFragment
import com.amazon.vikreta.widgets.dimension.data.DimensionFragmentStateData
import com.amazon.vikreta.widgets.expiry.ExpiryFragment
import com.amazon.vikreta.widgets.expiry.data.ExpiryFragmentStateData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Drives quick inbound: hands the SKU step's result to the dimension, expiry and bin steps, and
 * ends the flow by receiving the item into the chosen bin.
 */
class QuickInboundViewModel(
    private val fragmentLifecycleExecutor: FragmentLifecycleExecutor,
    private val inventoryDataRepository: InventoryDataRepository,
    private val inboundDataRepository: InboundDataRepository,
    private val stringTranslator: StringTranslator
) : BaseViewModel<QuickInboundStateData>() {

    val skuFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<SkuStateData>> = SingleLiveEvent()
    val editDimensionLinkClickedSingleLiveEvent: MutableLiveData<LiveDataEvent<SkuStateData>> = SingleLiveEvent()
    val dimensionFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<DimensionFragmentStateData>> = SingleLiveEvent()
    val expiryFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<ExpiryFragmentStateData>> = SingleLiveEvent()
    val binListLoadedSingleLiveEvent: MutableLiveData<LiveDataEvent<List<BinItemInfo>>> = SingleLiveEvent()
    val receiveAndStoreCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<String>> = SingleLiveEvent()

    /**
     * The SKU step starts from the state kept here, and while it is live its completion and its
     * dimension edits are handed on.
     */
    fun performSkuFragmentTransaction(skuFragment: SkuFragment) {
        // On a first visit skuStateData is still null, so the SKU step starts empty.
        fragmentLifecycleExecutor.consumeWhenFragmentIsCreated(skuFragment) {
            it.viewModel.init(viewModelData.skuStateData)
        }
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(skuFragment) { fragment ->
            CompositeDisposable(
                fragment.viewModel.viewDataOnCompletionObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        viewModelData.skuStateData = it
                        // A new SKU result clears any expiry from an earlier pass, so a date
                        // chosen for one item is not sent with another.
                        viewModelData.expiryDateEpoch = null
                        skuFragmentCompletedSingleLiveEvent.postValue(LiveDataEvent.newSuccessInstance(it))
                    }, {
                        VLog.e("Failed to publish skuFragmentCompleted SingleLive event", null, it)
                        skuFragmentCompletedSingleLiveEvent.postValue(LiveDataEvent.newErrorInstance(
                            VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder().withCause(it).build()))
                    }),
                fragment.viewModel.editDimensionLinkClickedObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The partly filled SKU state is stored first, because
                        // performDimensionFragmentTransaction reads it with !!.
                        viewModelData.skuStateData = it
                        editDimensionLinkClickedSingleLiveEvent.postValue(LiveDataEvent.newSuccessInstance(it))
                    }, {
                        // No error event is posted here, so a failure in this stream is only
                        // logged.
                        VLog.e("Failed to publish editDimensionLinkClicked SingleLive event", null, it)
                    })
            )
        }
    }

    /**
     * The dimension step edits the selected item with the warehouse's units and the SKU step's
     * check flags.
     */
    fun performDimensionFragmentTransaction(dimensionFragment: DimensionFragment) {
        // Throws if the SKU step has not stored its state yet.
        val skuStateData = viewModelData.skuStateData!!
        fragmentLifecycleExecutor.consumeWhenFragmentIsCreated(dimensionFragment) {
            // Both check flags default to true when the SKU step left them null, and the unit
            // preference is null when the warehouse store holds none.
            it.viewModel.init(
                DimensionFragmentStateData(
                    skuStateData.selectedSku,
                    getActivityDataStore().getWarehousePageStore()?.warehouseDetails?.dimensionUnitDisplayPreferences,
                    skuStateData.isHardCheckEnabled ?: true,
                    skuStateData.isSoftCheckEnabled ?: true
                )
            )
        }
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(dimensionFragment) { fragment ->
            fragment.viewModel.viewDataOnCompletionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dimensionFragmentCompletedSingleLiveEvent.postValue(LiveDataEvent.newSuccessInstance(it))
                }, {
                    VMetrics.addCounter("performDimensionFragmentTransaction", InventoryMetricKeys.DIMENSION_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey)
                    VLog.e("Failed to publish dimensionFragmentCompleted SingleLive event", null, it)
                    dimensionFragmentCompletedSingleLiveEvent.postValue(LiveDataEvent.newErrorInstance(
                        VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder().withCause(it).build()))
                })
        }
    }

    /**
     * Back on the SKU step, the item is selected again with its updated dimensions, so the step
     * goes on from where the dimension edit left it.
     */
    fun resumeSkuFragmentWithDimensions(skuFragment: SkuFragment, dimensionFragmentStateData: DimensionFragmentStateData) {
        viewModelData.skuStateData?.let {
            // Only selectedSku is replaced; quantity, disposition and the other SKU fields stay as
            // the SKU step set them. With no stored state nothing happens.
            it.selectedSku = dimensionFragmentStateData.eSkuDetail
            skuFragment.viewModel.init(it)
        }
    }

    /**
     * An expirable item that is not marked unsellable goes through the expiry step.
     */
    fun isExpiryStepRequired(): Boolean {
        val skuStateData = viewModelData.skuStateData
        // For example, expirable true with isExpirable null gives false, so a missing flag skips
        // the step.
        return skuStateData?.selectedSku?.expirable == true && skuStateData.isExpirable == true
    }

    fun performExpiryFragmentTransaction(expiryFragment: ExpiryFragment) {
        // Both !! throw if no item has been selected; the activity calls this only after
        // isExpiryStepRequired returned true.
        val skuStateData = viewModelData.skuStateData!!
        val eSkuDetail = skuStateData.selectedSku!!
        fragmentLifecycleExecutor.consumeWhenFragmentIsCreated(expiryFragment) {
            // isExpirable is fixed to true since only expirable items reach this step; the item's
            // pad and shelf-life days and the SKU quantity go along.
            it.viewModel.init(
                ExpiryFragmentStateData(
                    isExpirable = true,
                    padDays = eSkuDetail.amazonPadTimeInDays,
                    shelfLifeDays = eSkuDetail.shelfLifeInDays,
                    eskuDetail = eSkuDetail
                ),
                skuStateData.quantity
            )
        }
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(expiryFragment) { fragment ->
            fragment.viewModel.viewDataOnCompletionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stored for receiveAndStore; it stays null when the expiry step is skipped.
                    viewModelData.expiryDateEpoch = it.expiryDateEpoch
                    expiryFragmentCompletedSingleLiveEvent.postValue(LiveDataEvent.newSuccessInstance(it))
                }, {
                    VMetrics.addCounter("performExpiryFragmentTransaction", InventoryMetricKeys.EXPIRY_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey)
                    VLog.e("Failed to publish expiryFragmentCompleted SingleLive event", null, it)
                    expiryFragmentCompletedSingleLiveEvent.postValue(LiveDataEvent.newErrorInstance(
                        VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder().withCause(it).build()))
                })
        }
    }

    /**
     * Loads the bins that already hold the item, to recommend them in the bin step.
     */
    fun loadBinsForItem() {
        // Throws unless the SKU step selected an item; a missing wSkuDetail passes a null wSku to
        // the lookup.
        val eSkuDetail = viewModelData.skuStateData!!.selectedSku!!
        compositeDisposable.add(
            inventoryDataRepository.getBinsForItem(eSkuDetail.esku, eSkuDetail.wSkuDetail?.wSku)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { postBaseLiveData(BaseStatusResponse.showProgressBar()) }
                .doAfterTerminate { postBaseLiveData(BaseStatusResponse.hideProgressBar()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Stored so performBinFragmentTransaction can hand the list to the bin step.
                    viewModelData.recommendedBinList = it
                    binListLoadedSingleLiveEvent.postValue(LiveDataEvent.newSuccessInstance(it))
                }, {
                    VMetrics.addCounter("loadBinsForItem", InventoryMetricKeys.BIN_LIST_SKU_INFO_LOAD_ERROR_COUNT.metricKey)
                    VLog.e("Failed to load the bins of the item", eSkuDetail.esku, it)
                    binListLoadedSingleLiveEvent.postValue(LiveDataEvent.newErrorInstance(
                        VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder().withCause(it)
                            .withMessage(it.message ?: stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_STOW_FAILURE_MESSAGE))
                            .build()))
                })
        )
    }

    /**
     * The bin step starts with the recommended bins and the item, and its completion receives the
     * item into the chosen bin.
     */
    fun performBinFragmentTransaction(binFragment: BinFragment) {
        val skuStateData = viewModelData.skuStateData!!
        val eSkuDetail = skuStateData.selectedSku!!
        fragmentLifecycleExecutor.consumeWhenFragmentIsCreated(binFragment) {
            it.viewModel.init(
                viewModelData.recommendedBinList,
                SkuInfo(eSkuDetail.esku, eSkuDetail.msku, eSkuDetail.imageUrl, eSkuDetail.title,
                    eSkuDetail.channelSku, eSkuDetail.asin, skuStateData.quantity)
            )
        }
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(binFragment) { fragment ->
            fragment.viewModel.viewDataOnCompletionObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // binId is asserted non-null, and the fragment's own view model goes along so
                    // the result can be sent back to it.
                    receiveAndStore(it.binId!!, fragment.viewModel)
                }, {
                    VMetrics.addCounter("performBinFragmentTransaction", InventoryMetricKeys.BIN_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey)
                    VLog.e("Failed to publish binFragmentCompleted event", null, it)
                })
        }
    }

    /**
     * Receives the SKU step's quantity, disposition and MRP, with the expiry step's date, into the
     * bin. The result goes to the bin step, and a success also ends the flow.
     */
    fun receiveAndStore(binId: String, binFragmentViewModel: BinFragmentViewModel) {
        val skuStateData = viewModelData.skuStateData!!
        // itemId is taken once so the request and the success message name the same item.
        val itemId = skuStateData.selectedSku!!.itemId()
        val request = ReceiveAndStoreRequest(
            itemId = itemId,
            quantity = skuStateData.quantity,
            disposition = skuStateData.disposition!!,
            containerId = binId,
            expirationEpoch = viewModelData.expiryDateEpoch,
            mrpValue = skuStateData.enteredMrp,
            previousMrpValue = skuStateData.previousEnteredMrp,
            mrpVerificationCurrentState = skuStateData.currentMrpValidationStep,
            dicapState = skuStateData.dicapState
        )
        VLog.i("receive and store request", request)
        compositeDisposable.add(
            inboundDataRepository.receiveAndStore(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { postBaseLiveData(BaseStatusResponse.showProgressBar()) }
                .doOnTerminate { postBaseLiveData(BaseStatusResponse.hideProgressBar()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Counts units, not calls: a quantity of 5 adds 5.0.
                    VMetrics.addCounter("receiveAndStore", InventoryMetricKeys.INBOUNDED_QUANTITY_COUNT.metricKey, skuStateData.quantity.toDouble())
                    val message = stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_STOW_SUCCESS_MESSAGE,
                        "{itemId}" to itemId, "{binId}" to binId)
                    // The same message goes to the bin step and, through the event, to the success
                    // toast of the fresh activity.
                    binFragmentViewModel.setResult(ActionResult(true, message))
                    receiveAndStoreCompletedSingleLiveEvent.postValue(LiveDataEvent.newSuccessInstance(message))
                }, {
                    VMetrics.addCounter("receiveAndStore", InventoryMetricKeys.RECEIVE_AND_STOW_ERROR_COUNT.metricKey)
                    VLog.e("receiveAndStore error", request, it)
                    // On failure only the bin step hears, which re-enables its button; the
                    // activity gets no event, so the flow stays on the bin step.
                    binFragmentViewModel.setResult(ActionResult(false, it.message
                        ?: stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_INBOUND_STOW_FAILURE_MESSAGE)))
                })
        )
    }
}
