/*
 * Checked exception that can carry an AuthResult alongside its message and cause, so callers must
 * catch it or declare it.
 */
package com.amazon.vikreta.commons.exception;

import com.amazon.vikreta.commons.auth.AuthResult;

import javax.annotation.Nonnull;

public class MobileAuthenticationException extends Exception {
	private static final long serialVersionUID = -8298950142620422533L;
	/**
	 * Stays null when the message-only constructor is used, so getErrorCode can return null.
	 */
	private AuthResult errorCode;

	public MobileAuthenticationException(@Nonnull final String message) {
		super(message);
	}

	public MobileAuthenticationException(@Nonnull final String message, @Nonnull final AuthResult errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public MobileAuthenticationException(@Nonnull final String message, @Nonnull final AuthResult errorCode, @Nonnull final Exception cause) {
		// Keeps the original exception as the cause so its stack trace is preserved.
		super(message, cause);
		this.errorCode = errorCode;
	}

	public AuthResult getErrorCode() {
		return errorCode;
	}
}
