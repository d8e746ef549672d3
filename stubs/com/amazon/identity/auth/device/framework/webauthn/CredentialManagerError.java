// Stand-in for the sign-in SDK's passkey error kinds (plain local stand-in, see README).
package com.amazon.identity.auth.device.framework.webauthn;

import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;

import org.json.JSONException;
import org.json.JSONObject;

/** A passkey error as the page receives it. */
public final class CredentialManagerError {
    public static final CredentialManagerError CREDENTIAL_MANAGER_GENERAL_ERROR =
            new CredentialManagerError("CREDENTIAL_MANAGER_GENERAL_ERROR", "Credential Manager failed");
    public static final CredentialManagerError ENROLLMENT_REQUEST_JSON_PARSE_FAILED =
            new CredentialManagerError("ENROLLMENT_REQUEST_JSON_PARSE_FAILED", "The passkey creation request is not valid JSON");
    public static final CredentialManagerError AUTHENTICATION_REQUEST_JSON_PARSE_FAILED =
            new CredentialManagerError("AUTHENTICATION_REQUEST_JSON_PARSE_FAILED", "The passkey request is not valid JSON");

    private final String mErrorType;
    private final String mMessage;

    private CredentialManagerError(final String errorType, final String message) {
        mErrorType = errorType;
        mMessage = message;
    }

    /** The error for a failed credential request, named after Credential Manager's error type. */
    public static CredentialManagerError createPasskeyAuthenticationError(final GetCredentialException exception) {
        return new CredentialManagerError("AUTHENTICATION:" + exception.getType(), String.valueOf(exception.getErrorMessage()));
    }

    /** The error for a failed passkey creation, named after Credential Manager's error type. */
    public static CredentialManagerError createPasskeyEnrollmentError(final CreateCredentialException exception) {
        return new CredentialManagerError("ENROLLMENT:" + exception.getType(), String.valueOf(exception.getErrorMessage()));
    }

    public String getErrorType() {
        return mErrorType;
    }

    /** {"error":{"type":…,"message":…},"jsBridgeVersion":1} */
    public String constructJSResult() {
        try {
            final JSONObject error = new JSONObject().put("type", mErrorType).put("message", mMessage);
            return new JSONObject().put("error", error).put("jsBridgeVersion", 1).toString();
        } catch (final JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
