package com.amazon.vikreta.mobilecore.exceptions;

/**
 * Use this exception to inform the client that you encountered a server error
 * that is not retryable.
 *
 * ex:
 *     throw VikretaMobileExceptionBuilderFactory.getServerExceptionBuilder().withCause(cause)
 *     .withMessage("server issue").build();
 */

public class VikretaMobileServerException extends VikretaMobileException {

    /**
     * The builder finds this (Throwable, String, ErrorCode) constructor by reflection, so keep the
     * signature.
     */
    public VikretaMobileServerException(Throwable cause, String message, ErrorCode errorCode) {
        super(cause, message, errorCode);
    }
}
