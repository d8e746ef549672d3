// Stand-in for the sign-in SDK's password-credential response builder (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON a page receives for a password credential. */
public final class PasskeyResponseBuilder {
    private String mId;
    private String mPassword;
    private boolean mPublicKeyRequested;

    private PasskeyResponseBuilder() {
    }

    public static PasskeyResponseBuilder builder() {
        return new PasskeyResponseBuilder();
    }

    public PasskeyResponseBuilder setId(final String id) {
        mId = id;
        return this;
    }

    public PasskeyResponseBuilder setPassword(final String password) {
        mPassword = password;
        return this;
    }

    public PasskeyResponseBuilder setPublicKeyRequested(final boolean publicKeyRequested) {
        mPublicKeyRequested = publicKeyRequested;
        return this;
    }

    public PasskeyResponseBuilder build() {
        return this;
    }

    public String toJsonString() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("type", "password");
        json.put("id", mId);
        json.put("password", mPassword);
        json.put("publicKeyRequested", mPublicKeyRequested);
        return json.toString();
    }
}
