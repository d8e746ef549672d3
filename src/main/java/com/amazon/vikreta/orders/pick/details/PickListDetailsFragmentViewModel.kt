/*
 * Loads a pick list's details and then its bin item details for one pick task id, and publishes
 * both together as a single event. init must run first, because every later read of pickTaskId
 * uses !! and throws if it is still null. The loaded results are kept in viewModelData, the
 * PickListDetailsStateData supplied through BaseViewModel. A failure from either call is wrapped
 * as a server exception and posted as an error event instead.
 */
package com.amazon.vikreta.orders.pick.details

import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import com.amazon.vikreta.orders.pick.data.model.BinItemDetailsList
import com.amazon.vikreta.orders.pick.data.model.PickListDetails
import com.amazon.vikreta.orders.pick.details.data.PickListAndBinItemDetails
import io.reactivex.rxjava3.core.Observable

class PickListDetailsFragmentViewModel(
    private val pickListDataRepository: PickListDataRepository,
    private val schedulerProvider: BaseSchedulerProvider,
    private val stringTranslator: StringTranslator
) : BaseViewModel<PickListDetailsStateData>() {
    // Signals that the fragment has been initialized
    val pickListDetailsFragmentStateDataLiveData = MutableLiveData<LiveDataEvent<Void>>()

    // Holds data corresponding to pick lists and bin details in state manager
    val pickListAndBinDetailsDetailsLiveData = MutableLiveData<LiveDataEvent<PickListAndBinItemDetails>>()

    /**
     * Initializes the fragment with required parameters ([pickListId])
     */
    fun init(pickListId: String) {
        // The id is stored before the signal is posted, so observers reacting to it can call
        // getPickListId without hitting the !! on null.
        viewModelData.pickTaskId = pickListId
        // The payload is null because the event type is Void; only the success state carries
        // meaning.
        pickListDetailsFragmentStateDataLiveData.postValue(LiveDataEvent.newSuccessInstance(null))
    }

    /**
     * returns picktaskId for which to show data
     */
    fun getPickListId(): String = viewModelData.pickTaskId!!


    /**
     * Load Picklist Details + BinItem Details sequentially and update [pickListAndBinDetailsDetailsLiveData].
     */
    fun loadPickListAndBinDetailsDetails() {

        // The subscription is kept in compositeDisposable so it can be disposed together with the
        // view model's other subscriptions.
        compositeDisposable.add(
            loadPickListDetails()
                .flatMap {
                    // The flatMap passes only bin items downstream, so the pick list details are
                    // saved here for the success handler to read back.
                    viewModelData.pickListDetails = it
                    loadBinItemDetails()
                }
                .doOnSubscribe { postBaseLiveData(BaseStatusResponse.showProgressBar()) }
                .doOnTerminate { postBaseLiveData(BaseStatusResponse.hideProgressBar()) }
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    VLog.i("Loaded details for picklist ID: ${viewModelData.pickTaskId}")

                    viewModelData.binItemDetailsList = it

                    // Both fields were assigned earlier in this chain, so the !! reads hold when
                    // this handler runs.
                    pickListAndBinDetailsDetailsLiveData
                        .postValue(
                            LiveDataEvent.newSuccessInstance(
                                PickListAndBinItemDetails(
                                    viewModelData.pickListDetails!!,
                                    viewModelData.binItemDetailsList!!
                                )
                            )
                        )
                }, {
                    //handle error
                    pickListAndBinDetailsDetailsLiveData
                        .postValue(LiveDataEvent.newErrorInstance(buildServerException(it)))
                })
        )
    }

    /**
     * Load PickList Details from the repository
     */
    private fun loadPickListDetails(): Observable<PickListDetails> {
        // toObservable lets this result be chained with flatMap into the bin item request.
        return pickListDataRepository.getPickListDetails(viewModelData.pickTaskId!!).toObservable()
    }

    /**
     * Load BinItem Details from the repository
     */
    private fun loadBinItemDetails(): Observable<BinItemDetailsList> {
        return pickListDataRepository.getBinItemDetails(viewModelData.pickTaskId!!).toObservable()
    }

    /**
     * Create Server exception based on throwable
     */
    private fun buildServerException(throwable: Throwable): VikretaMobileException {
        // The message falls back to the translated generic text only when the throwable has none:
        // a cause with message "timeout" keeps "timeout", while one with a null message gets the
        // generic text.
        return VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
            .withCause(throwable)
            .withMessage(throwable.message ?: this.stringTranslator.translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT))
            .build()
    }
}
