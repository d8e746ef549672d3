package com.amazon.vikreta.commons.tests

/**
 * Used by Commons unit tests only. Don't put any utility code here.
 */
object TestUtils {
    /**
     * A fixed message tests can compare an exception's message against.
     */
    const val TEST_EXCEPTION_MESSAGE = "TEST_EXCEPTION_MESSAGE"
}
