package com.amazon.vikreta.commons.tests.mockito

import org.mockito.ArgumentCaptor
import org.mockito.Mockito

/**
 * Utility methods for working with mockito in Kotlin applications
 */
object MockitoTestUtils {
    /**
     * Mockito's capture() returns null; returning it as generic T avoids Kotlin's null check at
     * non-null parameters.
     */
    fun <T> capture(argumentCaptor: ArgumentCaptor<T>): T
        = argumentCaptor.capture()

    /**
     * Allows us to use Mockito test matcher with kotlin's strict parameter checks
     */
    fun <T> any(): T = Mockito.any<T>()
}
