/*
 * Hosts a WebView that shows a profile picker page for one account and reports failures through a
 * remote callback taken from the launch extras. initializeSelfParams reads the page URL and
 * account id from those extras. onCreate first requires the profile picker JavaScript bridge to be
 * installed and the account id to be non-empty, and otherwise reports BAD_REQUEST and finishes.
 * When both checks pass, an access token is fetched off the UI thread and the page is loaded on
 * the UI thread with that token as a request header. The back key and SSL errors are also routed
 * to the callback, metrics or logs here.
 */
package com.amazon.identity.auth.device.api;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amazon.identity.auth.device.AppLogger;
import com.amazon.identity.auth.device.AsyncExecutor;
import com.amazon.identity.auth.device.AuthContext;
import com.amazon.identity.auth.device.FeatureFlags2;
import com.amazon.identity.auth.device.MetricsRecorder;
import com.amazon.identity.auth.device.SslErrorChecker;
import com.amazon.identity.auth.device.activity.MAPWebviewActivityTemplate;
import com.amazon.identity.auth.device.callback.RemoteCallbackWrapper;
import com.amazon.identity.mobi.common.utils.UrlCommonUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/*
An Activity which hosts a WebView to allow the user to complete profile selection for a directed id
*/
public class ProfilePickerUIActivity extends MAPWebviewActivityTemplate {
    /**
     * Read from the extras in initializeSelfParams and loaded only once the token header is ready.
     */
    private String urlToLoad;
    /**
     * Directed id whose access token is fetched; an empty value makes onCreate stop with
     * BAD_REQUEST before any token request.
     */
    private String accountId;
    private AuthContext authContext;

    /*
    Finish the activity
     */
    private void finishActivity() {
        super.finish();
    }

    /**
     * Runs on a background thread via AsyncExecutor, because it blocks while waiting on the token
     * future.
     */
    private void fetchTokenAndLoad() {
        final String accountId = this.accountId;
        final TokenManagement tm = new TokenManagement(this.authContext);
        Map<String, String> extraHeaders = null;
        try {
            // Waits at most 1000 ms. A timeout, a failed future or a null result all end in the
            // catch block and leave extraHeaders null.
            final Bundle result = tm.getToken(accountId, "com.amazon.dcp.sso.token.oauth.amazon.access_token", null, null).get(1000, TimeUnit.MILLISECONDS);
            final Map<String, String> headers = new HashMap<>();
            headers.put("x-amz-access-token", result.getString("value_key"));
            extraHeaders = headers;
        } catch (Exception e) {
            final String exceptionMessage = "Cannot get access token header";
            AppLogger.error("ProfilePickerUtils", exceptionMessage);
        }
        // Any failure above is reported as BAD_REQUEST and the page is never loaded.
        if (extraHeaders == null) {
            final String status = "Failed to get access token header";
            finishOnError(MAPErrorCallbackHelper.getErrorBundle(MAPError.CommonError.BAD_REQUEST, status));
            return;
        }
        final Map<String, String> finalExtraHeaders = extraHeaders;
        // WebView calls must happen on the UI thread, so the load is posted there with a final
        // copy of the headers for the lambda.
        runOnUiThread(() -> loadUrlWithHeaders(finalExtraHeaders));
    }

    /*
    Finish the activity and call remote callback onError
     */
    @Override
    public void finishOnError(final Bundle errorBundle) {
        // The callback hears the error before the activity finishes.
        mRemoteCallback.onError(errorBundle);
        finishActivity();
    }

    @Override
    protected String getAccountToUse() {
        return accountId;
    }

    @Override
    protected String[] getAuthCookies() {
        // With no cookie bundle in the extras this returns an empty array. If the bundle exists
        // but lacks the key, getStringArray returns null instead.
        return mExtraBundle.getBundle("account_cookies_for_request") != null
                ? mExtraBundle.getBundle("account_cookies_for_request").getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all")
                : new String[0];
    }

    @Override
    protected RemoteCallbackWrapper getRemoteCallback() {
        return (RemoteCallbackWrapper) mExtraBundle.getParcelable("profile_picker_callback");
    }

    @Override
    protected String getURLToLoad() {
        return urlToLoad;
    }

    @Override
    protected void initializeSelfParams() {
        AppLogger.info("ProfilePickerUIActivity", "Initializing params for profile picker UI Activity");
        urlToLoad = mExtraBundle.getString("profile_picker_url");
        accountId = mExtraBundle.getString("com.amazon.dcp.sso.property.account.acctId");
        authContext = AuthContext.getInstance(this.getApplicationContext());
    }

    /*
    Handle back buttons on the webview. Call remote callback onError and switch to back-button behavior.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key reports OPERATION_CANCELLED to the callback and finishes, then runs the
        // default back behavior. The key is not passed on to the base onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final String status = "The user closed the activity before profile selection completed";
            finishOnError(MAPErrorCallbackHelper.getErrorBundle(MAPError.CommonError.OPERATION_CANCELLED, status));
            super.onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
    Set up the WebViewClient.
     */
    @Override
    protected void setupWebViewClient() {
        AppLogger.info("ProfilePickerUIActivity", "Setting up webview client for profile picker activity.");
        final WebViewClient webviewClient = new WebViewClient() {
            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
                                           final SslError error) {
                error.toString();
                AppLogger.debug("ProfilePickerUIActivity");
                // Returns early when the checker says not to cancel, so the logging, metric and
                // base handling below run only for errors that should cancel the load.
                if (!SslErrorChecker.shouldCancel(view, handler, error)) {
                    return;
                }
                // Only host and path are logged and recorded, so any query string is left out. For
                // example, a URL with host h and path /p is recorded as "h/p".
                final URL url = UrlCommonUtils.createUrl(error.getUrl());
                if (url != null) {
                    final String host = url.getHost();
                    final String path = url.getPath();
                    final String urlPartString = host + path;
                    AppLogger.error("ProfilePickerUIActivity", "SSL error when hitting " + urlPartString);
                    MetricsRecorder.recordMetric("MAPWebViewSSLError", urlPartString);
                }
                // The default WebViewClient handling cancels the load.
                super.onReceivedSslError(view, handler, error);
            }
        };
        mWebView.setWebViewClient(webviewClient);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLogger.info("ProfilePickerUIActivity",
                String.format("selectProfileWithUI called in package %s by package %s", getPackageName(), getCallingPackage()));
        // mWebView and the extras are used only after super.onCreate returns.
        super.onCreate(savedInstanceState);
        // Setup fails when the feature flag is off or when the extras lack the picker URL or the
        // actor mapping.
        if (!enableProfilePickerBridge(mWebView)) {
            String status = "Error occurred while enabling Profile Picker JS bridge for MAP WebView";
            AppLogger.info("ProfilePickerUIActivity", status);
            finishOnError(MAPErrorCallbackHelper.getErrorBundle(MAPError.CommonError.BAD_REQUEST, status));
            return;
        }
        if (TextUtils.isEmpty(accountId)) {
            String status = "directedId is missing";
            finishOnError(MAPErrorCallbackHelper.getErrorBundle(MAPError.CommonError.BAD_REQUEST, status));
            return;
        }
        // The token fetch blocks, so it runs through AsyncExecutor rather than on the UI thread.
        AsyncExecutor.execute(() -> fetchTokenAndLoad());
    }

    private void loadUrlWithHeaders(final Map<String, String> headers) {
        mWebView.loadUrl(urlToLoad, headers);
    }

    private boolean enableProfilePickerBridge(final WebView webView) {
        if (FeatureFlags2.isEnabled()) {
            // The runnable handed to the bridge finishes this activity without calling the error
            // callback.
            return WebViewHelper.enableProfilePickerForWebView(webView, mExtraBundle, this, mRemoteCallback, () -> finishActivity());
        }
        return false;
    }

    @Override
    protected String getAPIName() {
        return "ProfilePickerUIActivity";
    }

    @Override
    protected String getMetricsPrefix() {
        return "ProfilePickerUIActivity_";
    }

    @Override
    protected String getWebviewId() {
        return "profilepickerwebview";
    }

    @Override
    protected String getWebviewLayoutId() {
        return "profilepickerwebviewlayout";
    }
}
