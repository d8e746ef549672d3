// Stand-in for the sign-in SDK's page URL check (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import android.net.Uri;
import android.os.Bundle;

import com.amazon.identity.auth.device.api.WebViewHelper;

import java.util.List;

/**
 * A page may use the passkey bridge only over https, and only on the allowed subdomains and paths
 * when the options list them (WebViewHelper's passkey option keys).
 */
public final class UrlPermissionChecker {
    private UrlPermissionChecker() {
    }

    public static boolean isUrlAllowed(final String url, final Bundle options) {
        if (url == null) {
            return false;
        }
        final Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        if (!"https".equals(uri.getScheme()) || host == null) {
            AppLogger.warn("UrlPermissionChecker", "Page is not allowed to use the bridge: " + host);
            return false;
        }
        final List<String> subdomains = options.getStringArrayList(WebViewHelper.PASSKEY_OPTION_BUNDLE_KEY_ALLOWED_SUBDOMAIN);
        final List<String> paths = options.getStringArrayList(WebViewHelper.PASSKEY_OPTION_BUNDLE_KEY_ALLOWED_PATHS);
        return (subdomains == null || matchesHost(host, subdomains))
                && (paths == null || matchesPath(uri.getPath() == null ? "/" : uri.getPath(), paths));
    }

    private static boolean matchesHost(final String host, final List<String> subdomains) {
        for (final String subdomain : subdomains) {
            if (host.equals(subdomain) || host.endsWith("." + subdomain)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesPath(final String path, final List<String> paths) {
        for (final String allowed : paths) {
            if (path.startsWith(allowed)) {
                return true;
            }
        }
        return false;
    }
}
