// Stand-in for the sign-in SDK's token key names (plain local stand-in, see README).
package com.amazon.identity.auth.device.api;

/** Names under which tokens are requested from {@link TokenManagement}. */
public final class TokenKeys {
    private static final String ACCESS_TOKEN = "com.amazon.dcp.sso.token.oauth.amazon.access_token";

    private TokenKeys() {
    }

    /** The access-token key scoped to one app package. */
    public static String getAccessTokenKeyForPackage(final String packageName) {
        return packageName == null || packageName.isEmpty() ? ACCESS_TOKEN : ACCESS_TOKEN + "." + packageName;
    }
}
