/*
 * Checks that LiveDataEvent runs a consume callback once and a peek callback every time, by
 * chaining callbacks that record into a list and comparing the list with what should have fired.
 */
package com.amazon.vikreta.mobilecore.livedata

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileExceptionBuilderFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LiveDataEventTest {

    @Test
    fun successIsConsumedOnceButPeekedAlways() {
        val event = LiveDataEvent.newSuccessInstance("payload")
        val seen = mutableListOf<String>()

        // The second success consumer finds the event already consumed and adds nothing, while the
        // peek after it still sees the payload.
        event.consumeOnSuccess { seen += "consume:$it" }
            .consumeOnSuccess { seen += "again:$it" }
            .peekOnSuccess { seen += "peek:$it" }
            .consumeOnError { seen += "error" }

        assertEquals(listOf("consume:payload", "peek:payload"), seen)
    }

    @Test
    fun errorIsConsumedOnceAndResetRunsNothing() {
        val exception = VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder().build()
        val seen = mutableListOf<Any?>()

        LiveDataEvent.newErrorInstance<String>(exception)
            .consumeOnSuccess { seen += it }
            .consumeOnError { seen += it }
            .consumeOnError { seen += "again" }
        assertEquals(listOf<Any?>(exception), seen)

        val reset = LiveDataEvent.newResetInstance<String>()
        reset.peekOnSuccess { seen += it }.peekOnError { seen += it }
            .consumeOnSuccess { seen += it }.consumeOnError { seen += it }
        // The one entry is the exception from the error event, so nothing the reset event was
        // given ran.
        assertTrue(seen.size == 1)
    }
}
