package com.amazon.vikreta.mobilecore.tests.viewmodel

import com.amazon.vikreta.mobilecore.base.BaseViewModel
import io.reactivex.rxjava3.observers.TestObserver

object ViewModelUtils {

    /**
     * Use it to get view model data that will be sent to users. It will initiate completion and assert there is
     * only a one view model data.
     */
    fun <T, K : BaseViewModel<T>> getViewModelData(viewModel: K): T {
        val observer = TestObserver.create<T>()
        // Subscribing before initiating completion ensures a value emitted during completion is
        // captured.
        viewModel.getViewDataOnCompletionObservable().subscribe(observer)
        viewModel.initiateComplete()
        // The stream must stay open after completion with no errors. Exactly one value is
        // expected, and it is returned.
        observer.assertNotComplete()
        observer.assertNoErrors()
        observer.assertValueCount(1)
        return observer.values()[0]
    }
}
