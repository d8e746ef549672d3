// Stand-in for the sign-in SDK's encoding helpers (plain local stand-in, see README).
package com.amazon.identity.auth.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 text for binary data, UTF-8 bytes for text. */
public final class EncodingUtil {
    private EncodingUtil() {
    }

    public static String encode(final byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(final String encoded) {
        return Base64.decode(encoded, Base64.NO_WRAP);
    }

    public static byte[] toBytes(final String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
