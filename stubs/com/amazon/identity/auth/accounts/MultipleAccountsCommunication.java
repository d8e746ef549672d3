// Stand-in for the sign-in SDK's multi-account communication (plain local stand-in, see README).
package com.amazon.identity.auth.accounts;

import com.amazon.identity.auth.device.AccountCommunication;
import com.amazon.identity.auth.device.AuthContext;

/** Account communication on a platform with several accounts. */
public final class MultipleAccountsCommunication implements AccountCommunication {
    private final AuthContext mAuthContext;

    public MultipleAccountsCommunication(final AuthContext authContext) {
        mAuthContext = authContext;
    }
}
