// Stand-in for the sign-in SDK's V2 encryption-key protection (plain local stand-in, see README):
// it needs the device key store, and creating it fails where there is none.
package com.amazon.identity.auth.device;

import java.security.KeyStore;

/** Protects the V2 storage key with the device key store. */
public final class LocalDataStorageV2EncryptionKeyCryptoManager implements EncryptionKeyCryptoManager {
    private final KeyStore mKeyStore;

    private LocalDataStorageV2EncryptionKeyCryptoManager(final KeyStore keyStore) {
        mKeyStore = keyStore;
    }

    public static LocalDataStorageV2EncryptionKeyCryptoManager create() throws Exception {
        final KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return new LocalDataStorageV2EncryptionKeyCryptoManager(keyStore);
    }
}
