package com.amazon.vikreta.mobilecore.exceptions;

/**
 * Throw this exception if the input doesn't match the required input for the operation in the client.
 * For example, if a certain object must be non-null in order to perform an operation,
 * throw a BadRequestException if it is, in fact, null.
 *
 * ex:
 * if (a == null) {
 *     throw VikretaMobileExceptionBuilderFactory.getBadRequestExceptionBuilder().withMessage("a must not be null").build();
 * }
 */
public class VikretaMobileBadRequestException extends VikretaMobileException {
    /**
     * Keep this exact (Throwable, String, ErrorCode) signature, because the builder looks it up by
     * reflection at runtime.
     */
    public VikretaMobileBadRequestException(Throwable cause, String message, ErrorCode errorCode) {
        super(cause, message, errorCode);
    }
}
