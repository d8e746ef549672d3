// Stand-in for the sign-in SDK's FIDO authenticator page bridge (plain local stand-in, see
// README): it offers the page no calls.
package com.amazon.identity.auth.device;

import android.webkit.WebView;

/** The bridge a page finds as FidoAuthenticatorJSBridge. */
public final class FidoAuthenticatorJsBridge {
    private final WebView mWebView;

    public FidoAuthenticatorJsBridge(final WebView webView) {
        mWebView = webView;
    }
}
