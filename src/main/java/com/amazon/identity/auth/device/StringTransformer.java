/*
 * Declares a two-way string transform with encrypt and decrypt, each returning a String.
 */
package com.amazon.identity.auth.device;

public interface StringTransformer {
    String encrypt(final String p0);

    String decrypt(final String p0);
}
