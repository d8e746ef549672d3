// Stand-in for Android's key store ("AndroidKeyStore" security provider), which is part of the
// device and missing under Robolectric (plain stand-in, see README). Key pairs live in memory for
// the life of the process, under the alias their KeyGenParameterSpec or KeyPairGeneratorSpec
// names. The device installs it; on this machine a test calls install() first.
package standin.androidkeystore;

import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The "AndroidKeyStore" provider: a KeyStore of RSA key pairs and their generator. */
public final class AndroidKeyStoreProvider extends Provider {
    private static final String NAME = "AndroidKeyStore";
    private static final Map<String, KeyPair> KEY_PAIRS = new ConcurrentHashMap<>();
    private static final Map<String, Date> CREATED = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Android key store stand-in");
        put("KeyStore." + NAME, Store.class.getName());
        // Only RSA generation is registered in this stub, while the Android key store also
        // generates EC key pairs.
        put("KeyPairGenerator.RSA", Generator.class.getName());
    }

    /** Registers the provider, replacing one of another class loader. */
    public static synchronized void install() {
        final Provider installed = Security.getProvider(NAME);
        if (installed != null && installed.getClass() == AndroidKeyStoreProvider.class) {
            return;
        }
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    /** The key store view of the stored key pairs. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(final String alias, final char[] password) {
            final KeyPair pair = KEY_PAIRS.get(alias);
            // The private key is an ordinary software key whose encoded bytes can be read, unlike
            // the Android key store, whose private keys keep their material inside the store.
            return pair == null ? null : pair.getPrivate();
        }

        @Override
        public Certificate[] engineGetCertificateChain(final String alias) {
            final Certificate certificate = engineGetCertificate(alias);
            return certificate == null ? null : new Certificate[]{certificate};
        }

        @Override
        public Certificate engineGetCertificate(final String alias) {
            final KeyPair pair = KEY_PAIRS.get(alias);
            // The certificate is built anew on each call, and its encoding is only the public key
            // rather than the X.509 certificate that the Android key store returns for a generated
            // pair.
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }

        @Override
        public Date engineGetCreationDate(final String alias) {
            return CREATED.get(alias);
        }

        @Override
        public void engineSetKeyEntry(final String alias, final Key key, final char[] password, final Certificate[] chain)
                throws KeyStoreException {
            throw new KeyStoreException("Keys are made by the key store's KeyPairGenerator");
        }

        @Override
        public void engineSetKeyEntry(final String alias, final byte[] key, final Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Keys are made by the key store's KeyPairGenerator");
        }

        @Override
        public void engineSetCertificateEntry(final String alias, final Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Certificates come with generated keys");
        }

        @Override
        public void engineDeleteEntry(final String alias) {
            KEY_PAIRS.remove(alias);
            CREATED.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEY_PAIRS.keySet());
        }

        @Override
        public boolean engineContainsAlias(final String alias) {
            return KEY_PAIRS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEY_PAIRS.size();
        }

        @Override
        public boolean engineIsKeyEntry(final String alias) {
            return KEY_PAIRS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(final String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(final Certificate cert) {
            for (final Map.Entry<String, KeyPair> entry : KEY_PAIRS.entrySet()) {
                if (entry.getValue().getPublic().equals(cert.getPublicKey())) {
                    return entry.getKey();
                }
            }
            return null;
        }

        @Override
        public void engineStore(final OutputStream stream, final char[] password) {
            throw new UnsupportedOperationException("The key store is not written to streams");
        }

        /**
         * The stream and password are ignored in this stub, whereas the Android key store rejects
         * a non-null stream.
         */
        @Override
        public void engineLoad(final InputStream stream, final char[] password) {
        }
    }

    /** Generates an RSA key pair into the store under the spec's alias. */
    public static final class Generator extends KeyPairGeneratorSpi {
        private String mAlias;
        private int mKeySize = 2048;
        private SecureRandom mRandom;

        @Override
        public void initialize(final int keySize, final SecureRandom random) {
            mKeySize = keySize;
            mRandom = random;
        }

        @Override
        public void initialize(final AlgorithmParameterSpec params, final SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (params instanceof KeyGenParameterSpec) {
                mAlias = ((KeyGenParameterSpec) params).getKeystoreAlias();
                mKeySize = ((KeyGenParameterSpec) params).getKeySize();
            } else if (params instanceof KeyPairGeneratorSpec) {
                mAlias = ((KeyPairGeneratorSpec) params).getKeystoreAlias();
                mKeySize = ((KeyPairGeneratorSpec) params).getKeySize();
            } else {
                throw new InvalidAlgorithmParameterException("Needs a KeyGenParameterSpec or KeyPairGeneratorSpec");
            }
            mRandom = random;
        }

        @Override
        public KeyPair generateKeyPair() {
            if (mAlias == null) {
                throw new IllegalStateException("Not initialized with an alias");
            }
            try {
                final KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(mKeySize > 0 ? mKeySize : 2048, mRandom != null ? mRandom : new SecureRandom());
                final KeyPair pair = generator.generateKeyPair();
                KEY_PAIRS.put(mAlias, pair);
                CREATED.put(mAlias, new Date());
                return pair;
            } catch (final NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The certificate of a stored key pair: it carries the public key. */
    private static final class KeyCertificate extends Certificate {
        private final PublicKey mPublicKey;

        KeyCertificate(final PublicKey publicKey) {
            super("X.509");
            mPublicKey = publicKey;
        }

        @Override
        public byte[] getEncoded() {
            return mPublicKey.getEncoded();
        }

        @Override
        public void verify(final PublicKey key) throws SignatureException {
            // Verification only compares keys and checks no signature, unlike a real certificate's
            // verify.
            if (!mPublicKey.equals(key)) {
                throw new SignatureException("Not this key's certificate");
            }
        }

        @Override
        public void verify(final PublicKey key, final String sigProvider) throws SignatureException {
            verify(key);
        }

        @Override
        public String toString() {
            return "Key store certificate of " + mPublicKey.getAlgorithm() + " key";
        }

        @Override
        public PublicKey getPublicKey() {
            return mPublicKey;
        }
    }
}
