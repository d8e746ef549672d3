// Stand-in for the sign-in SDK's web-view activity base (plain local stand-in, see README): it
// reads the Intent's extras, shows the layout and web view its subclass names, and hands the
// account's cookies and the device's frc cookie to the web view's cookie store.
package com.amazon.identity.auth.device.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.amazon.identity.auth.device.AppLogger;
import com.amazon.identity.auth.device.EncodingUtil;
import com.amazon.identity.auth.device.MetricsTimer;
import com.amazon.identity.auth.device.callback.RemoteCallbackWrapper;
import com.amazon.identity.frc.FrcCookiesManager.FrcCookieJsonObject;

import org.json.JSONException;

/** An activity that hosts one web page of a sign-in flow and reports to a remote callback. */
public abstract class MAPWebviewActivityTemplate extends Activity {
    protected Bundle mExtraBundle;
    protected WebView mWebView;
    protected Object mCustomerInformationManager;
    protected Object mSmsRetrieverManager;
    protected RemoteCallbackWrapper mRemoteCallback;
    protected MetricsTimer mTracer;
    protected Context mContext;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        mTracer = MetricsTimer.start(getMetricsPrefix() + getAPIName());
        mExtraBundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        setContentView(getResources().getIdentifier(getWebviewLayoutId(), "layout", getPackageName()));
        mWebView = findViewById(getResources().getIdentifier(getWebviewId(), "id", getPackageName()));
        mRemoteCallback = getRemoteCallback();
        initializeSelfParams();
        setupWebViewClient();
        setAuthCookies();
    }

    @Override
    protected void onDestroy() {
        mTracer.stop();
        super.onDestroy();
    }

    /** Puts the device's frc cookie (application and device fields) for the URL's site. */
    protected void setupFrcCookie(final String url) {
        final Uri uri = Uri.parse(url);
        if (uri.getHost() == null) {
            return;
        }
        try {
            final FrcCookieJsonObject frc = new FrcCookieJsonObject(null);
            frc.put("ApplicationName", getPackageName());
            frc.put("ApplicationVersion", getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            frc.put("DeviceOSVersion", Build.VERSION.RELEASE);
            frc.put("DeviceName", Build.MODEL);
            CookieManager.getInstance().setCookie(uri.getScheme() + "://" + uri.getHost(),
                    "frc=" + EncodingUtil.encode(EncodingUtil.toBytes(frc.toString())) + "; Secure; HttpOnly");
        } catch (final JSONException | PackageManager.NameNotFoundException e) {
            AppLogger.error(getAPIName(), "Cannot build the frc cookie", e);
        }
    }

    private void setAuthCookies() {
        final String url = getURLToLoad();
        final String[] cookies = getAuthCookies();
        if (url == null || cookies == null) {
            return;
        }
        AppLogger.info(getAPIName(), "Setting " + cookies.length + " cookies of the account for the page");
        for (final String cookie : cookies) {
            CookieManager.getInstance().setCookie(url, cookie);
        }
    }

    protected abstract void finishOnError(Bundle errorBundle);

    protected abstract String getAccountToUse();

    protected abstract String[] getAuthCookies();

    protected abstract RemoteCallbackWrapper getRemoteCallback();

    protected abstract String getURLToLoad();

    protected abstract void initializeSelfParams();

    protected abstract void setupWebViewClient();

    protected abstract String getAPIName();

    protected abstract String getMetricsPrefix();

    protected abstract String getWebviewLayoutId();

    protected abstract String getWebviewId();
}
