/*
 * Creates fluent builders for the three VikretaMobileException subclasses and builds the
 * exceptions through reflection. Each static getter starts a new builder bound to one exception
 * class. Callers set an optional cause, message and error code, and build() then invokes the
 * subclass's (Throwable, String, ErrorCode) constructor, using the class's default code when none
 * was set. Because the getters return the raw builder type, build() yields a plain
 * VikretaMobileException that callers cast to the subclass.
 */
package com.amazon.vikreta.mobilecore.exceptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import lombok.experimental.UtilityClass;

import org.apache.commons.lang3.ObjectUtils;

/**
 * <pre>{@code
 *
 * Provides builders for the subclasses of {@link VikretaMobileException}.
 *
 * Build a {@link VikretaMobileBadRequestException} using:
 *     final VikretaMobileBadRequestException e = (VikretaMobileBadRequestException)
 *     VikretaMobileExceptionBuilderFactory.getBadRequestExceptionBuilder()
 *     .withCause(cause).withMessage(message).withErrorCode(errorCode).build();
 *
 * The error code may be left out; the builder then uses the default error code
 * of the exception class.
 *
 * }</pre>
 */
@UtilityClass
public final class VikretaMobileExceptionBuilderFactory {

    @NonNull
    public static VikretaMobileExceptionBuilder getBadRequestExceptionBuilder() {
        return VikretaMobileExceptionBuilder.builder(VikretaMobileBadRequestException.class);
    }

    @NonNull
    public static VikretaMobileExceptionBuilder getRecoverableExceptionBuilder() {
        return VikretaMobileExceptionBuilder.builder(VikretaMobileRecoverableException.class);
    }

    @NonNull
    public static VikretaMobileExceptionBuilder getServerExceptionBuilder() {
        return VikretaMobileExceptionBuilder.builder(VikretaMobileServerException.class);
    }

    public static final class VikretaMobileExceptionBuilder<ExceptionClass extends VikretaMobileException> {
        /**
         * Default error code for each exception class, used only when withErrorCode was never
         * called or was given null. A class missing from this map would get a null code in that
         * case.
         */
        private static final Map<Class<? extends VikretaMobileException>, ErrorCode> EXCEPTION_TO_ERROR_CODE_MAP =
        ImmutableMap.<Class<? extends VikretaMobileException>, ErrorCode>builder()
                    .put(VikretaMobileBadRequestException.class,
                            VikretaMobileErrorCode.VIKRETA_MOBILE_INVALID_INPUT)
                    .put(VikretaMobileRecoverableException.class,
                            VikretaMobileErrorCode.VIKRETA_MOBILE_TEMPORARY_FAILURE)
                    .put(VikretaMobileServerException.class,
                            VikretaMobileErrorCode.VIKRETA_MOBILE_INTERNAL_ERROR)
                    .build();
        @NonNull
        private final Class<ExceptionClass> exceptionClass;
        @Nullable
        private Throwable cause;
        @Nullable
        private String message;
        @Nullable
        private ErrorCode errorCode;

        private VikretaMobileExceptionBuilder(@NonNull final Class<ExceptionClass> exceptionClass) {
            this.exceptionClass = exceptionClass;
        }

        @NonNull
        private static <ExceptionClass extends VikretaMobileException>
        VikretaMobileExceptionBuilder<ExceptionClass> builder(
                @NonNull final Class<ExceptionClass> exceptionClass) {
            // Each getter call gets its own builder, so settings never carry over from one getter
            // call to another.
            return new VikretaMobileExceptionBuilder<>(exceptionClass);
        }

        @NonNull
        public VikretaMobileExceptionBuilder withMessage(
                @Nullable final String message) {
            this.message = message;
            return this;
        }

        @NonNull
        public VikretaMobileExceptionBuilder withCause(@Nullable final Throwable cause) {
            this.cause = cause;
            return this;
        }

        @NonNull
        public VikretaMobileExceptionBuilder withErrorCode(
                @Nullable final ErrorCode errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        @NonNull
        public ExceptionClass build() {
            try {
                // Example: getServerExceptionBuilder().withMessage("x").build() leaves errorCode
                // null, so defaultIfNull picks VIKRETA_MOBILE_INTERNAL_ERROR and a null cause is
                // passed. Every subclass built here needs a constructor with exactly these three
                // parameter types, in this order.
                return exceptionClass.getDeclaredConstructor(Throwable.class, String.class,
                        ErrorCode.class).newInstance(
                        cause, message, ObjectUtils.defaultIfNull(errorCode, EXCEPTION_TO_ERROR_CODE_MAP.get(exceptionClass)));

            } catch (Exception e) {
                // Any reflection failure, including an exception thrown inside the constructor, is
                // rethrown unchecked with the original kept as its cause.
                throw new RuntimeException("Error constructing VikretaMobileException", e);
            }
        }
    }
}
