/*
 * Stores cookie values as JSON, logging an error when a name in the manager's mandatory set gets a
 * null or blank value, and dropping empty strings instead of storing them.
 */
package com.amazon.identity.frc.FrcCookiesManager;

import android.text.TextUtils;
import android.util.Log;

import com.amazon.identity.frc.FrcCookieManager;

import org.json.JSONException;
import org.json.JSONObject;

public class FrcCookieJsonObject extends JSONObject {
    public FrcCookieJsonObject(FrcCookieManager manager) {}

    @Override
    public JSONObject put(String cookieName, Object cookieValue) throws JSONException {
        // Because this check trims, a whitespace-only value such as " " is logged as missing yet
        // still stored, since the skip test below does not trim.
        if ((cookieValue == null || TextUtils.isEmpty(cookieValue.toString().trim()))
                && FrcCookieManager.mandatoryCookieNames.contains(cookieName)) {
            Log.e(FrcCookieManager.logTag, "MissingMandatoryFrcCookie:" + cookieName);
        }
        // Empty string values are skipped instead of being stored
        if (cookieValue instanceof String && TextUtils.isEmpty((String)cookieValue)) {
            return this;
        } else {
            return super.put(cookieName, cookieValue);
        }
    }

}
