package com.amazon.vikreta.mobilecore.exceptions;

/**
 * Used by the {@link VikretaMobileException} to provide us information about
 * the underlying error.
 */
public interface ErrorCode {}
