/*
 * String constants used as error codes for shared preference failures.
 */
package com.amazon.vikreta.commons.exception;

public final class ErrorCode {
    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private ErrorCode() {
        throw new UnsupportedOperationException();
    }

    // Shared Pref Constants
    public static final String SHARED_PREF_KEY_VALUE_SHOULD_NOT_NULL =
            "SHARED_PREF_KEY_VALUE_SHOULD_NOT_NULL";
    public static final String SHARED_PREF_NOT_SUPPORTED_DATATYPE =
            "SHARED_PREF_NOT_SUPPORTED_DATATYPE";
}
