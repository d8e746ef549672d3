/*
 * Test helpers for LiveData. observeOnce attaches a LiveDataTestObserver that removes itself after
 * one value. The two assert functions check which branch a LiveDataEvent takes, and the peek
 * callback for the unexpected state throws IllegalStateException. Error assertions go through
 * assertLiveDataError, which checks the cause, the class and the error code, and picks a default
 * code from the expected class when none is given.
 */
package com.amazon.vikreta.mobilecore.tests.livedata

import androidx.lifecycle.LiveData
import com.amazon.vikreta.mobilecore.exceptions.ErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileServerException
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.google.gson.Gson
import java.util.function.Consumer
import org.apache.commons.lang3.exception.ExceptionUtils
import org.junit.Assert

/**
 * Utils for asserting actions on [LiveData]
 */
object LiveDataUtils {

    /**
     * For observing [LiveData] once with a handler
     */
    fun <T> LiveData<T>.observeOnce(onChangeHandler: (T) -> Unit) {
        val observer = LiveDataTestObserver(onChangeHandler)
        // The same object is passed as both lifecycle owner and observer, so its own lifecycle
        // decides when the observation ends.
        observe(observer, observer)
    }

    /**
     * Use this method for asserting [LiveDataEvent] for Success Resource Object
     */
    fun <T> assertLiveDataEventForSuccess(event: LiveDataEvent<T>, successConsumer: Consumer<T>) {
        // The success branch hands the data to the consumer, while the error branch fails with the
        // exception's full stack trace in the message.
        event.peekOnSuccess { data -> successConsumer.accept(data) }.peekOnError { exception ->
            throw IllegalStateException(
                "Expected : Success State. Actual : Error State with exception "
                        + ExceptionUtils.getStackTrace(exception)
            )
        }
    }

    /**
     * Use this method for asserting [LiveDataEvent] for Error Resource Object.
     * null value for cause or ErrorCode means that they should not be checked during assertion
     */
    fun <T> assertLiveDataEventForError(
        event: LiveDataEvent<T>,
        expectedExceptionCause: Throwable? = null,
        expectedExceptionErrorCode: ErrorCode? = null,
        expectedExceptionClass: Class<out VikretaMobileException>,
        errorConsumer: Consumer<VikretaMobileException>? = null
    ) {
        event.peekOnError { actualException ->
            assertLiveDataError(
                expectedExceptionCause,
                expectedExceptionErrorCode,
                expectedExceptionClass,
                actualException
            )
            // The consumer sees the exception only after every assertion on it has passed.
            errorConsumer?.accept(actualException)
        }.peekOnSuccess { data ->
            throw IllegalStateException(
                "Expected : Error State. Actual : Success State with data " + Gson().toJson(data)
            )
        }
    }

    private fun assertLiveDataError(
        expectedExceptionCause: Throwable? = null,
        expectedExceptionErrorCode: ErrorCode? = null,
        expectedExceptionClass: Class<out VikretaMobileException>,
        actualException: Throwable
    ) {
        // A null expected cause skips this check; otherwise the actual exception's cause must
        // equal it.
        if (expectedExceptionCause != null) Assert.assertEquals(expectedExceptionCause, actualException.cause)
        Assert.assertTrue(expectedExceptionClass.isInstance(actualException))

        // Without an explicit code, the expected class picks the default: the bad-request class
        // expects VIKRETA_MOBILE_INVALID_INPUT, the server class expects
        // VIKRETA_MOBILE_INTERNAL_ERROR, and any other class expects
        // VIKRETA_MOBILE_TEMPORARY_FAILURE.
        val code = if (expectedExceptionErrorCode != null) expectedExceptionErrorCode
        else if (expectedExceptionClass == VikretaMobileBadRequestException::class.java) VikretaMobileErrorCode.VIKRETA_MOBILE_INVALID_INPUT
        else if (expectedExceptionClass == VikretaMobileServerException::class.java) VikretaMobileErrorCode.VIKRETA_MOBILE_INTERNAL_ERROR
        else VikretaMobileErrorCode.VIKRETA_MOBILE_TEMPORARY_FAILURE

        // The cast is reached only after the isInstance check has passed, and the expected class
        // is bounded by VikretaMobileException.
        Assert.assertEquals(code, (actualException as VikretaMobileException).errorCode)
    }
}
