/*
 * Exposes passkey creation and sign-in to JavaScript in a WebView through the Android Credential
 * Manager. Each JavaScript entry point passes its raw string to invokeWithEncoding along with a
 * handler; the handler receives a JSONObject, a Promise and the main URL. Each handler checks the
 * URL against the bridge's options Bundle, builds a Credential Manager request from the
 * "publicKey" object, and starts it asynchronously through CredentialManagerWrapper. A callback
 * holding the promise and a metrics timer receives the result, and JSON parse failures are
 * reported through that callback with a request-specific error code.
 */
package com.amazon.identity.auth.device;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetPasswordOption;
import androidx.credentials.GetPublicKeyCredentialOption;
import androidx.credentials.PublicKeyCredential;

import com.amazon.identity.auth.device.framework.webauthn.CredentialManagerError;
import com.amazon.identity.auth.device.framework.webauthn.CredentialManagerWrapper;
import com.amazon.identity.mobi.common.javascript.Promise;
import com.amazon.identity.mobi.common.utils.UrlCommonUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PasskeyJavaScriptBridge extends BaseJavascriptBridge {
    private final Bundle options;
    private final CredentialManagerWrapper credentialManager;

    public PasskeyJavaScriptBridge(WebView webView, Activity activity, Bundle options) {
        super(webView, "PasskeyJavaScriptBridge");
        this.credentialManager = new CredentialManagerWrapper(activity);
        // A null options Bundle becomes an empty one, so UrlPermissionChecker.isUrlAllowed never
        // receives null from this class.
        this.options = options == null ? new Bundle() : options;
    }

    @JavascriptInterface
    public void createCredential(final String s) {
        this.invokeWithEncoding("IDENTITY_MOBILE_PASSKEY", "createCredential", s, this::handleCreateCredential);
    }

    @JavascriptInterface
    public void getCredential(final String s) {
        this.invokeWithEncoding("IDENTITY_MOBILE_PASSKEY", "getCredential", s, this::handleGetCredential);
    }

    final void handleCreateCredential(final JSONObject requestJson, final Promise promise, final String mainUrl) {
        AppLogger.logInfo("PasskeyJavaScriptBridge", "Start creating credential");
        final MetricsTimer metricsTimer = MetricsTimer.start("PasskeyJavaScriptBridge:createCredential");
        // A rejected URL ends the call here, before any callback is built or any Credential
        // Manager request is made.
        if (!UrlPermissionChecker.isUrlAllowed(mainUrl, this.options)) {
            return;
        }
        final CreateCredentialCallback createCredentialCallback = new CreateCredentialCallback(this, promise, metricsTimer);
        try {
            // getJSONObject throws JSONException when "publicKey" is missing or is not an object;
            // the catch below turns that into an enrollment parse error.
            this.credentialManager.createCredentialAsync(new CreatePublicKeyCredentialRequest(requestJson.getJSONObject("publicKey").toString()), UrlCommonUtils.createUrl(mainUrl), createCredentialCallback);
        } catch (JSONException ex) {
            AppLogger.logError("PasskeyJavaScriptBridge", "Invalid input for CreateCredential", ex);
            // The parse failure goes through the same callback as a normal result, so the
            // JavaScript promise is settled with ENROLLMENT_REQUEST_JSON_PARSE_FAILED.
            createCredentialCallback.onError(CredentialManagerError.ENROLLMENT_REQUEST_JSON_PARSE_FAILED);
        }
    }

    final void handleGetCredential(final JSONObject requestJson, final Promise promise, final String mainUrl) {
        AppLogger.logInfo("PasskeyJavaScriptBridge", "Start getting credential");
        final MetricsTimer metricsTimer = MetricsTimer.start("PasskeyJavaScriptBridge:getCredential");
        if (!UrlPermissionChecker.isUrlAllowed(mainUrl, this.options)) {
            return;
        }
        // Records whether a public key credential was asked for; the callback reads it with the result.
        final Map<String, Boolean> requestedTypes = new HashMap<>();
        final PasskeyGetCredentialCallback getCredentialCallback = new PasskeyGetCredentialCallback(requestedTypes, promise, metricsTimer);
        try {
            // Defaults to true when the key is absent or not a boolean.
            final boolean optBoolean = requestJson.optBoolean("preferImmediatelyAvailableCredentials", true);
            final GetCredentialRequest.Builder builder = new GetCredentialRequest.Builder().setPreferImmediatelyAvailableCredentials(optBoolean);
            boolean hasPasskeyMode = false;
            final JSONArray passkeyModes = requestJson.optJSONArray("autofillMode");
            boolean optionAdded = false;
            if (passkeyModes != null) {
                passkeyModes.toString();
                AppLogger.logInfo("PasskeyJavaScriptBridge");
                int i = 0;
                while (true) {
                    // optionAdded is still false here, so hasPasskeyMode ends true only on a
                    // "passkey" entry; for ["password","passkey"] the match comes at i = 1 and the
                    // loop breaks.
                    hasPasskeyMode = optionAdded;
                    if (i >= passkeyModes.length()) {
                        break;
                    }
                    if ("passkey".equals(passkeyModes.optString(i))) {
                        hasPasskeyMode = true;
                        break;
                    }
                    ++i;
                }
            }
            if (hasPasskeyMode) {
                // In passkey autofill mode the public key option is added first, built from the
                // "publicKey" object's JSON string with null and an empty set as the other two
                // arguments.
                builder.addCredentialOption(new GetPublicKeyCredentialOption(requestJson.getJSONObject("publicKey").toString(), null, new HashSet<>()));
                // Marks the public key type in the map shared with the callback.
                requestedTypes.put(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL, true);
                optionAdded = true;
            }
            // The same "autofillMode" array is scanned a second time, now for a "password" entry.
            final JSONArray passwordModes = requestJson.optJSONArray("autofillMode");
            boolean hasPasswordMode = false;
            if (passwordModes != null) {
                passwordModes.toString();
                AppLogger.logInfo("PasskeyJavaScriptBridge");
                int i = 0;
                while (true) {
                    if (i >= passwordModes.length()) {
                        break;
                    }
                    if ("password".equals(passwordModes.optString(i))) {
                        hasPasswordMode = true;
                        break;
                    }
                    ++i;
                }
            }
            if (hasPasswordMode) {
                // A password option may sit beside a passkey option; ["passkey","password"] adds
                // both.
                builder.addCredentialOption(new GetPasswordOption());
                AppLogger.logInfo("PasskeyJavaScriptBridge", "Password autofill enabled so password option added to getCredential request");
                optionAdded = true;
            }
            // Fall back to a public key option when no autofill mode added one
            if (!optionAdded) {
                // When "autofillMode" is absent or, as in ["other"], names neither mode, this is
                // the only option, so "publicKey" is required here; with only "password",
                // "publicKey" is never read.
                builder.addCredentialOption(new GetPublicKeyCredentialOption(requestJson.getJSONObject("publicKey").toString(), null, new HashSet<>()));
                requestedTypes.put(PublicKeyCredential.TYPE_PUBLIC_KEY_CREDENTIAL, true);
            }
            // Sends the built request, which always holds at least one option, with the URL made
            // by UrlCommonUtils from mainUrl.
            this.credentialManager.getCredentialAsync(builder.build(), UrlCommonUtils.createUrl(mainUrl), getCredentialCallback);
        } catch (JSONException ex) {
            AppLogger.logError("PasskeyJavaScriptBridge", "Invalid input for GetCredential", ex);
            // A missing or malformed "publicKey" settles the promise with
            // AUTHENTICATION_REQUEST_JSON_PARSE_FAILED through the callback instead of an
            // exception.
            getCredentialCallback.onError(CredentialManagerError.AUTHENTICATION_REQUEST_JSON_PARSE_FAILED);
        }
    }
}
