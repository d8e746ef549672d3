/*
 * Checks three behaviours of the local data encryptor. Encrypted values carry an AES-GCM+ tag
 * before Base64 ciphertext and decrypt back to the input. Untagged text reads back unchanged, and
 * null encrypts to null. Flipping one bit of the sealed bytes makes decryption return null rather
 * than altered text.
 */
package com.amazon.identity.auth.device.framework.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.androidkeystore.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
public class LocalDataStorageEncryptorTest {
    private LocalDataStorageEncryptor encryptor;

    @Before
    public void setUp() throws Exception {
        // The device's key store; Robolectric has none.
        AndroidKeyStoreProvider.install();
        encryptor = LocalDataStorageEncryptor.getInstance(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void encryptsAndDecryptsAValue() {
        final String encrypted = encryptor.encrypt("directed-id-42");

        assertTrue(encrypted.startsWith("AES-GCM+"));
        // The body after the tag must not be the plain input, so the value really is encrypted and
        // not just tagged.
        assertNotEquals("AES-GCM+directed-id-42", encrypted);
        assertEquals("directed-id-42", encryptor.decrypt(encrypted));
    }

    @Test
    public void untaggedValuesReadBackUnchanged() {
        assertEquals("plain value", encryptor.decrypt("plain value"));
        assertNull(encryptor.encrypt(null));
    }

    @Test
    public void alteredCiphertextDecryptsToNull() {
        // Strips the tag, decodes the Base64 body and flips the lowest bit of its middle byte; GCM
        // authentication is expected to reject the change.
        final byte[] sealed = Base64.decode(encryptor.encrypt("secret").substring("AES-GCM+".length()), Base64.NO_WRAP);
        sealed[sealed.length / 2] ^= 1;
        final String altered = "AES-GCM+" + Base64.encodeToString(sealed, Base64.NO_WRAP);

        assertNull(encryptor.decrypt(altered));
    }
}
