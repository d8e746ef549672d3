package com.amazon.vikreta.mobilecore.exceptions;

/**
 * Error codes carried by a {@link VikretaMobileException}.
 */
public enum VikretaMobileErrorCode implements ErrorCode {
    // Default code of a VikretaMobileBadRequestException.
    VIKRETA_MOBILE_INVALID_INPUT,
    // Default code of a VikretaMobileRecoverableException.
    VIKRETA_MOBILE_TEMPORARY_FAILURE,
    // Default code of a VikretaMobileServerException.
    VIKRETA_MOBILE_INTERNAL_ERROR,
    /**
     * The codes from here on have no builder default and appear only when passed through
     * withErrorCode. The translator shows the constant name, so renaming a constant changes the
     * displayed message.
     */
    VIKRETA_MOBILE_SERVER_ERROR,
    VIKRETA_MOBILE_NO_VIEW_MODEL_EXISTS_FOR_ACTIVITY,
    VIKRETA_MOBILE_NO_VIEW_DATA_BINDING_EXISTS_FOR_ACTIVITY,
    VIKRETA_MOBILE_NO_PROGRESS_BAR_EXISTS_FOR_ACTIVITY,
    VIKRETA_MOBILE_NO_VIEW_MODEL_EXISTS_FOR_FRAGMENT,
    VIKRETA_MOBILE_NO_VIEW_EXISTS_FOR_FRAGMENT,
    VIKRETA_MOBILE_GET_FRAGMENT_FAILURE,
    VIKRETA_MOBILE_INSTANTIATE_FRAGMENT_FAILURE,
    VIKRETA_MOBILE_UNABLE_TO_INSTANTIATE_VIEW_MODEL_DATA_FAILURE,
    VIKRETA_MOBILE_LIVE_DATA_ERROR_EVENT_CANNOT_BE_INSTANTIATED_WITH_NULL,
    VIKRETA_MOBILE_UNAUTHORIZED_REQUEST,
    VIKRETA_MOBILE_PARSING_ERROR;
}
