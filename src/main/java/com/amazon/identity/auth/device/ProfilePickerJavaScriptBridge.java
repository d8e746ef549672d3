/*
 * Serves a profile picker web page through a JavaScript bridge. The page can ask for the actor
 * currently mapped to the account, report that it failed to load, or report a selected profile. A
 * selection either stores the actor mapping at once or, when the page says re-authentication is
 * needed, first starts a confirm-credentials sign-in. Finishing calls the remote callback, runs
 * the completion runnable and tears down the WebView and held references, all through
 * AsyncExecutor. When the incoming bundle carries an authenticationResult, both successes and
 * errors are nested into that result under profilePickerResult instead of being delivered alone.
 */
package com.amazon.identity.auth.device;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPActorManager;
import com.amazon.identity.auth.device.api.MAPError;
import com.amazon.identity.auth.device.api.MAPErrorCallbackHelper;
import com.amazon.identity.auth.device.api.SigninOption;
import com.amazon.identity.auth.device.callback.RemoteCallbackWrapper;
import com.amazon.identity.mobi.common.javascript.JavaScriptBridgeErrorConstants;
import com.amazon.identity.mobi.common.javascript.Promise;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfilePickerJavaScriptBridge extends BaseJavascriptBridge {
    /**
     * Mapping name from the actor_mapping extra, used both to read and to write the account's
     * actor.
     */
    final String actorMapping;
    /**
     * Set by extractAuthenticationBundle; true when the caller passed a nested
     * authenticationResult, which then becomes this.bundle and receives the picker result.
     */
    private boolean hasAuthenticationResult;
    private MAPActorManager actorManager;
    /**
     * Either the nested authenticationResult or the original extras; it is also where the account
     * id is read from.
     */
    private final Bundle bundle;
    private final RemoteCallbackWrapper callback;
    private MAPAccountManager accountManager;
    private Activity activity;
    private Runnable onComplete;

    public ProfilePickerJavaScriptBridge(final WebView webView, final Bundle bundle, final Activity activity,
                                         final RemoteCallbackWrapper callback, final Runnable onComplete) {
        super(webView, "ProfilePickerJavaScriptBridge");
        final Context applicationContext = webView.getContext().getApplicationContext();
        actorManager = new MAPActorManager(applicationContext);
        accountManager = new MAPAccountManager(applicationContext);
        actorMapping = bundle.getString("actor_mapping");
        this.activity = activity;
        this.callback = callback;
        this.onComplete = onComplete;
        // Runs last in the constructor because it sets hasAuthenticationResult, which decides how
        // results are delivered.
        this.bundle = this.extractAuthenticationBundle(bundle);
    }

    // WebView
    @JavascriptInterface
    public void getCurrentActorInformation(final String encodedMessage) {
        // Each JavaScript entry point passes the encoded message to the base class together with a
        // handler that takes a JSONObject, a Promise and a message.
        this.invokeWithEncoding("AndroidJavaScriptBridge", "getCurrentActorInformation", encodedMessage, this::handleGetCurrentActorInformation);
    }

    @JavascriptInterface
    public void profilePickerDidFailToLoad(final String encodedMessage) {
        this.invokeWithEncoding("AndroidJavaScriptBridge", "profilePickerDidFailToLoad", encodedMessage, this::onProfilePickerFailedToLoad);
    }

    @JavascriptInterface
    public void profileSelected(final String encodedMessage) {
        this.invokeWithEncoding("AndroidJavaScriptBridge", "profileSelected", encodedMessage, this::handleProfileSelected);
    }

    // Handler
    private void onProfilePickerFailedToLoad(final JSONObject jsonObject, final Promise promise, final String message) {
        Bundle result = new Bundle();
        try {
            final String errorMsg = jsonObject.getString("errorMessage");
            AppLogger.info("ProfilePickerJavaScriptBridge", "profilePickerDidFailToLoad invoked. Profile Picker failed to load with error: " + errorMsg);
            // A readable errorMessage is reported as a server error; if the key is missing,
            // getString throws and the parse-error branch runs instead.
            result = MAPErrorCallbackHelper.getErrorBundle(MAPError.CommonError.SERVER_ERROR, errorMsg);
        } catch (final JSONException e) {
            AppLogger.error("ProfilePickerJavaScriptBridge", "Failed to parse error in profilePickerDidFailToLoad json response: " + e);
            result = MAPErrorCallbackHelper.getErrorBundle(MAPError.CommonError.PARSE_ERROR, "JSONException occurred in profilePickerDidFailToLoad");
        }

        // Failures go through deliverResult, so when an authenticationResult is present they still
        // reach onSuccess, carrying the error bundle.
        this.postDeliverResult(result);
    }

    private void handleProfileSelected(final JSONObject jsonObject, final Promise promise, final String message) {
        AppLogger.info("ProfilePickerJavaScriptBridge", "profileSelected invoked");
        try {
            final String actorId = jsonObject.getString("actorId");
            // A missing requiresAuthentication counts as false, so the mapping is written
            // immediately.
            final boolean requiresAuthentication = jsonObject.optBoolean("requiresAuthentication", false);
            if (!requiresAuthentication) {
                this.setActorMapping(actorId, this.actorMapping);
            } else {
                AppLogger.info("ProfilePickerJavaScriptBridge", "Re-authentication is required");
                final Bundle bundle = this.bundle;
                final String accountId = bundle.getString("com.amazon.dcp.sso.property.account.acctId");
                // Fills in the current account when the bundle has no account id, so the sign-in
                // targets the same account that the mapping uses.
                bundle.putString("com.amazon.dcp.sso.property.account.acctId", TextUtils.isEmpty(accountId) ? this.accountManager.getAccount() : accountId);
                // The callback receives the chosen actorId, because this branch does not write the
                // mapping itself.
                this.accountManager.authenticateAccountWithUI(this.activity, SigninOption.WebviewConfirmCredentials, this.bundle, new ProfileReauthenticationCallback(this, actorId));
            }
        } catch (final JSONException ex) {
            AppLogger.error("ProfilePickerJavaScriptBridge", "profileSelected failed with exception: ", ex);
            // A missing actorId ends up here and finishes the flow with a parse error.
            this.postDeliverResult(MAPErrorCallbackHelper.getErrorBundle(MAPError.CommonError.PARSE_ERROR, "JSONException occurred while handling profileSelected"));
        }
    }

    /**
     * Routes a failure. With an authenticationResult, the failure bundle is nested under
     * profilePickerResult and the whole result goes to onSuccess; otherwise the failure goes to
     * onError.
     */
    private void deliverResult(final Bundle errorBundle) {
        if (this.hasAuthenticationResult) {
            bundle.putBundle("profilePickerResult", errorBundle);
            this.postFinishWithSuccess(bundle);
            return;
        }

        this.postFinishWithError(errorBundle);
    }

    final void postFinishWithError(final Bundle errorBundle) {
        // The post methods run the finish steps through AsyncExecutor instead of on the calling
        // bridge thread.
        AsyncExecutor.execute(() -> ProfilePickerJavaScriptBridge.this.finishWithError(errorBundle));
    }

    private void postFinishWithSuccess(final Bundle result) {
        AsyncExecutor.execute(() -> ProfilePickerJavaScriptBridge.this.finishWithSuccess(result));
    }

    private void postDeliverResult(final Bundle errorBundle) {
        AsyncExecutor.execute(() -> ProfilePickerJavaScriptBridge.this.deliverResult(errorBundle));
    }

    final void setActorMapping(final String actorId, final String mapping) {
        final MAPActorManager actorManager = this.actorManager;
        final String accountId = bundle.getString("com.amazon.dcp.sso.property.account.acctId");
        // Uses the bundle's account id when present, else the account manager's current account;
        // handleGetCurrentActorInformation makes the same choice.
        final Bundle actorMapping = actorManager.setActorMapping((!TextUtils.isEmpty(accountId)) ? accountId : accountManager.getAccount(), actorId, mapping);
        // A result_code of 1 is treated as success; any other code is logged with its
        // error_message and routed as a failure.
        if (actorMapping.getInt("result_code") == 1) {
            AppLogger.info("ProfilePickerJavaScriptBridge", "Set actor for mapping succeeds.");
            if (this.hasAuthenticationResult) {
                // For example, with an authenticationResult the caller receives that result bundle
                // with profilePickerResult set to the mapping result, instead of the mapping
                // result alone.
                this.bundle.putBundle("profilePickerResult", actorMapping);
                this.postFinishWithSuccess(this.bundle);
            } else {
                this.postFinishWithSuccess(actorMapping);
            }
        } else {
            AppLogger.error("ProfilePickerJavaScriptBridge", "Set actor for mapping failed: " + actorMapping.getString("error_message"));
            this.postDeliverResult(actorMapping);
        }
    }

    private void finishWithError(final Bundle bundle) {
        this.callback.onError(bundle);
        this.onComplete.run();
        // The callback runs first and the completion runnable second, before cleanUp clears
        // onComplete.
        this.cleanUp();
    }

    private void destroyWebView() {
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
    }

    private void finishWithSuccess(final Bundle bundle) {
        this.callback.onSuccess(bundle);
        this.onComplete.run();
        this.cleanUp();
    }

    private void handleGetCurrentActorInformation(final JSONObject jsonObject, final Promise promise, final String message) {
        AppLogger.info("ProfilePickerJavaScriptBridge", "getCurrentActorInformation invoked");
        final String actorMapping = this.actorMapping;
        final MAPActorManager actorManager = this.actorManager;
        final String accountId = bundle.getString("com.amazon.dcp.sso.property.account.acctId");
        final Bundle actorForMapping = actorManager.getActorForMapping(TextUtils.isEmpty(accountId) ? accountManager.getAccount() : accountId, actorMapping);
        // Only a success resolves the promise with a JSON string holding actorId; otherwise the
        // page gets a general error that includes error_message.
        if (actorForMapping.getInt("result_code") == 1) {
            final String actorId = actorForMapping.getString("actor_id");
            AppLogger.info("ProfilePickerJavaScriptBridge", "Get actor for mapping succeeds.");
            final JSONObject resultJson = new JSONObject();
            try {
                resultJson.put("actorId", actorId);
                promise.setResult(resultJson.toString());
            } catch (final JSONException ignored) {
                promise.setResultWithError(JavaScriptBridgeErrorConstants.GENERAL_ERROR.toString(), "JSONException while creating result");
            }
        } else {
            final String errorMessage = actorForMapping.getString("error_message");
            AppLogger.error("ProfilePickerJavaScriptBridge", "Failed to get actor mapping with error: " + errorMessage);
            promise.setResultWithError(JavaScriptBridgeErrorConstants.GENERAL_ERROR.toString(), "An error occurred when calling getActorMapping: " + errorMessage);
        }
    }

    /**
     * A null bundle gives an empty Bundle and a nested authenticationResult replaces the extras;
     * otherwise the extras are used as they are.
     */
    private Bundle extractAuthenticationBundle(final Bundle bundle) {
        if (bundle == null) {
            return new Bundle();
        }

        final Bundle authenticationResult = bundle.getBundle("authenticationResult");
        if (authenticationResult != null) {
            this.hasAuthenticationResult = true;
            return authenticationResult;
        }

        this.hasAuthenticationResult = false;
        return bundle;
    }

    private void cleanUp() {
        // WebView teardown is posted to the UI thread because WebView calls belong there, while
        // the other references are cleared at once, so no handler should run after a finish step.
        this.activity.runOnUiThread(this::destroyWebView);
        this.actorManager = null;
        this.accountManager = null;
        this.activity = null;
        this.onComplete = null;
    }
}
