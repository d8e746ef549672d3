/*
 * Unchecked exception for rejected input that can carry a string error code, such as the ErrorCode
 * constants.
 */
package com.amazon.vikreta.commons.exception;

import javax.annotation.Nonnull;

public class MobileBadRequestException extends RuntimeException {
	private static final long serialVersionUID = -8298950142620422533L;
	/**
	 * Null when the exception is built with the message-only constructor.
	 */
	private String errorCode;

	public MobileBadRequestException(@Nonnull final String message) {
		super(message);
	}

	public MobileBadRequestException(@Nonnull final String message, @Nonnull final String errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	/**
	 * The cause comes before the error code here, which is the reverse of the order
	 * MobileAuthenticationException uses.
	 */
	public MobileBadRequestException(@Nonnull final String message, @Nonnull final Exception cause, final String errorCode) {
		super(message, cause);
		this.errorCode = errorCode;
	}

}
