package com.amazon.vikreta.mobilecore.exceptions;

/**
 * Turns a {@link VikretaMobileException} into a message that can be displayed.
 */
public class VikretaMobileDisplayableExceptionTranslator {

    /**
     * Throws NullPointerException if the exception or its error code is null.
     */
    public String getDisplayableErrorMessage(VikretaMobileException vikretaMobileException) {
        // The message is currently the name of the error code.
        return vikretaMobileException.getErrorCode().toString();
    }
}
