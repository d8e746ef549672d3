// Stand-in for the sign-in SDK's URL parser (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import java.net.URI;
import java.net.URISyntaxException;

/** Parses page URLs and recognises the sign-in page's cancel answer. */
public final class UriParser {
    private UriParser() {
    }

    /** The URI, or null when the text is not one. */
    public static URI parse(final String url) {
        if (url == null) {
            return null;
        }
        try {
            return new URI(url);
        } catch (final URISyntaxException e) {
            AppLogger.error("UriParser", "Cannot parse URL", e);
            return null;
        }
    }

    /** True for the OpenID answer a page gives when the customer cancels ("openid.mode=cancel"). */
    public static boolean isCancelUri(final URI uri) {
        final String query = uri == null ? null : uri.getQuery();
        if (query == null) {
            return false;
        }
        for (final String pair : query.split("&")) {
            if ("openid.mode=cancel".equals(pair)) {
                return true;
            }
        }
        return false;
    }
}
