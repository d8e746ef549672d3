// Stand-in for the sign-in SDK's JavaScript bridge base (plain local stand-in, see README).
// A page calls a bridge method with a Base64-encoded JSON request; the request may carry a
// "promiseId" under which the answer is handed back to the page (see Promise).
package com.amazon.identity.auth.device;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.amazon.identity.mobi.common.javascript.Promise;

import org.json.JSONException;
import org.json.JSONObject;

/** Decodes a page's request and runs its handler on the UI thread. */
public abstract class BaseJavascriptBridge {
    /** Handles one decoded request of the page loaded at mainUrl. */
    public interface RequestHandler {
        void handle(JSONObject request, Promise promise, String mainUrl);
    }

    protected WebView mWebView;
    private final String mName;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    protected BaseJavascriptBridge(final WebView webView, final String name) {
        mWebView = webView;
        mName = name;
    }

    protected final void invokeWithEncoding(final String bridgeName, final String method, final String encodedMessage,
                                            final RequestHandler handler) {
        final JSONObject request;
        try {
            request = new JSONObject(new String(EncodingUtil.decode(encodedMessage), "UTF-8"));
        } catch (final JSONException | IllegalArgumentException | NullPointerException
                | java.io.UnsupportedEncodingException e) {
            AppLogger.error(mName, "Cannot decode the request of " + bridgeName + "." + method, e);
            return;
        }
        mMainHandler.post(() -> {
            final WebView webView = mWebView;
            if (webView == null) {
                AppLogger.warn(mName, bridgeName + "." + method + " called after the bridge was released");
                return;
            }
            final Promise promise = new Promise(webView, bridgeName, request.optString("promiseId", method));
            handler.handle(request, promise, webView.getUrl());
        });
    }
}
