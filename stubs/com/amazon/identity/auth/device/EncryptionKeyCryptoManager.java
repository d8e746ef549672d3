// Stand-in for the sign-in SDK's encryption-key protection type (plain local stand-in, see README).
package com.amazon.identity.auth.device;

/** Protects the key of the local data storage. */
public interface EncryptionKeyCryptoManager {
}
