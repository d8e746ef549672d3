// Stand-in for the sign-in SDK's feature switches (plain local stand-in, see README): the web-view
// bridges are switched on.
package com.amazon.identity.auth.device;

import android.webkit.WebView;

/** Switches of the web-view features. */
public final class FeatureFlags2 {
    private FeatureFlags2() {
    }

    public static boolean isEnabled() {
        return true;
    }

    public static boolean isJsBridgeEnabled() {
        return true;
    }

    /** Lets the page run the script that calls the bridges. */
    public static void prepareWebView(final WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
    }
}
