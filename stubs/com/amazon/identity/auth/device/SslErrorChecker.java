// Stand-in for the sign-in SDK's SSL error policy (plain local stand-in, see README): no
// certificate error is let through.
package com.amazon.identity.auth.device;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

/** Decides what a web view does on a certificate error. */
public final class SslErrorChecker {
    private SslErrorChecker() {
    }

    /** Cancels the load; true tells the caller the flow has ended. */
    public static boolean handleSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        AppLogger.error("SslErrorChecker", "SSL error " + error.getPrimaryError() + " for " + error.getUrl());
        handler.cancel();
        return true;
    }

    /** Whether the load is to be cancelled; the caller cancels it. */
    public static boolean shouldCancel(final WebView view, final SslErrorHandler handler, final SslError error) {
        return true;
    }
}
