/*
 * Chooses how accounts are communicated: a multiple-accounts implementation when the platform
 * supports it for this context, otherwise the shared single-account instance.
 */
package com.amazon.identity.auth.device;

import com.amazon.identity.auth.accounts.MultipleAccountsCommunication;

public final class AccountCommunicationFactory {
    public static AccountCommunication create(final AuthContext authContext) {
        if (PlatformUtils.supportsMultipleAccounts(authContext)) {
            return new MultipleAccountsCommunication(authContext);
        }
        return SingleAccountCommunication.getInstance(authContext);
    }
}
