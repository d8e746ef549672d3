package com.amazon.vikreta.mobilecore.exceptions;

/**
 * This class should not be instantiated directly. The builders of
 * {@link VikretaMobileExceptionBuilderFactory} can be used to get an instance of its subclasses.
 */

public abstract class VikretaMobileException extends RuntimeException {
    private final ErrorCode errorCode;

    protected VikretaMobileException(Throwable cause, String message,
            ErrorCode errorCode) {
        // RuntimeException takes the message before the cause, which is the reverse of this
        // constructor's parameter order.
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
