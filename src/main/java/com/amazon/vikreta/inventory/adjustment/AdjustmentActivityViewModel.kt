/*
 * Coordinates an inventory adjustment across a remove step and a submit step, keeping the shared
 * AdjustmentStateData in viewModelData. When the remove fragment's view model emits its completion
 * data, that data is copied into viewModelData as a REMOVE adjustment and then relayed to
 * observers. getWskuForItem looks up a wsku, which the screen can store with setWskuInStateData.
 * adjustInventory then builds a request from viewModelData and submits it on the io scheduler.
 * copyDataToActivityViewModel must run before adjustInventory, and each async result reaches
 * observers as a LiveDataEvent success or error.
 */
package com.amazon.vikreta.inventory.adjustment

import androidx.lifecycle.MutableLiveData

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.inventory.InventoryMetricKeys
import com.amazon.vikreta.inventory.InventoryStringTranslatorIds
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentType
import com.amazon.vikreta.inventory.adjustment.data.model.AdjustInventoryRequest
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragment
import com.amazon.vikreta.inventory.adjustment.remove.RemoveStateData
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.livedata.SingleLiveEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator

class AdjustmentActivityViewModel(
    private val fragmentLifecycleExecutor: FragmentLifecycleExecutor,
    private val adjustInventoryDataRepository: AdjustInventoryDataRepository,
    private val stringTranslator: StringTranslator,
    private val schedulerProvider: BaseSchedulerProvider
):BaseViewModel<AdjustmentStateData>() {

    /**
     * Posted once per remove-step result: a success holding the RemoveStateData after it has been
     * copied into viewModelData, or an error wrapping the stream failure.
     */
    val removeFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<RemoveStateData>> = SingleLiveEvent()
    /**
     * Gets the first wsku found by getWskuForItem, or an error; an empty result posts nothing.
     */
    val populateWskuInStateData = MutableLiveData<LiveDataEvent<String>>()
    /**
     * Gets the translated success message after a submit, or an error whose message is the
     * failure's own or a translated fallback.
     */
    val clickedSubmitLiveDataEvent = MutableLiveData<LiveDataEvent<String>>()

    fun performRemoveFragmentTransaction(removeFragment: RemoveFragment) {
        // Subscribes to the completion stream through the fragment handed to the executor's
        // callback, and handles results on the ui scheduler.
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(removeFragment) { fragment ->
            fragment.viewModel.viewDataOnCompletionObservable
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    VLog.i("Publish Remove Fragment completed single live event ", it)
                    // Copying comes before posting, so observers reacting to the event, for
                    // example by calling adjustInventory, already find viewModelData filled.
                    copyDataToActivityViewModel(it, AdjustmentType.REMOVE)
                    removeFragmentCompletedSingleLiveEvent.postValue(LiveDataEvent.newSuccessInstance(it))
                }, {
                    VMetrics.addCounter("performRemoveFragmentTransaction", InventoryMetricKeys.REMOVE_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey)
                    VLog.e("Failed to publish removeFragmentCompleted SingleLive event", null, it)
                    removeFragmentCompletedSingleLiveEvent.postValue(LiveDataEvent.newErrorInstance(
                        VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder().withCause(it).build()))
                })
        }
    }

    fun adjustInventory() {

        // Built before the stream exists, so a still-null required field makes the !! in
        // buildAdjustInventoryRequest throw here in the caller instead of reaching the error
        // handler below.
        val adjustInventoryRequest = buildAdjustInventoryRequest()
        VLog.i("adjust inventory request", adjustInventoryRequest)
        // The progress bar is hidden by doOnTerminate on success or error, but doOnTerminate does
        // not run if the subscription is disposed first.
        compositeDisposable.add(adjustInventoryDataRepository.submitInventoryForAdjustment(adjustInventoryRequest)
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe{ postBaseLiveData(BaseStatusResponse.showProgressBar()) }
            .doOnTerminate { postBaseLiveData(BaseStatusResponse.hideProgressBar()) }
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    // Quantity is read again from viewModelData at success time and recorded as
                    // the metric value; quantity 3 adds 3.0.
                    VMetrics.addCounter("adjustInventory", InventoryMetricKeys.ADJUSTED_QUANTITY_COUNT.metricKey, viewModelData.quantity!!.toDouble())
                    clickedSubmitLiveDataEvent.postValue(
                        LiveDataEvent.newSuccessInstance(
                            stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_ADJUST_SUCCESS_MESSAGE)))
                },
                {
                    VMetrics.addCounter("adjustInventory", InventoryMetricKeys.ADJUST_INVENTORY_ERROR_COUNT.metricKey)
                    VLog.e("adjustInventory error ", adjustInventoryRequest, it)
                    // The failure's own message is used, and the translated adjust-error text only
                    // when that message is null.
                    clickedSubmitLiveDataEvent.postValue(
                        LiveDataEvent.newErrorInstance(VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                            .withCause(it)
                            .withMessage( it.message ?: stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_ADJUST_ERROR_MESSAGE))
                            .build()))
                }
            ))
    }

    fun getWskuForItem(esku: String, containerId: String) {
        VLog.i("Calling getWskuForItem with eskuId, containerId : $esku, $containerId")
        compositeDisposable.add(adjustInventoryDataRepository.getWskuForItem(esku, containerId)
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                postBaseLiveData(BaseStatusResponse.showProgressBar())
                // This timer is stopped in doOnTerminate, so it measures the lookup from
                // subscription until success or error.
                VMetrics.startTimerAndAddCounter("getWskuForItem", InventoryMetricKeys.GET_WSKU_FOR_ITEM_COUNT.metricKey, InventoryMetricKeys.GET_WSKU_FOR_ITEM_TIME.metricKey)
            }
            .doOnTerminate{
                postBaseLiveData(BaseStatusResponse.hideProgressBar())
                VMetrics.stopTimerAndRecord(InventoryMetricKeys.GET_WSKU_FOR_ITEM_TIME.metricKey)

            }
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { wskuList ->
                    if (wskuList.isNotEmpty()) {
                        // Only the first entry is used: [W1, W2] posts W1.
                        populateWskuInStateData.postValue(LiveDataEvent.newSuccessInstance(wskuList[0]))
                    }
                },
                {
                    VMetrics.addCounter("getWskuForItem", InventoryMetricKeys.GET_WSKU_FOR_ITEM_ERROR_COUNT.metricKey)
                    VLog.e("getWskuForItem error: ", it)
                    populateWskuInStateData.postValue(
                        LiveDataEvent.newErrorInstance(VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                            .withCause(it)
                            .withMessage(
                                it.message ?: stringTranslator.translate(InventoryStringTranslatorIds.VIKRETA_APP_INVENTORY_ADJUSTMENT_GET_WSKU_ERROR_MESSAGE))
                            .build()))
                }
            ))
    }

    fun setWskuInStateData(wsku: String) {
        // buildAdjustInventoryRequest passes wsku without !!, so if this is never called the
        // request simply carries a null wSkuId.
        viewModelData.wsku = wsku
    }

    fun getAdjustmentType(): String? {
        return viewModelData.adjustmentType
    }

    fun isMrpEnabledForNonPharma(): Boolean {
        // True only when ENABLE_MRP_PROVENENCE_AT_STOW is on and ENABLE_PRE_INBOUND_INVOICE_UPLOAD
        // is off; both on gives false.
        return getFeatureFlag(FeatureFlagKey.ENABLE_MRP_PROVENENCE_AT_STOW) &&
                !getFeatureFlag(FeatureFlagKey.ENABLE_PRE_INBOUND_INVOICE_UPLOAD)
    }

    fun buildAdjustInventoryRequest() : AdjustInventoryRequest {
        // eligibleItemIds, adjustmentType, sourceDisposition, sourceContainer and quantity must be
        // non-null or !! throws NullPointerException; wsku and expirationEpoch pass through even
        // when null.
        return viewModelData.run {
            AdjustInventoryRequest(
                eligibleItemIds = eligibleItemIds!!,
                wSkuId = wsku,
                adjustmentType = adjustmentType!!,
                sourceDisposition = sourceDisposition!!,
                sourceContainer = sourceContainer!!,
                quantity = quantity!!,
                expirationEpoch = expirationEpoch

            )
        }
    }

    fun copyDataToActivityViewModel(removeStateData: RemoveStateData, adjustmentType: AdjustmentType) {
        // wsku is not touched here, so a value set earlier carries into the next request.
        viewModelData.run {
            this.adjustmentType =  adjustmentType.adjustmentType
            this.expirationEpoch = removeStateData.expirationEpoch
            this.quantity = removeStateData.quantity
            this.sourceDisposition = removeStateData.sourceDisposition
            this.sourceContainer = removeStateData.sourceBinId
            // Replaces any earlier list with the one selected esku; a null selectedSku throws.
            this.eligibleItemIds = mutableListOf(removeStateData.selectedSku!!.esku)
        }
    }
}
