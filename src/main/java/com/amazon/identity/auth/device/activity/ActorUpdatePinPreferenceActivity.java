/*
 * Runs a WebView page where an actor's PIN preference is updated and reports the result to a
 * remote callback. Parameters come from the extras bundle in initializeSelfParams. onCreate
 * registers the JS bridge when the feature flag is on, gets the TokenManager and posts loadPage to
 * the UI thread. The WebViewClient ends the flow through finishOnError on a cancel URI, a
 * main-frame error or an SSL failure. Only the return-to landing page triggers an actor access
 * token request through ActorUpdatePinPreferenceCallback; unlike the update pin flow, /a/c/404 is
 * not treated as landing.
 */
package com.amazon.identity.auth.device.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.amazon.identity.auth.device.FeatureFlags2;
import com.amazon.identity.auth.device.api.MAPError;
import com.amazon.identity.auth.device.api.MAPErrorCallbackHelper;
import com.amazon.identity.auth.device.callback.RemoteCallbackWrapper;
import com.amazon.identity.auth.device.AsyncExecutor;
import com.amazon.identity.auth.device.MetricsTimer;
import com.amazon.identity.auth.device.SslErrorChecker;
import com.amazon.identity.auth.device.UriParser;
import com.amazon.identity.auth.device.token.TokenManager;
import com.amazon.identity.auth.device.MapAndroidJsBridge;
import com.amazon.identity.auth.device.AppLogger;

import java.net.URI;
import java.util.Locale;

public class ActorUpdatePinPreferenceActivity extends MAPWebviewActivityTemplate {
   /**
    * Starting URL. A null or empty value makes loadPage report INVALID_RESPONSE rather than open a
    * page.
    */
   private String loadUrl;
   private String accountId;
   /**
    * isLandingUri uses only the host parsed from this value.
    */
   private String returnToUrl;
   /**
    * Passed with accountId to TokenManager.getToken when the landing page is reached.
    */
   private String actorId;
   /**
    * Assigned in onCreate, and requestActorToken dereferences it, so token requests need onCreate
    * to have run.
    */
   private TokenManager tokenManager;
   private MapAndroidJsBridge jsBridge;

   /**
    * Runs finishWithError on AsyncExecutor rather than in the WebViewClient callback that detected
    * the problem.
    */
   protected final void finishOnError(final Bundle bundle) {
      AsyncExecutor.execute(() -> this.finishWithError(bundle));
   }

   protected final String getAccountToUse() {
      return this.accountId;
   }

   /**
    * Requires a nested bundle under actor_cookies_for_request in the extras, and returns its
    * string array under the all-cookie-keys name.
    */
   protected final String[] getAuthCookies() {
      return this.mExtraBundle.getBundle("actor_cookies_for_request").getStringArray("com.amazon.identity.auth.device.api.cookiekeys.all");
   }

   protected final RemoteCallbackWrapper getRemoteCallback() {
      return (RemoteCallbackWrapper)this.mExtraBundle.getParcelable("callback");
   }

   protected final String getURLToLoad() {
      return this.loadUrl;
   }

   /**
    * Any key absent from the extras leaves its field null. The bridge is built around mWebView, so
    * the WebView has to exist before this is called.
    */
   protected final void initializeSelfParams() {
      AppLogger.info("ActorUpdatePinPreferenceActivity", "Initializing params for update pin preference UI Activity");
      this.loadUrl = this.mExtraBundle.getString("load_url");
      this.accountId = this.mExtraBundle.getString("account_id");
      this.returnToUrl = this.mExtraBundle.getString("return_to_url");
      this.actorId = this.mExtraBundle.getString("actor_id");
      this.jsBridge = new MapAndroidJsBridge(this.mWebView, this.mCustomerInformationManager, this.mSmsRetrieverManager);
   }

   protected final void setupWebViewClient() {
      AppLogger.info("ActorUpdatePinPreferenceActivity", "Setting up webview client for update pin preference activity.");
      WebViewClient webViewClient = new WebViewClient() {
         // A URL that UriParser treats as a cancel URI ends the flow with OPERATION_CANCELLED.
         // Other page starts are only traced.
         public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLogger.trace("ActorUpdatePinPreferenceActivity");
            URI uri = UriParser.parse(url);
            if (UriParser.isCancelUri(uri)) {
               AppLogger.error("ActorUpdatePinPreferenceActivity", "Customer cancelled the update pin preference flow");
               ActorUpdatePinPreferenceActivity.this.finishOnError(MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.OPERATION_CANCELLED, "Customer cancelled the update pin preference flow", true));
            }

         }

         // Sub-resource failures are ignored so a broken image or script cannot abort the flow.
         // Main-frame failures, and calls without a request, end it with NETWORK_ERROR.
         public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
         {
            // Errors of sub-resources are ignored
            if (Build.VERSION.SDK_INT >= 21 && request != null && !
                request.isForMainFrame()) {
               return;
            }

            AppLogger.error("ActorUpdatePinPreferenceActivity", "Got an error from the update pin preference webview. Aborting...");
            ActorUpdatePinPreferenceActivity.this.finishOnError(MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.NETWORK_ERROR, "Got an error from the update pin preference webview. Aborting...", true));
         }

         // The checker decides how the handler is answered. A true result ends the flow, with the
         // primary SSL error code formatted into the message in Locale.ENGLISH so the digits stay
         // ASCII.
         public final void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            if (!SslErrorChecker.handleSslError(view, handler, error)) {
               return;
            } else {
               final String message = String.format(Locale.ENGLISH, "SSL Failure in update pin preference. SSL Error code %d.", new Object[]{ error.getPrimaryError() });
               ActorUpdatePinPreferenceActivity.this.finishOnError(MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.NETWORK_ERROR, message, false));
            }
         }

         // Once any request with the exact scheme "http" passes through, both JS interfaces are
         // removed and never re-added here. The request still goes through the default
         // interception.
         public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if( "http".equals(Uri.parse(url).getScheme())) {
               // remove the javascript interfaces for pages loaded over plain http
               view.removeJavascriptInterface("MAPAndroidJSBridge");
               view.removeJavascriptInterface("FidoAuthenticatorJSBridge");
            }
            return super.shouldInterceptRequest(view, url);

         }

         // Every URL first goes to setupFrcCookie. If isLandingUri matches, loading stops (true)
         // and the token request starts; otherwise false lets the WebView load it. isLandingUri
         // already returns false for a null URI, so no separate null check is needed. Example:
         // same host as return-to with path /ap/maplanding gives true; path /a/c/404 gives false.
         public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            ActorUpdatePinPreferenceActivity.this.setupFrcCookie(url);
            URI uri = UriParser.parse(url);
            if (isLandingUri(ActorUpdatePinPreferenceActivity.this, uri)) {
               requestActorToken(ActorUpdatePinPreferenceActivity.this, ActorUpdatePinPreferenceActivity.this.mRemoteCallback, ActorUpdatePinPreferenceActivity.this.accountId, ActorUpdatePinPreferenceActivity.this.actorId, ActorUpdatePinPreferenceActivity.this.mTracer);
               return true;
            } else {
               return false;
            }
         }
      };
      this.mWebView.setWebViewClient(webViewClient);
   }

   /**
    * Static, so the activity must be passed explicitly. The token result is delivered to an
    * ActorUpdatePinPreferenceCallback wrapping the activity and the remote callback.
    */
   static void requestActorToken(final ActorUpdatePinPreferenceActivity activity,
         final RemoteCallbackWrapper callback,
         final String account,
         final String actor,
         final MetricsTimer tracer) {
      final ActorUpdatePinPreferenceCallback tokenCallback = new ActorUpdatePinPreferenceCallback(activity, callback);
      activity.tokenManager.getToken(null, account, actor, "com.amazon.dcp.sso.token.oauth.amazon.actor.access_token", null, null, tokenCallback, tracer);
   }

   protected final void onCreate(final Bundle savedInstanceState) {
      AppLogger.info("ActorUpdatePinPreferenceActivity", String.format("Update pin preference webview called in package %s by package %s", new Object[]{ this.getPackageName(), this.getCallingPackage() }));
      super.onCreate(savedInstanceState);
      // The JS bridge is only added to the webview when enabled
      if (FeatureFlags2.isJsBridgeEnabled()) {
         // jsBridge is only set in initializeSelfParams, which must have run before this line for
         // a non-null bridge to be added.
         this.mWebView.addJavascriptInterface(this.jsBridge, "MAPAndroidJSBridge");
      }
      this.tokenManager = TokenManager.getInstance(this.mContext);
      // The WebView is driven from the UI thread. If onCreate is already there, runOnUiThread
      // calls loadPage at once.
      this.runOnUiThread(() -> this.loadPage());
   }
   
   private void loadPage() {
      // TextUtils.isEmpty treats null and "" alike. Either way the error is sent before finish.
      if (TextUtils.isEmpty(this.loadUrl)) {
         final Bundle errorBundle = MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.INVALID_RESPONSE, "Received an empty URL from Panda for the update PIN preference flow", true);
         this.mRemoteCallback.onError(errorBundle);
         this.finish();
      } else {
         this.mWebView.loadUrl(this.loadUrl);
      }
   }

   /**
    * A null bundle becomes OPERATION_CANCELLED, so the remote callback always receives some error
    * before the activity finishes.
    */
   private void finishWithError(Bundle errorBundle) {
      if (errorBundle != null) {
         this.mRemoteCallback.onError(errorBundle);
      } else {
         errorBundle = MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.OPERATION_CANCELLED, "Operation cancelled by customer", true);
         this.mRemoteCallback.onError(errorBundle);
      }

      this.finish();
   }

   /**
    * Hosts must match exactly under String.equals, including case. The path must be exactly
    * /ap/maplanding, so a trailing slash fails, while the query is ignored. A null URI, a null
    * parse of returnToUrl or a missing host all give false.
    */
   static boolean isLandingUri(final ActorUpdatePinPreferenceActivity activity, final URI uri) {
      URI returnToUri = UriParser.parse(activity.returnToUrl);
      boolean isLanding;
      if (uri != null && returnToUri != null && uri.getHost() != null && uri.getHost().equals(returnToUri.getHost()) && "/ap/maplanding".equals(uri.getPath())) {
         isLanding = true;
      } else {
         isLanding = false;
      }

      return isLanding;
   }

   protected final String getAPIName() {
      return "ActorUpdatePinPreferenceActivity";
   }

   protected final String getMetricsPrefix() {
      return "ActorUpdatePinPreferenceActivity_";
   }

   protected final String getWebviewLayoutId() {
      return "updatepinpreferencewebviewlayout";
   }

   protected final String getWebviewId() {
      return "updatepinpreferencewebview";
   }
}
