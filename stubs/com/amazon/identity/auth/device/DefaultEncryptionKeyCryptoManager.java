// Stand-in for the sign-in SDK's default encryption-key protection (plain local stand-in, see README).
package com.amazon.identity.auth.device;

/** Leaves the storage key as it is. */
public final class DefaultEncryptionKeyCryptoManager implements EncryptionKeyCryptoManager {
}
