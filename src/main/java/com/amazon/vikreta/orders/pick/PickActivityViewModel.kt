/*
 * Coordinates a pick-list screen flow in which this view model starts each child fragment's view
 * model and relays its results to observers through per-fragment LiveData events. init() first
 * loads a throttling status from the repository and stores it in the shared viewModelData, and the
 * create-pick-list transaction reads that value later. Each perform...Transaction method registers
 * callbacks with the FragmentLifecycleExecutor: one runs the child view model's init once the
 * fragment is created, and one subscribes to the child's completion stream once the fragment is
 * live. Pick list ids chosen in the active, completed or scan fragments are written to
 * viewModelData.selectedOrScannedOrEnteredPickListId, and the details fragment is initialised from
 * that field. Every error path wraps the throwable in a server exception and posts it as an error
 * event on the matching LiveData.
 */
package com.amazon.vikreta.orders.pick

import androidx.lifecycle.MutableLiveData

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.base.BaseStatusResponse
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.livedata.SingleLiveEvent
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.pick.active.ActivePickListFragment
import com.amazon.vikreta.orders.pick.active.ActivePickListFragmentViewModel
import com.amazon.vikreta.orders.pick.active.ActivePickListStateData
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragment
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragmentViewModel
import com.amazon.vikreta.orders.pick.completed.CompletedPickListStateData
import com.amazon.vikreta.orders.pick.create.CreatePickListFragment
import com.amazon.vikreta.orders.pick.create.CreatePickListFragmentViewModel
import com.amazon.vikreta.orders.pick.create.CreatePickListStateData
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragment
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentViewModel
import com.amazon.vikreta.orders.pick.details.PickListDetailsStateData
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragment
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentViewModel
import com.amazon.vikreta.orders.pick.scan.ScanPickListStateData

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Owns the subscription for init() in the inherited compositeDisposable. Subscriptions made inside
 * fragment-live callbacks are handed back to the executor as lambda results and are not added to
 * compositeDisposable.
 */
class PickActivityViewModel(
    private val fragmentLifecycleExecutor: FragmentLifecycleExecutor,
    private val schedulerProvider: BaseSchedulerProvider,
    private val pickListDataRepository: PickListDataRepository,
    private val stringTranslator: StringTranslator)
    : BaseViewModel<PickStateData>() {

    /**
     * Each of the five fragment-completed events below carries either the child fragment's emitted
     * state data on success or a wrapped server exception on failure. Posting them with postValue
     * lets the Rx callbacks set them from any thread.
     */
    val createPickListFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<CreatePickListStateData>> =
        SingleLiveEvent<LiveDataEvent<CreatePickListStateData>>()
    val activePickListFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<ActivePickListStateData>> =
        SingleLiveEvent<LiveDataEvent<ActivePickListStateData>>()
    val completedPickListFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<CompletedPickListStateData>> =
        SingleLiveEvent<LiveDataEvent<CompletedPickListStateData>>()
    val scanPickListFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<ScanPickListStateData>> =
        SingleLiveEvent<LiveDataEvent<ScanPickListStateData>>()
    val pickListDetailsFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<PickListDetailsStateData>> =
        SingleLiveEvent<LiveDataEvent<PickListDetailsStateData>>()
    /**
     * Only ever carries a null payload on success; observers learn that the button was clicked,
     * not which fragment it was clicked in, because the active and completed fragments both post
     * here.
     */
    val scanPickListIdButtonClickedSingleLiveEvent: MutableLiveData<LiveDataEvent<String?>> =
        SingleLiveEvent<LiveDataEvent<String?>>()
    /**
     * Signals whether init() finished. Success has no payload and means
     * viewModelData.throttlingStatus has been set; error carries a server exception.
     */
    val viewModelInitializeSingleLiveEvent: MutableLiveData<LiveDataEvent<Void?>> =
        SingleLiveEvent<LiveDataEvent<Void?>>()

    /**
     * Must finish successfully before performCreatePickListFragmentTransaction's created-callback
     * runs, because that callback force-unwraps the throttlingStatus set here.
     */
    fun init() {
        // The repository call is subscribed on the io scheduler and observed on the ui scheduler,
        // so the success and error lambdas below run on the ui scheduler.
        compositeDisposable.add(
            pickListDataRepository.getPickThrottlingStatus()
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe {
                    // The progress bar is shown on subscribe and hidden in doAfterTerminate, so it
                    // is hidden after both success and error, after the observer has been
                    // signalled.
                    postBaseLiveData(BaseStatusResponse.showProgressBar())
                }
                .doAfterTerminate {
                    postBaseLiveData(BaseStatusResponse.hideProgressBar())
                }.observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // Only an exact match with this string sets true. Any other value,
                        // including null, stores false, so throttlingStatus is never left null
                        // after a successful emission.
                        viewModelData.throttlingStatus =
                            it == "PICK_LIST_THROTTLING_ALL"
                        viewModelInitializeSingleLiveEvent.postValue(
                            LiveDataEvent.newSuccessInstance(null)
                        )
                    },
                    {
                        // The message falls back to the translated generic-problem text when the
                        // throwable's message is null. For example, an exception built with no
                        // message reaches observers with that generic text instead of null.
                        viewModelInitializeSingleLiveEvent.postValue(
                            LiveDataEvent.newErrorInstance(
                                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                    .withCause(it)
                                    .withMessage(
                                        it.message ?: stringTranslator.translate(
                                            CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT
                                        )
                                    )
                                    .build()
                            )
                        )
                    }
                )
        )
    }

    /**
     * Registers two callbacks. The created-callback passes the stored throttling status to the
     * child's init, and the live-callback forwards the child's completion data to
     * createPickListFragmentCompletedSingleLiveEvent.
     */
    fun performCreatePickListFragmentTransaction(createPickListFragment: CreatePickListFragment) {
        fragmentLifecycleExecutor.consumeWhenFragmentIsCreated(createPickListFragment, {
            // The !! throws if init() has not yet produced a result, so the ordering of init
            // before this fragment's creation matters.
            it.viewModel.init(viewModelData.throttlingStatus!!)
        })

        // The lambda returns the Disposable from subscribe, which is the value the executor
        // receives for this live registration.
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(createPickListFragment, {
            (it.viewModel as CreatePickListFragmentViewModel).getViewDataOnCompletionObservable()
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        // The emitted state is forwarded unchanged. Unlike the active, completed
                        // and scan flows, no pick list id is copied into viewModelData here.
                        emittedItem: CreatePickListStateData ->
                        createPickListFragmentCompletedSingleLiveEvent.postValue(
                            LiveDataEvent.newSuccessInstance(emittedItem)
                        )
                    },
                    {
                        // Logs, counts a metric under this method's name, and then posts the error
                        // event, in that order.
                        throwable ->
                        VLog.e("Failed to publish createPickListFragment SingleLive event",
                            throwable = throwable)
                        // Counts under a create-specific metric key, distinct from the keys used
                        // by the other transactions.
                        VMetrics.addCounter("performCreatePickListFragmentTransaction",
                            OrdersMetricKeys.CREATE_PICK_LIST_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey)
                        createPickListFragmentCompletedSingleLiveEvent.postValue(
                            LiveDataEvent.newErrorInstance(
                                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                    .withCause(throwable)
                                    .build()
                            )
                        )
                    }
                )
        })
    }

    /**
     * The active list's view model is initialised with no arguments, and two subscriptions are
     * opened once the fragment is live: one for completion data and one for scan-button clicks.
     */
    fun performActivePickListFragmentTransaction(activePickListFragment: ActivePickListFragment) {
        fragmentLifecycleExecutor.consumeWhenFragmentIsCreated(activePickListFragment, {
            it.viewModel.init()
        })
        // Both Disposables are bundled into one CompositeDisposable, which the lambda returns as
        // its single result for the executor.
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(activePickListFragment, {
            CompositeDisposable(
                observeOnActivePickListFragmentCompletion(it as ActivePickListFragment),
                observeOnScanPickListId(it as ActivePickListFragment)
            )
        })
    }

    /**
     * Only a live-callback is registered; this method never calls the scan fragment's view model
     * init.
     */
    fun performScanPickListIdFragmentTransaction(scanPickListFragment: ScanPickListFragment) {
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(scanPickListFragment, {
            (it.viewModel as ScanPickListFragmentViewModel).getViewDataOnCompletionObservable()
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    { emittedItem: ScanPickListStateData ->
                        viewModelData.selectedOrScannedOrEnteredPickListId = emittedItem.picklistId
                        // The scanned id is stored in viewModelData before the event is posted, so
                        // an observer that opens the details fragment in response already finds
                        // the new id there.
                        scanPickListFragmentCompletedSingleLiveEvent.postValue(
                            LiveDataEvent.newSuccessInstance(
                                emittedItem
                            )
                        )
                    },
                    { throwable ->
                        VLog.e(
                            "Failed to publish scanPickListFragment SingleLive event",
                            throwable = throwable
                        )
                        // Unlike the other transactions, this error path logs but records no
                        // metric counter.
                        scanPickListFragmentCompletedSingleLiveEvent.postValue(
                            LiveDataEvent.newErrorInstance(
                                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                    .withCause(throwable)
                                    .build()
                            )
                        )
                    }
                )
        })
    }

    /**
     * Mirrors the active-list transaction but uses the completed-list view model and completion
     * stream. The click subscription shares the same scanPickListIdButtonClickedSingleLiveEvent.
     */
    fun performCompletedPickListFragmentTransaction(completedPickListFragment: CompletedPickListFragment) {
        fragmentLifecycleExecutor.consumeWhenFragmentIsCreated(completedPickListFragment, {
            it.viewModel.init()
        })
        // The overload of observeOnScanPickListId is chosen by the cast to
        // CompletedPickListFragment.
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(completedPickListFragment, {
            CompositeDisposable(
                observeOnCompletePickListFragmentCompletion(it as CompletedPickListFragment),
                observeOnScanPickListId(it as CompletedPickListFragment)
            )
        })
    }

    /**
     * Hands the most recently selected, scanned or entered pick list id to the details view model.
     */
    fun performPickListDetailsFragmentTransaction(pickListDetailsFragment: PickListDetailsFragment) {
        fragmentLifecycleExecutor.consumeWhenFragmentIsCreated(pickListDetailsFragment, {
            // If no id was ever stored, the details view model is initialised with an empty string
            // instead of null.
            it.viewModel.init(viewModelData.selectedOrScannedOrEnteredPickListId ?: "")
        })
        // Forwards details completion data unchanged; no shared state is updated here.
        fragmentLifecycleExecutor.executeWhenFragmentIsLive(pickListDetailsFragment, {
            (it.viewModel as PickListDetailsFragmentViewModel)
                .getViewDataOnCompletionObservable()
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        emittedItem: PickListDetailsStateData ->
                        pickListDetailsFragmentCompletedSingleLiveEvent.postValue(
                            LiveDataEvent.newSuccessInstance(emittedItem)
                        )
                    },
                    {
                        throwable ->
                        VLog.e("Failed to publish pickListDetailsFragment SingleLive event",
                            throwable = throwable)
                        VMetrics.addCounter("performPickListDetailsFragmentTransaction",
                            OrdersMetricKeys.PICK_LIST_DETAILS_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey)
                        pickListDetailsFragmentCompletedSingleLiveEvent.postValue(
                            LiveDataEvent.newErrorInstance(
                                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                    .withCause(throwable)
                                    .build()
                            )
                        )
                    }
                )
        })
    }

    /**
     * Returns the Disposable so the caller can bundle it with the scan-click subscription.
     */
    private fun observeOnActivePickListFragmentCompletion(activePickListFragment: ActivePickListFragment): Disposable {
        return (activePickListFragment.viewModel as ActivePickListFragmentViewModel)
            .getViewDataOnCompletionObservable()
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    // Copies the chosen id into shared state before posting, so that
                    // performPickListDetailsFragmentTransaction can read it later.
                    emittedItem: ActivePickListStateData ->
                    viewModelData.selectedOrScannedOrEnteredPickListId = emittedItem.selectedOrEnteredPickListId
                    activePickListFragmentCompletedSingleLiveEvent.postValue(
                        LiveDataEvent.newSuccessInstance(emittedItem)
                    )
                },
                {
                    throwable ->
                    VLog.e("Failed to publish activePickListFragment SingleLive event",
                        throwable = throwable)
                    VMetrics.addCounter("performActivePickListFragmentTransaction",
                        OrdersMetricKeys.ACTIVE_PICK_LIST_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey)
                    activePickListFragmentCompletedSingleLiveEvent.postValue(
                        LiveDataEvent.newErrorInstance(
                            VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                .withCause(throwable)
                                .build()
                        )
                    )
                }
            )
    }

    /**
     * Same flow as the active-list observer, but for the completed-list fragment, with its own
     * event and metric key.
     */
    private fun observeOnCompletePickListFragmentCompletion(completedPickListFragment: CompletedPickListFragment): Disposable {
        return (completedPickListFragment.viewModel as CompletedPickListFragmentViewModel)
            .getViewDataOnCompletionObservable()
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    // Overwrites any id stored earlier from the active list or the scan fragment;
                    // the last emission from any of these sources wins.
                    emittedItem: CompletedPickListStateData ->
                    viewModelData.selectedOrScannedOrEnteredPickListId = emittedItem.selectedOrEnteredPickListId
                    completedPickListFragmentCompletedSingleLiveEvent.postValue(
                        LiveDataEvent.newSuccessInstance(emittedItem)
                    )
                },
                {
                    throwable ->
                    VLog.e("Failed to publish CompletedPickListFragment SingleLive event",
                        throwable = throwable)
                    VMetrics.addCounter("performCompletedPickListFragmentTransaction",
                        OrdersMetricKeys.COMPLETE_PICK_LIST_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey)
                    completedPickListFragmentCompletedSingleLiveEvent.postValue(
                        LiveDataEvent.newErrorInstance(
                            VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                                .withCause(throwable)
                                .build()
                        )
                    )
                }
            )
    }

    /**
     * This overload and the one below differ only in the view model type they cast to. Each click
     * becomes a success event with a null payload.
     */
    private fun observeOnScanPickListId(completedPickListFragment: CompletedPickListFragment): Disposable {
        return (completedPickListFragment.viewModel as CompletedPickListFragmentViewModel)
            .scanPickListIdButtonClickedObservable
            .observeOn(schedulerProvider.ui())
            .subscribe({
                scanPickListIdButtonClickedSingleLiveEvent.postValue(
                    LiveDataEvent.newSuccessInstance(null)
                )
            },
                {
                    // Both overloads send errors to the same handler, so an error from either
                    // fragment uses one log message, one metric key and one event.
                    throwable -> scanPickListError(throwable)
                })
    }

    private fun observeOnScanPickListId(activePickListFragment: ActivePickListFragment): Disposable {
        return (activePickListFragment.viewModel as ActivePickListFragmentViewModel)
            .scanPickListIdButtonClickedObservable
            .observeOn(schedulerProvider.ui())
            .subscribe({
                scanPickListIdButtonClickedSingleLiveEvent.postValue(
                    LiveDataEvent.newSuccessInstance(null)
                )
            },
                {
                    throwable -> scanPickListError(throwable)
                })
    }

    /**
     * Logs, counts under the scan error metric key, and posts an error event, in that order, on
     * the same LiveData that carries the click successes.
     */
    private fun scanPickListError(throwable: Throwable) {
        VLog.e("Failed to publish scanPickListIdButtonClicked SingleLive event",
            throwable = throwable)
        VMetrics.addCounter("scanPickListError",
            OrdersMetricKeys.SCAN_PICK_LIST_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey)
        // Observers of the click event must check for an error instance, since this LiveData
        // carries both clicks and failures.
        scanPickListIdButtonClickedSingleLiveEvent.postValue(
            LiveDataEvent.newErrorInstance(
                VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder()
                    .withCause(throwable)
                    .build()
            )
        )
    }
}
