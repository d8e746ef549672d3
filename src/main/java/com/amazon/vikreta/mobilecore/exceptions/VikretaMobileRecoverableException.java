package com.amazon.vikreta.mobilecore.exceptions;

/**
 * Use this for failures where retrying the operation may succeed, but only if it makes sense to do so!
 *
 * ex:
 *     throw VikretaMobileExceptionBuilderFactory.getRecoverableExceptionBuilder().withCause(cause)
 *     .withMessage("server issue").build();
 */

public class VikretaMobileRecoverableException extends VikretaMobileException {

    /**
     * The builder finds this (Throwable, String, ErrorCode) constructor by reflection, so keep the
     * signature.
     */
    public VikretaMobileRecoverableException(Throwable cause, String message, ErrorCode errorCode) {
        super(cause, message, errorCode);
    }
}
