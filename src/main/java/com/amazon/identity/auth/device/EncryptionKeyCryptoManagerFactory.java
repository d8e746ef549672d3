/*
 * Picks the crypto manager that guards the local data storage encryption key. When the platform
 * check asks for encryption, it tries the dedicated manager. If creating that manager throws, it
 * deletes the storage database, stores false for the encryption flag in the key-value store, logs
 * a metric and falls back to the default manager. The default manager is also returned when
 * encryption is not requested. The method is synchronized, so concurrent callers never run this
 * recovery at the same time.
 */
package com.amazon.identity.auth.device;

import android.content.Context;

public final class EncryptionKeyCryptoManagerFactory {
    public static synchronized EncryptionKeyCryptoManager getCryptoManager(final Context context) {
        AppLogger.info("LocalDataStorageV2EncryptionKeyCryptoManagerFactory", "Getting encryption key crypto manager for LocalDataStorageV2");
        if (PlatformUtils.shouldEncryptEncryptionKeyV2(context)) {
            try {
                return LocalDataStorageV2EncryptionKeyCryptoManager.create();
            } catch (final Exception ex) {
                AppLogger.error("LocalDataStorageV2EncryptionKeyCryptoManagerFactory", "Cannot create LocalDataStorageV2EncryptionKeyCryptoManager, this shouldn't happen!");
                boolean deleted = false;
                if (context != null) {
                    final String tag = "LocalDataStorageV2";
                    final StringBuilder message = new StringBuilder().append("cleanDb ");
                    if (context.deleteDatabase("map_data_storage_v2.db")) {
                        deleted = true;
                    }
                    AppLogger.info(tag, message.append(deleted ? "successful" : "failed").toString());
                }
                // Writes the flag to persistent storage, so the record of the failure outlives
                // this call.
                KeyValueStore.getInstance(context, "EncryptionKeyStatusNamespace")
                        .setBoolean("SHOULD_ENCRYPT_ENCRYPTION_KEY_V2", Boolean.FALSE);
                AppLogger.logWithMetric("LocalDataStorageV2EncryptionKeyCryptoManagerFactory",
                        String.format("Encryption key shouldn't be encrypted due to %s",
                                "LocalDataStorageV2EncryptionKeyCryptoManagerInstantiationFailure"),
                        String.format("ShouldEncryptEncryptionKeyFailure:%s",
                                "LocalDataStorageV2EncryptionKeyCryptoManagerInstantiationFailure")
                );
            }
        }
        return new DefaultEncryptionKeyCryptoManager();
    }
}
