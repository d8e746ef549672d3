// Stand-in for the sign-in SDK's sign-in page activity (plain local stand-in, see README): the
// plain account manager signs in without a page, so nothing starts it; it keeps the progress the
// page reports and answers file requests with none.
package com.amazon.identity.auth.device;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/** The activity that shows the sign-in page. */
public class AuthPortalUIActivity extends Activity {
    boolean showProgress = true;
    private int mProgress;

    static void updateProgress(final AuthPortalUIActivity activity, final WebView webView, final int progress) {
        activity.mProgress = progress;
    }

    static void showFileChooser(final AuthPortalUIActivity activity, final ValueCallback<Uri[]> callback) {
        callback.onReceiveValue(null);
    }
}
