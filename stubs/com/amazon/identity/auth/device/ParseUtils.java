// Stand-in for the sign-in SDK's parse helper (plain local stand-in, see README).
package com.amazon.identity.auth.device;

/** Lenient number parsing. */
public final class ParseUtils {
    private ParseUtils() {
    }

    /** The number in the text, or null when it is not one. */
    public static Long parseLong(final String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (final NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
