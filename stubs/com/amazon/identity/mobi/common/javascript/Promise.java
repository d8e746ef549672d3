// Stand-in for the sign-in SDK's page promise (plain local stand-in, see README): the answer is
// handed to the page's script as window.<bridge>.resolve(promiseId, result) or
// window.<bridge>.reject(promiseId, errorCode, message).
package com.amazon.identity.mobi.common.javascript;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

/** One pending answer to a page's bridge call. */
public final class Promise {
    private final WebView mWebView;
    private final String mBridgeName;
    private final String mPromiseId;

    public Promise(final WebView webView, final String bridgeName, final String promiseId) {
        mWebView = webView;
        mBridgeName = bridgeName;
        mPromiseId = promiseId;
    }

    public void setResult(final String result) {
        evaluate("window." + mBridgeName + ".resolve(" + JSONObject.quote(mPromiseId) + ", " + JSONObject.quote(result) + ")");
    }

    public void setResultWithError(final String errorCode, final String message) {
        evaluate("window." + mBridgeName + ".reject(" + JSONObject.quote(mPromiseId) + ", " + JSONObject.quote(errorCode)
                + ", " + JSONObject.quote(message) + ")");
    }

    private void evaluate(final String script) {
        new Handler(Looper.getMainLooper()).post(() -> mWebView.evaluateJavascript(script, null));
    }
}
