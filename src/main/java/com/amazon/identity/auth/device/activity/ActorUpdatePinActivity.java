/*
 * Runs a WebView page where an actor's PIN is updated and turns the result into a callback
 * outcome. initializeSelfParams reads the parameters from the extras bundle. onCreate registers
 * the JS bridge when the feature flag allows, gets the TokenManager and posts loadPage to the UI
 * thread. The WebViewClient watches navigation. A cancel URI, a main-frame load error or an SSL
 * failure ends the flow through finishOnError. Reaching the return-to landing page, or the
 * /a/c/404 path, requests an actor access token through ActorUpdatePinCallback.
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

public class ActorUpdatePinActivity extends MAPWebviewActivityTemplate {
   /**
    * The first page opened. loadPage reports INVALID_RESPONSE instead of loading when this is null
    * or empty.
    */
   private String loadUrl;
   private String accountId;
   /**
    * Only its host matters: isLandingUri compares each navigated URL's host against it.
    */
   private String returnToUrl;
   /**
    * Sent with accountId in the token request once navigation reaches the landing page.
    */
   private String actorId;
   /**
    * Set in onCreate, and requestActorToken reads it, so a token can only be requested after
    * onCreate.
    */
   private TokenManager tokenManager;
   private MapAndroidJsBridge jsBridge;

   /**
    * Passes the work to AsyncExecutor, so the WebViewClient callback that hit the error does not
    * itself notify the remote callback or finish the activity.
    */
   protected final void finishOnError(final Bundle bundle) {
      AsyncExecutor.execute(() -> this.finishWithError(bundle));
   }

   protected final String getAccountToUse() {
      return this.accountId;
   }

   /**
    * Expects the extras to hold a nested bundle under actor_cookies_for_request, and returns the
    * string array stored there under the all-cookie-keys name.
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
    * Bundle.getString yields null for a missing key, so an absent extra leaves its field null. The
    * bridge wraps mWebView, so the WebView must already exist when this runs.
    */
   protected final void initializeSelfParams() {
      AppLogger.info("ActorUpdatePinActivity", "Initializing params for update pin UI Activity");
      this.loadUrl = this.mExtraBundle.getString("load_url");
      this.accountId = this.mExtraBundle.getString("account_id");
      this.returnToUrl = this.mExtraBundle.getString("return_to_url");
      this.actorId = this.mExtraBundle.getString("actor_id");
      this.jsBridge = new MapAndroidJsBridge(this.mWebView, this.mCustomerInformationManager, this.mSmsRetrieverManager);
   }

   protected final void setupWebViewClient() {
      AppLogger.info("ActorUpdatePinActivity", "Setting up webview client for update pin activity.");
      WebViewClient webViewClient = new WebViewClient() {
         // Only page starts are checked. A cancel URI ends the flow with OPERATION_CANCELLED, and
         // any other URL passes with no action.
         public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLogger.trace("ActorUpdatePinActivity");
            URI uri = UriParser.parse(url);
            if (UriParser.isCancelUri(uri)) {
               AppLogger.error("ActorUpdatePinActivity", "Customer cancelled the update pin flow");
               ActorUpdatePinActivity.this.finishOnError(MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.OPERATION_CANCELLED, "Customer cancelled the update pin flow", true));
            }

         }

         // A failed sub-resource, such as an image, does not stop the flow. A main-frame failure,
         // or one with no request object, reports NETWORK_ERROR.
         public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
         {
            // Errors of sub-resources are ignored
            if (Build.VERSION.SDK_INT >= 21 && request != null && !
                request.isForMainFrame()) {
               return;
            }

            AppLogger.error("ActorUpdatePinActivity", "Got an error from the update pin webview. Aborting...");
            ActorUpdatePinActivity.this.finishOnError(MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.NETWORK_ERROR, "Got an error from the update pin webview. Aborting...", true));
         }

         // SslErrorChecker answers the handler. The flow ends only when it returns true, and the
         // message then carries the primary error code.
         public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            if (!(SslErrorChecker.handleSslError(webView, sslErrorHandler, sslError))) {
               return;
            } else {
               // Locale.ENGLISH keeps the error code in ASCII digits whatever the device locale
               // is.
               final String message = String.format(Locale.ENGLISH, "SSL Failure in update pin. SSL Error code %d.", new Object[]{ sslError.getPrimaryError() });
               ActorUpdatePinActivity.this.finishOnError(MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.NETWORK_ERROR, message, false));
            }
         }

         // Any request whose scheme is exactly "http" strips both JS interfaces. Nothing here adds
         // them back, so they stay off for the rest of this WebView's life. The request itself
         // still gets the default handling.
         public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if( "http".equals(Uri.parse(url).getScheme())) {
               // remove the javascript interfaces for pages loaded over plain http
               view.removeJavascriptInterface("MAPAndroidJSBridge");
               view.removeJavascriptInterface("FidoAuthenticatorJSBridge");
            }
            return super.shouldInterceptRequest(view, url);

         }

         // Returning false lets the WebView load the URL. Returning true stops that load and
         // starts the token request. Example: the return-to host with path /ap/maplanding, or path
         // /a/c/404 on any host, requests the token; an unparsable URL gives null and just loads.
         public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            ActorUpdatePinActivity.this.setupFrcCookie(url);
            URI uri = UriParser.parse(url);
            if (uri == null || (!isLandingUri(ActorUpdatePinActivity.this, uri) && !"/a/c/404".equals(uri.getPath()))) {
               return false;
            } else {
               requestActorToken(ActorUpdatePinActivity.this, ActorUpdatePinActivity.this.mRemoteCallback, ActorUpdatePinActivity.this.accountId, ActorUpdatePinActivity.this.actorId, ActorUpdatePinActivity.this.mTracer);
               return true;
            }
         }
      };
      this.mWebView.setWebViewClient(webViewClient);
   }

   /**
    * Static, so the activity is passed in explicitly. The token outcome goes to an
    * ActorUpdatePinCallback built from the activity and the remote callback.
    */
   static void requestActorToken(final ActorUpdatePinActivity activity, final RemoteCallbackWrapper callback, final String account, final String actor, final MetricsTimer tracer) {
      final ActorUpdatePinCallback tokenCallback = new ActorUpdatePinCallback(activity, callback);
      activity.tokenManager.getToken(null, account, actor, "com.amazon.dcp.sso.token.oauth.amazon.actor.access_token", null, null, tokenCallback, tracer);
   }

   protected final void onCreate(final Bundle savedInstanceState) {
      AppLogger.info("ActorUpdatePinActivity", String.format("Update pin webview called in package %s by package %s", new Object[]{ this.getPackageName(), this.getCallingPackage() }));
      super.onCreate(savedInstanceState);
      // The JS bridge is only added to the webview when enabled
      if (FeatureFlags2.isJsBridgeEnabled()) {
         // jsBridge is assigned only in initializeSelfParams, so that method must have run by now
         // for a non-null bridge to be registered.
         this.mWebView.addJavascriptInterface(this.jsBridge, "MAPAndroidJSBridge");
      }
      this.tokenManager = TokenManager.getInstance(this.mContext);
      // WebView calls belong on the UI thread. When onCreate is already on that thread,
      // runOnUiThread runs loadPage immediately.
      this.runOnUiThread(() -> this.loadPage());
   }
   
   private void loadPage() {
      // TextUtils.isEmpty covers both null and "". The caller is told before the activity closes.
      if (TextUtils.isEmpty(this.loadUrl)) {
         final Bundle errorBundle = MAPErrorCallbackHelper.getErrorBundleForActorAPI(MAPError.CommonError.INVALID_RESPONSE, "Received an empty URL from Panda for the update pin flow", true);
         this.mRemoteCallback.onError(errorBundle);
         this.finish();
      } else {
         this.mWebView.loadUrl(this.loadUrl);
      }
   }

   /**
    * A null bundle is replaced with OPERATION_CANCELLED, so the remote callback always receives an
    * error before finish.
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
    * The host comparison uses String.equals, so it is exact and case-sensitive. The path must
    * equal /ap/maplanding exactly, so /ap/maplanding/ does not match, while any query string is
    * ignored. A null URI, an unparsable return-to URL or a URI without a host gives false.
    */
   static boolean isLandingUri(final ActorUpdatePinActivity activity, final URI uri) {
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
      return "ActorUpdatePinActivity";
   }

   protected final String getMetricsPrefix() {
      return "ActorUpdatePinActivity_";
   }

   protected final String getWebviewLayoutId() {
      return "updatepinwebviewlayout";
   }

   protected final String getWebviewId() {
      return "updatepinwebview";
   }
}
