package com.amazon.vikreta.commons.tests.schedulers

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Runs every stream on the calling thread, so work finishes before the subscribing call returns.
 */
class TrampolineSchedulerProvider : BaseSchedulerProvider {
    override fun computation(): Scheduler = Schedulers.trampoline()
    override fun io(): Scheduler = Schedulers.trampoline()
    override fun ui(): Scheduler = Schedulers.trampoline()
}
