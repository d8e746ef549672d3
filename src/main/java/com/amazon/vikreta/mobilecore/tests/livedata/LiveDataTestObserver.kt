/*
 * An observer that acts as its own LifecycleOwner and is resumed on creation, so LiveData treats
 * it as active and delivers values to it.
 */
package com.amazon.vikreta.mobilecore.tests.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

/**
 * [Observer] with its own Lifecycle. Removes the observation after the first event received
 */
class LiveDataTestObserver<T>(private val handler: (T) -> Unit) : Observer<T>, LifecycleOwner {
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onChanged(t: T) {
        handler(t)
        // Moving to DESTROYED after the handler runs makes LiveData drop this observer, so only
        // the first value is handled.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
