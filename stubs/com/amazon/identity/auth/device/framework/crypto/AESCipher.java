// Stand-in for the sign-in SDK's AES cipher (plain local stand-in, see README): AES-GCM with a
// random 12-byte nonce put in front of the ciphertext.
package com.amazon.identity.auth.device.framework.crypto;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts and decrypts with one AES key. */
public final class AESCipher {
    private static final int NONCE_BYTES = 12;
    private static final int TAG_BITS = 128;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The AES key sizes in use. */
    public enum KeySize {
        KEY_SIZE_256_BITS(256);

        private final int mBits;

        KeySize(final int bits) {
            mBits = bits;
        }

        public int getKeySizeInBit() {
            return mBits;
        }
    }

    private final SecretKeySpec mKey;

    public AESCipher(final byte[] key) {
        mKey = new SecretKeySpec(key, "AES");
    }

    public byte[] encrypt(final byte[] plain) {
        try {
            final byte[] nonce = new byte[NONCE_BYTES];
            RANDOM.nextBytes(nonce);
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, mKey, new GCMParameterSpec(TAG_BITS, nonce));
            final byte[] sealed = cipher.doFinal(plain);
            final byte[] out = Arrays.copyOf(nonce, NONCE_BYTES + sealed.length);
            System.arraycopy(sealed, 0, out, NONCE_BYTES, sealed.length);
            return out;
        } catch (final GeneralSecurityException e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }

    /** Throws BadPaddingException when the data was not sealed with this key or was altered. */
    public byte[] decrypt(final byte[] sealed) throws BadPaddingException {
        if (sealed == null || sealed.length < NONCE_BYTES) {
            throw new BadPaddingException("Too short for AES-GCM data");
        }
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, mKey, new GCMParameterSpec(TAG_BITS, sealed, 0, NONCE_BYTES));
            return cipher.doFinal(sealed, NONCE_BYTES, sealed.length - NONCE_BYTES);
        } catch (final BadPaddingException e) {
            throw e;
        } catch (final GeneralSecurityException e) {
            throw new IllegalStateException("AES decryption failed", e);
        }
    }
}
