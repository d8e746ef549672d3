package com.amazon.vikreta.mobilecore.validator;

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException;

import java.util.Objects;

public final class VikretaMobileValidator {
    /**
     * Only static helpers; instances are never needed.
     */
    private VikretaMobileValidator() {
    }

    /**
     * Throws the provided {@link VikretaMobileException} if the object is null.
     * @param validateNotNullObject - If null, exception will be thrown.
     * @param exceptionToThrow      - The exception to be thrown if null.
     * @param <T>                   - The object type.
     * @return the validated object.
     */
    public static <T> T validateNotNull(T validateNotNullObject, VikretaMobileException exceptionToThrow) {
        // The exception is created by the caller before the check, so its stack trace points to
        // the caller's line even when nothing is thrown.
        if (Objects.isNull(validateNotNullObject)) {
            // Thrown as given, not wrapped, so callers catching VikretaMobileException see their
            // own instance.
            throw exceptionToThrow;
        }
        return validateNotNullObject;
    }
}
