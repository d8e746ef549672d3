package com.amazon.vikreta.mobilecore.tests

import com.amazon.vikreta.commons.tests.mockito.MockitoTestUtils
import com.amazon.vikreta.mobilecore.base.BaseFragment
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.tests.livedata.SynchronousTaskExecutorRule
import com.amazon.vikreta.mobilecore.tests.rx.RethrowingExceptionHandler

import io.reactivex.rxjava3.disposables.Disposable

import java.util.function.Function

import javax.inject.Inject

import org.junit.Before
import org.junit.Rule
import org.mockito.ArgumentCaptor
import org.mockito.Captor
import org.mockito.Mockito
import org.mockito.MockitoAnnotations

/**
 * An abstract class that correctly sets up various test environment bits to reduce boilerplate for functional tests.
 */
abstract class BaseFunctionalTest {
    /**
     * A [SynchronousTaskExecutorRule] to save having to manually set that up in all sub-classes.
     */
    @get:Rule
    val synchronousTaskExecutorRule = SynchronousTaskExecutorRule()

    /**
     * A captor for the DisposableFunction passed to [FragmentLifecycleExecutor.executeWhenFragmentIsLive]
     */
    @Captor
    lateinit var captor: ArgumentCaptor<Function<BaseFragment<*>, Disposable>>

    /**
     * A mock of the fragment lifecycle executor so we can verify the DisposableFunction passed in and
     * thus verify the subscription setup
     */
    @Inject
    lateinit var fragmentLifecycleExecutor: FragmentLifecycleExecutor

    // start with setting up fields
    @Before
    fun setUpBaseTest() {
        // Set before the component is built, so any SSL setup run during init sees the JKS trust
        // store type.
        System.setProperty("javax.net.ssl.trustStoreType", "JKS")
        // Populates the @Captor field. This must happen before mockFragmentAsLive reads captor.
        MockitoAnnotations.initMocks(this)

        // Installed before init so exceptions raised on other threads during setup already go to
        // RethrowingExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(RethrowingExceptionHandler)

        // The subclass injects its fields here, including fragmentLifecycleExecutor.
        // mockFragmentAsLive fails with an uninitialized lateinit if this injection is skipped.
        init(getFunctionalTestComponent())
    }

    /**
     * Initializes the test with the given component.
     */
    abstract fun init(component: BaseFunctionalTestComponent)

    /**
     * Grabs the subscription that was set up, and passes in the specific instance of your BaseFragment class
     * that this controller is connected to.
     *
     * @param fragment A fragment instance.
     */
    protected fun mockFragmentAsLive(fragment: BaseFragment<*>) {
        // Fails unless executeWhenFragmentIsLive was called exactly once on this mock. Call this
        // only after the code under test has subscribed.
        Mockito.verify(fragmentLifecycleExecutor, Mockito.times(1))
            .executeWhenFragmentIsLive(MockitoTestUtils.any(), MockitoTestUtils.capture(captor))
        // Runs the captured function against the given fragment as if it had become live. The
        // returned Disposable is discarded.
        captor.value.apply(fragment)
    }

    abstract fun getFunctionalTestComponent(): BaseFunctionalTestComponent
}
