// Stand-in for the sign-in SDK's "IDENTITY_MOBILE" page bridge (plain local stand-in, see README):
// it offers the page no calls.
package com.amazon.identity.auth.device;

import android.webkit.WebView;

/** The bridge a page finds as IDENTITY_MOBILE. */
public final class IdentityMobileJsBridge {
    private final WebView mWebView;

    public IdentityMobileJsBridge(final WebView webView) {
        mWebView = webView;
    }
}
