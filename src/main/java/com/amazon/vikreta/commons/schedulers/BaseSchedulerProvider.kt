package com.amazon.vikreta.commons.schedulers

import io.reactivex.rxjava3.core.Scheduler

/**
 * Provides the necessary schedulers for the RX streams
 */
interface BaseSchedulerProvider {
    /**
     * Streams ask for schedulers here rather than creating them, so an implementation can be
     * swapped.
     */
    fun computation(): Scheduler
    fun io(): Scheduler
    fun ui(): Scheduler
}
