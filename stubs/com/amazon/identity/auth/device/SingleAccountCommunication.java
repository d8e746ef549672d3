// Stand-in for the sign-in SDK's single-account communication (plain local stand-in, see README).
package com.amazon.identity.auth.device;

/** Account communication on a platform with one account. */
public final class SingleAccountCommunication implements AccountCommunication {
    private static SingleAccountCommunication sInstance;
    private final AuthContext mAuthContext;

    private SingleAccountCommunication(final AuthContext authContext) {
        mAuthContext = authContext;
    }

    public static synchronized SingleAccountCommunication getInstance(final AuthContext authContext) {
        if (sInstance == null || sInstance.mAuthContext != authContext) {
            sInstance = new SingleAccountCommunication(authContext);
        }
        return sInstance;
    }
}
