// Stand-in for the sign-in SDK's Bundle-to-JSON converter (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a Bundle into a JSON object, nested bundles into nested objects. */
public final class BundleJsonConverter {
    private BundleJsonConverter() {
    }

    public static JSONObject toJson(final Bundle bundle) throws JSONException {
        final JSONObject json = new JSONObject();
        if (bundle == null) {
            return json;
        }
        for (final String key : bundle.keySet()) {
            final Object value = bundle.get(key);
            json.put(key, value instanceof Bundle ? toJson((Bundle) value) : JSONObject.wrap(value));
        }
        return json;
    }
}
