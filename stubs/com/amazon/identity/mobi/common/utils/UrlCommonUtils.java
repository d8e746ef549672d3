// Stand-in for the sign-in SDK's URL helper (plain local stand-in, see README).
package com.amazon.identity.mobi.common.utils;

import java.net.MalformedURLException;
import java.net.URL;

/** URL parsing without checked exceptions. */
public final class UrlCommonUtils {
    private UrlCommonUtils() {
    }

    /** The URL, or null when the text is not one. */
    public static URL createUrl(final String url) {
        try {
            return url == null ? null : new URL(url);
        } catch (final MalformedURLException e) {
            return null;
        }
    }
}
