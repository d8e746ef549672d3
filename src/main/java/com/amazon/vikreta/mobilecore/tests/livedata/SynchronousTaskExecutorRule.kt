/*
 * A JUnit rule that, for each test, replaces ArchTaskExecutor's delegate with one that runs
 * disk-IO and main-thread tasks inline on the calling thread, and clears the delegate when the
 * test finishes.
 */
package com.amazon.vikreta.mobilecore.tests.livedata

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * Test rule to execute arch components tasks via Junit on the same thread
 */
class SynchronousTaskExecutorRule : TestWatcher() {
    override fun starting(description: Description) {
        super.starting(description)
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            // Reporting every thread as the main thread lets LiveData setValue calls made from
            // test threads pass its main-thread check.
            override fun isMainThread(): Boolean = true
        })
    }

    override fun finished(description: Description) {
        super.finished(description)
        ArchTaskExecutor.getInstance().setDelegate(null)
    }
}
