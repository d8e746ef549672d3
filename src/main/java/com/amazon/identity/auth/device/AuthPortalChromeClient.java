/*
 * Passes WebView chrome events to the owning auth portal activity. Progress changes reach its
 * progress updater only while the activity's showProgress flag is set, and file chooser requests
 * are handed to the activity along with their callback.
 */
package com.amazon.identity.auth.device;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class AuthPortalChromeClient extends WebChromeClient {
    final AuthPortalUIActivity activity;

    AuthPortalChromeClient(final AuthPortalUIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final WebView webView, final int newProgress) {
        if (this.activity.showProgress) {
            AuthPortalUIActivity.updateProgress(this.activity, webView, newProgress);
        }
    }

    @Override
    public final boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> valueCallback, final FileChooserParams fileChooserParams) {
        AppLogger.info("AuthPortalUIActivity", "AuthPortalUIActivity onShowFileChooser()");
        AuthPortalUIActivity.showFileChooser(this.activity, valueCallback);
        // Returning true tells the WebView the request is handled, so the activity now owns the
        // callback.
        return true;
    }
}
