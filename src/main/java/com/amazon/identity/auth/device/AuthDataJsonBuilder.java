/*
 * Builds the JSON string {"auth_data":{"code_pair":{"public_code":…},"access_token":…}} from a
 * public code and an access token.
 */
package com.amazon.identity.auth.device;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthDataJsonBuilder {
    public static String buildAuthData(String publicCode, String accessToken) throws JSONException {
        JSONObject codePair = new JSONObject();
        codePair.put("public_code", publicCode);
        JSONObject out = new JSONObject();
        out.put("code_pair", codePair);
        out.put("access_token", accessToken);
        JSONObject result = new JSONObject();
        result.put("auth_data", out);
        return result.toString();
    }
}
