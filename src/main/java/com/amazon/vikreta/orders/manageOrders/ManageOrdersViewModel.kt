/*
 * Drives a ManageOrdersFragment from a host view model and reports what that fragment produces.
 * When the fragment is created, its view model is initialised. Once the fragment is live, this
 * class subscribes to the fragment view model's completion stream and republishes every result or
 * failure through one LiveData field. Observers of that field get either a success wrapper holding
 * ManageOrdersStateData or an error wrapper holding a server exception built around the stream's
 * throwable.
 */
package com.amazon.vikreta.orders.manageOrders

import androidx.lifecycle.MutableLiveData

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.base.BaseViewModel
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.livedata.SingleLiveEvent
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragment
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragmentViewModel
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersStateData

class ManageOrdersViewModel(
    private val fragmentLifecycleExecutor: FragmentLifecycleExecutor,
    private val schedulerProvider: BaseSchedulerProvider
) : BaseViewModel<ManageOrdersStateData>() {

    /**
     * Holds the fragment's completion outcome, wrapped as success or error; it is written with
     * postValue, so the value reaches observers on the main thread.
     */
    val manageOrdersFragmentCompletedSingleLiveEvent: MutableLiveData<LiveDataEvent<ManageOrdersStateData>> =
        SingleLiveEvent()

    /**
     * Registers two callbacks with the lifecycle executor instead of acting right away, the init
     * callback first; the second callback casts the fragment's view model to
     * ManageOrdersFragmentViewModel to reach its completion observable.
     */
    fun performManageOrderFragmentTransaction(manageOrdersFragment: ManageOrdersFragment) {
        fragmentLifecycleExecutor
            .consumeWhenFragmentIsCreated(manageOrdersFragment) { fragment ->
                fragment.viewModel.init()
            }

        // Once the fragment is live, forward its completion result (or failure) to the single live event
        fragmentLifecycleExecutor
            .executeWhenFragmentIsLive(manageOrdersFragment) { fragment ->
                (fragment.viewModel as ManageOrdersFragmentViewModel).viewDataOnCompletionObservable
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            manageOrdersFragmentCompletedSingleLiveEvent
                                .postValue(LiveDataEvent.newSuccessInstance(it))
                        }, {
                            // On failure the throwable is logged and counted under the transaction
                            // error metric, then rewrapped as a server exception that keeps it as
                            // the cause.
                            VLog.e("Failed to publish createPickListFragment SingleLive event", throwable = it)
                            VMetrics.addCounter(
                                "performManageOrderFragmentTransaction",
                                OrdersMetricKeys.MANAGE_ORDERS_FRAGMENT_TRANSACTION_ERROR_COUNT.metricKey
                            )
                            manageOrdersFragmentCompletedSingleLiveEvent
                                .postValue(
                                    LiveDataEvent.newErrorInstance(
                                        VikretaMobileExceptionBuilderFactory
                                            .getServerExceptionBuilder()
                                            .withCause(it)
                                            .build()
                                    )
                                )
                        }
                    )
            }
    }
}
