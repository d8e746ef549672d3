/*
 * Encrypts and decrypts strings for local storage using an AES key that is itself stored
 * RSA-wrapped in a key/value store, while the RSA key pair lives in the Android keystore. The
 * private constructor runs once, through the synchronized getInstance. It first ensures the RSA
 * pair exists, then loads or creates the AES key and wraps it in an AESCipher; encrypt and decrypt
 * only use that cipher afterwards. That order matters, because ensureRsaKeyPair may wipe a stored
 * AES key that loadOrCreateAesKey would otherwise try to unwrap. Encrypted values carry a fixed
 * text prefix, so decrypt passes untagged strings through unchanged.
 */
package com.amazon.identity.auth.device.framework.crypto;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;

import com.amazon.identity.auth.device.MetricsRecorder;
import com.amazon.identity.auth.device.StringTransformer;
import com.amazon.identity.auth.device.MetricsTimer;
import com.amazon.identity.auth.device.KeyValueStore;
import com.amazon.identity.auth.device.EncodingUtil;
import com.amazon.identity.auth.device.AppLogger;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.security.auth.x500.X500Principal;

public final class LocalDataStorageEncryptor implements StringTransformer {
    // A private static instance of this encryptor
    private static LocalDataStorageEncryptor sInstance;

    // The AES cipher
    private final AESCipher aesCipher;

    // The reference used for generate keys
    private final Context context;

    // The reference to the key/value map storage for storing secrets
    private final KeyValueStore keyValueStore;

    // The keystore container
    private final KeyStore keyStore;

    /**
     * Prefix added to every value encrypt returns; decrypt attempts decryption only on strings
     * that start with it.
     */
    private static final String AES_ENCRYPTION_TAG = "AES-GCM+";

    // The tag for logging
    private static final String LOG_TAG = "LocalDataStorageEncryptor";

    /**
     * Getting singleton instance of LocalDataStorageEncryptor.
     * 
     * @param context
     * @return the singleton instance
     */
    public static synchronized LocalDataStorageEncryptor getInstance(final Context context) throws Exception {
        // If the constructor throws, sInstance stays null and a later call tries again. After
        // success, the context passed in later calls is ignored.
        if (sInstance == null) {
            AppLogger.debug(LOG_TAG, "Generating LocalDataStorageEncryptor instance");
            sInstance = new LocalDataStorageEncryptor(context);
            AppLogger.debug(LOG_TAG, "Finish generating LocalDataStorageEncryptor instance");
        }

        return sInstance;
    }

    /**
     * Decrypt given string with AES-256 decryption if the encryption tag matched.
     * Returns the original string otherwise.
     */
    @Override
    public String decrypt(final String encryptedString) {
        if (encryptedString == null) {
            return null;
        }
        AppLogger.debug(LOG_TAG);
        String decryptedString = encryptedString;
        // Untagged input is treated as plaintext: "hello" comes back unchanged. A tagged value has
        // its 8-character tag stripped, and the rest is decoded and decrypted.
        if (encryptedString.startsWith(AES_ENCRYPTION_TAG)) {
            try {
                final byte[] decryptedBytes = aesCipher.decrypt(EncodingUtil
                        .decode(encryptedString.substring(AES_ENCRYPTION_TAG.length())));
                // A null result from the cipher is reported as null rather than as the original
                // input.
                if (decryptedBytes != null) {
                    try {
                        decryptedString = new String(decryptedBytes, "UTF-8");
                    } catch (final UnsupportedEncodingException encodingException) {
                        AppLogger.error("StringUtil",
                                "System failure! UTF-8 unsupported from byte to String! This shouldn't happen!",
                                encodingException);
                        decryptedString = null;
                    }
                } else {
                    decryptedString = null;
                }
            } catch (final BadPaddingException bpException) {
                // Shouldn't happen, just return null
                AppLogger.error(LOG_TAG, "Bad padding shouldn't happen, just return null.",
                        "LocalDataStorageEncryptor:decryptData:BadPadding");
                // Returns directly, skipping the trailing debug log.
                return null;
            }
            AppLogger.debug(LOG_TAG);
        }
        return decryptedString;
    }

    /**
     * Encrypt given string with given AES-256 encryption and prefix it with the encryption tag.
     * It'll just return null if string is null
     */
    @Override
    public String encrypt(final String raw) {
        if (raw == null) {
            return null;
        } else {
            AppLogger.debug(LOG_TAG);
            // The string is turned into bytes, AES-encrypted and encoded as text, so encrypt("x")
            // yields the tag followed by that encoded ciphertext.
            final String encryptedData = EncodingUtil.encode(aesCipher.encrypt(EncodingUtil.toBytes(raw)));
            AppLogger.debug(LOG_TAG);
            return AES_ENCRYPTION_TAG + encryptedData;
        }
    }

    private LocalDataStorageEncryptor(final Context context) throws Exception {
        final MetricsTimer metricsTimer = MetricsTimer.start("LocalDataStorageEncryptor:InitiatingLocalDataStorageEncryptor");
        try {
            this.context = context;
            this.keyValueStore = KeyValueStore.getInstance(context, "LOCAL_DS_ENCRYPTION_KEY_NAMESPACE");
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null initializes the Android keystore; queries such as containsAlias
            // would throw on an unloaded KeyStore.
            this.keyStore.load(null);
            // Must run before the AES key is loaded, since loadOrCreateAesKey reads the pair under
            // the same alias and this call may clear the stored AES key.
            ensureRsaKeyPair(this.context, metricsTimer);
            final byte[] aesKey = loadOrCreateAesKey(metricsTimer);
            this.aesCipher = new AESCipher(aesKey);
            metricsTimer.setSuccess(true);
            MetricsRecorder.record("LocalDataStorageEncryptor:Initiation:Success");
        } catch (final Exception e) {
            metricsTimer.addMetric("CreateFail:" + e.getClass().getSimpleName());
            metricsTimer.setSuccess(false);
            MetricsRecorder.record("LocalDataStorageEncryptor:Initiation:Failed:" + e.getClass().getSimpleName());
            throw e;
        } finally {
            metricsTimer.stop();
        }
    }

    /**
     * Returns the raw AES key bytes. If AES_ENCRYPTION_KEY is absent or empty, it generates a
     * 256-bit key, wraps it with the keystore public key using RSA PKCS1 and stores the encoded
     * result. Otherwise it unwraps the stored value with the private key.
     */
    private byte[] loadOrCreateAesKey(final MetricsTimer metricsTimer) throws NoSuchAlgorithmException, KeyStoreException,
        BadPaddingException, IllegalBlockSizeException, UnrecoverableKeyException {

        final String encryptedAesKeyString = keyValueStore.getString("AES_ENCRYPTION_KEY");

        // generate a new key if not exists
        byte[] aesKey = null;
        if (TextUtils.isEmpty(encryptedAesKeyString)) {
            AppLogger.debug(LOG_TAG, "Generating AES encryption key");
            final AESCipher.KeySize keySize = AESCipher.KeySize.KEY_SIZE_256_BITS;
            try {
                final KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                keyGenerator.init(keySize.getKeySizeInBit());
                aesKey = keyGenerator.generateKey().getEncoded();
            } catch (final NoSuchAlgorithmException algorithmException) {
                AppLogger.error("AESCipher", "Could not generate AES key for algorithm AES, this shouldn't happen",
                        algorithmException);
            }
            AppLogger.debug(LOG_TAG, "Encrypting AES Key");
            final PublicKey publicKey = keyStore.getCertificate("IDENTITY_MAP_KEYSTORE_ALIAS").getPublicKey();
            final Cipher rsaCipher;
            try {
                rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey);
            } catch (final Exception cipherException) {
                AppLogger.error("RSACipherHelper", "Unable to create RSA cipher, this seems to be a system bug.",
                        cipherException, "RSACipherCreationFailure");
                // Cipher setup failures become IllegalStateException, which the constructor
                // records and rethrows.
                throw new IllegalStateException("Unable to create RSA cipher.");
            }
            final String encodedEncryptedKey = EncodingUtil.encode(rsaCipher.doFinal(aesKey));
            // Only the RSA-wrapped form of the key is written to the store.
            keyValueStore.setString("AES_ENCRYPTION_KEY", encodedEncryptedKey);
            metricsTimer.addCounter("AESKeyGeneration:Success", 1.0);
        } else {
            AppLogger.debug(LOG_TAG, "AES key generated, decrypting");
            AppLogger.debug(LOG_TAG, "Decrypting existed AES Key");
            // AndroidKeyStore entries take no password, hence null.
            final PrivateKey key = (PrivateKey) keyStore.getKey("IDENTITY_MAP_KEYSTORE_ALIAS", null);
            final Cipher rsaCipher;
            try {
                rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsaCipher.init(Cipher.DECRYPT_MODE, key);
            } catch (final Exception cipherException) {
                AppLogger.error("RSACipherHelper", "Unable to create RSA cipher, this seems to be a system bug.",
                        cipherException, "RSACipherCreationFailure");
                throw new IllegalStateException("Unable to create RSA cipher.");
            }
            // A stored value that this private key cannot unwrap makes doFinal throw, which
            // propagates out of the constructor.
            aesKey = rsaCipher.doFinal(EncodingUtil.decode(encryptedAesKeyString));
        }
        return aesKey;
    }

    /**
     * Creates the RSA pair under IDENTITY_MAP_KEYSTORE_ALIAS only when the keystore lacks that
     * alias; an existing pair is left untouched.
     */
    private void ensureRsaKeyPair(final Context context, final MetricsTimer metricsTimer) throws KeyStoreException, NoSuchProviderException,
        NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        metricsTimer.addCounter("generateRSAKeyIfNotExists", 1.0);
        if (keyStore == null) {
            metricsTimer.addCounter("NullKeystore", 1.0);
            throw new IllegalArgumentException("Keystore is null! This should not happen");
        }

        // generate RSA pair key if not exist
        if (!keyStore.containsAlias("IDENTITY_MAP_KEYSTORE_ALIAS")) {
            AppLogger.debug(LOG_TAG, "Generating RSA keypair");
            // If AES Key is existed but not able to find keypairs, delete existed AES Key
            // and generate RSA keypair
            if (!TextUtils.isEmpty(keyValueStore.getString("AES_ENCRYPTION_KEY"))) {
                AppLogger.debug(LOG_TAG, "AES key generated, deleting it and clearing db before generating new RSA keys");
                keyValueStore.clear();
                if (context != null) {
                    context.deleteDatabase("map_data_storage.db");
                }
                final KeyValueStore dataStoreInfoStore =
                        new KeyValueStore(context, "distributed.datastore.info.store");
                dataStoreInfoStore.setBoolean("distributed.datastore.init.key", Boolean.FALSE);
                metricsTimer.addCounter("DeleteExistAESKeyRegenerateRSAKey", 1.0);
            }
            final AlgorithmParameterSpec parameterSpec;
            // Strictly above M, meaning API 24 and later, KeyGenParameterSpec is used; purpose 3
            // combines encrypt (1) and decrypt (2). Both branches request a 2048-bit key with
            // serial number 10 and the same subject.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            {
                final KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder("IDENTITY_MAP_KEYSTORE_ALIAS", 3)
                        .setCertificateSubject(new X500Principal("CN=IDENTITY_MAP_KEYSTORE_ALIAS"))
                        .setCertificateSerialNumber(BigInteger.TEN)
                        .setKeySize(2048)
                        .setEncryptionPaddings("PKCS1Padding").build();
                parameterSpec = keyGenParameterSpec;
            }
            else
            {
                // Older releases use KeyPairGeneratorSpec, which needs the Context.
                parameterSpec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias("IDENTITY_MAP_KEYSTORE_ALIAS")
                        .setSubject(new X500Principal("CN=IDENTITY_MAP_KEYSTORE_ALIAS"))
                        .setSerialNumber(BigInteger.TEN)
                        .setKeySize(2048).build();
            }

            // Generation is attempted at most twice; if the retry fails too, its exception
            // propagates and construction fails.
            try {
                final KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                keyGen.initialize(parameterSpec);
                // The provider stores the pair under the alias, so the returned KeyPair is not
                // kept.
                keyGen.generateKeyPair();
                metricsTimer.addCounter("RSAKeyPairGeneration:Success", 1.0);
            } catch (final Exception e) {
                metricsTimer.addCounter("RSAKeyPairGeneration:Retry", 1.0);
                AppLogger.warn(LOG_TAG, "Generating RSA key pair failed, retry once");
                final KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                keyGen.initialize(parameterSpec);
                keyGen.generateKeyPair();
                metricsTimer.addCounter("RSAKeyPairGeneration:Retry:Success", 1.0);
            }
            MetricsRecorder.record("RSAKeyPairGeneration:Success:Overall");
        } else {
            AppLogger.debug(LOG_TAG, "RSA keypair exists, fast return.");
            metricsTimer.addCounter("RSAKeyPairGenerated", 1.0);
        }
    }
}
