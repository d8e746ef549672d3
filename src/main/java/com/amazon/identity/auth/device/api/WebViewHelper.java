package com.amazon.identity.auth.device.api;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.amazon.identity.auth.device.AppLogger;
import com.amazon.identity.auth.device.DeviceCapabilities;
import com.amazon.identity.auth.device.FeatureFlags2;
import com.amazon.identity.auth.device.FidoAuthenticatorJsBridge;
import com.amazon.identity.auth.device.IdentityMobileJsBridge;
import com.amazon.identity.auth.device.MapAndroidJsBridge;
import com.amazon.identity.auth.device.PasskeyCapabilities;
import com.amazon.identity.auth.device.PasskeyJavaScriptBridge;
import com.amazon.identity.auth.device.ProfilePickerJavaScriptBridge;
import com.amazon.identity.auth.device.callback.RemoteCallbackWrapper;

/**
 * Static helpers that add JavaScript interfaces to a WebView. Each one returns true only when its
 * interfaces were added, and false leaves the WebView untouched.
 */
public final class WebViewHelper {
    public static final String PASSKEY_OPTION_BUNDLE_KEY_ALLOWED_SUBDOMAIN = "com.amazon.identity.passkey.allowed.subdomains";
    public static final String PASSKEY_OPTION_BUNDLE_KEY_ALLOWED_PATHS = "com.amazon.identity.passkey.allowed.paths";

    private WebViewHelper() {
    }

    /**
     * Enables Amazon authenticator capabilities for webview.
     *
     * @param webView       Webview that need all the needed features.
     * @param optionsBundle Bundle of options (currently not used).
     */
    public static boolean enableAmazonAuthenticatorForWebView(final WebView webView, final Bundle optionsBundle) {
        // Both device support and the feature flag are required. Otherwise nothing is injected.
        if (DeviceCapabilities.isAuthenticatorSupported(webView.getContext()) && FeatureFlags2.isEnabled()) {
            // In every enable path, prepareWebView runs before any interface is added.
            FeatureFlags2.prepareWebView(webView);

            // Inject FidoAuthenticator javascript interface into webview.
            // FidoAuthenticator JS interface will be injected as "FidoAuthenticatorJSBridge" into DOM object within javascript context.
            final FidoAuthenticatorJsBridge fidoAuthenticatorJsBridge = new FidoAuthenticatorJsBridge(webView);
            // Page scripts reach the bridges by these names, so renaming one breaks any page that
            // uses it.
            webView.addJavascriptInterface(fidoAuthenticatorJsBridge, "FidoAuthenticatorJSBridge");

            // Add Map Android Javascript Bridge into the webview
            // Map Android Javascript Bridge will be injected as "MAPAndroidJSBridge" into DOM object within javascript context.
            final MapAndroidJsBridge mapAndroidJsBridge = new MapAndroidJsBridge(webView, null, null);
            webView.addJavascriptInterface(mapAndroidJsBridge, "MAPAndroidJSBridge");

            return true;
        }
        return false;
    }

    /**
     * Enables passkey capabilities for webview.
     *
     * @param webView       Webview that need all the needed features.
     * @param activity      Current activity.
     * @param optionsBundle Bundle of options passed to the passkey bridge.
     */
    public static boolean enablePasskeyForWebView(final WebView webView, final Activity activity, final Bundle optionsBundle) {
        // Check if fido passkey is enabled.
        if (!DeviceCapabilities.isPasskeyDisabled(activity)) {
            webView.getContext();
            // Passkey bridges are added only when passkeys are not disabled for the activity, the
            // device supports them, the flag is on, and the capability is available.
            if (DeviceCapabilities.isPasskeySupported()
                    && FeatureFlags2.isEnabled() && PasskeyCapabilities.isAvailable(webView.getContext())) {
                FeatureFlags2.prepareWebView(webView);

                // Inject passkey javascript interface into webview.
                // Passkey JS interface will be injected as "IDENTITY_MOBILE_PASSKEY" into DOM object within javascript context.
                final PasskeyJavaScriptBridge passkeyJavaScriptBridge = new PasskeyJavaScriptBridge(webView, activity, optionsBundle);
                webView.addJavascriptInterface(passkeyJavaScriptBridge, "IDENTITY_MOBILE_PASSKEY");

                // Inject IdentityMobile javascript interface into webview.
                // IdentityMobile JS interface will be injected as "IDENTITY_MOBILE" into DOM object within javascript context.
                final IdentityMobileJsBridge identityMobileJsBridge = new IdentityMobileJsBridge(webView);
                webView.addJavascriptInterface(identityMobileJsBridge, "IDENTITY_MOBILE");

                return true;
            }
        }

        return false;
    }

    // Enables profile picker capabilities on a WebView.
    public static boolean enableProfilePickerForWebView(final WebView webView,
                                                        final Bundle optionsBundle, final Activity activity,
                                                        final RemoteCallbackWrapper remoteCallbackWrapper,
                                                        final Runnable onDestroy) {
        // A null bundle, or an empty or missing profile_picker_url or actor_mapping, sets this
        // flag. In that case nothing is injected and false is returned.
        boolean missingOption = false;
        if (FeatureFlags2.isEnabled()) {
            if (optionsBundle == null) {
                final String status = "Bundle is null";
                AppLogger.error("ProfilePickerUtils", status);
                missingOption = true;
            } else {
                final String profilePickerUrl = optionsBundle.getString("profile_picker_url");
                final String actorMapping = optionsBundle.getString("actor_mapping");
                // TextUtils.isEmpty treats both null and "" as missing.
                if (TextUtils.isEmpty(profilePickerUrl) || TextUtils.isEmpty(actorMapping)) {
                    final String status = "Cannot inject bridge: KEY_PROFILE_PICKER_URL or KEY_ACTOR_MAPPING is missing";
                    AppLogger.error("ProfilePickerUtils", status);
                    missingOption = true;
                }
            }
            if (!missingOption) {
                FeatureFlags2.prepareWebView(webView);

                // Inject profile picker javascript interface into webview.
                // profile picker JS interface will be injected as "AndroidJavaScriptBridge" into DOM object within javascript context.
                final ProfilePickerJavaScriptBridge profilePickerJavaScriptBridge = new ProfilePickerJavaScriptBridge(webView, optionsBundle, activity, remoteCallbackWrapper, onDestroy);
                webView.addJavascriptInterface(profilePickerJavaScriptBridge, "AndroidJavaScriptBridge");

                // Inject IdentityMobile javascript interface into webview.
                // IdentityMobile JS interface will be injected as "IDENTITY_MOBILE" into DOM object within javascript context.
                final IdentityMobileJsBridge identityMobileJsBridge = new IdentityMobileJsBridge(webView);
                // The same IDENTITY_MOBILE name is used by the passkey path.
                webView.addJavascriptInterface(identityMobileJsBridge, "IDENTITY_MOBILE");
                return true;
            }
        }
        return false;
    }
}
