// Stand-in for the sign-in SDK's sign-in page bridge "MAPAndroidJSBridge" (plain local stand-in,
// see README): it offers the page no calls.
package com.amazon.identity.auth.device;

import android.webkit.WebView;

/** The bridge a sign-in page finds as MAPAndroidJSBridge. */
public final class MapAndroidJsBridge {
    private final WebView mWebView;

    public MapAndroidJsBridge(final WebView webView, final Object customerInformationManager, final Object smsRetrieverManager) {
        mWebView = webView;
    }
}
