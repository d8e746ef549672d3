// Stand-in for the sign-in SDK's account manager (plain local stand-in, see README): signing in
// registers a local account on this device, signing out removes it. No page is shown and nothing
// is checked against a remote service.
package com.amazon.identity.auth.device.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/** Signs the device's account in and out. */
public class MAPAccountManager {
    static final String KEY_ERROR_CODE = "com.amazon.dcp.sso.ErrorCode";
    static final String KEY_ERROR_MESSAGE = "com.amazon.dcp.sso.ErrorMessage";
    static final String KEY_ACCOUNT_ID = "com.amazon.dcp.sso.property.account.acctId";
    private static final String KEY_DOMAIN = "com.amazon.identity.ap.domain";

    /** Why a sign-in or sign-out failed; the error bundle carries the constant's ordinal. */
    public enum RegistrationError {
        ACCOUNT_ALREADY_EXISTS,
        AUTHENTICATION_FAILED,
        DEREGISTER_FAILED,
        CUSTOMER_NOT_FOUND,
        NO_ACCOUNT,
        NETWORK_FAILURE,
        REGISTER_FAILED,
        UNRECOGNIZED
    }

    /** Look of the sign-in page's progress indicator. */
    public static final class AuthPortalActivityUIOptions {
        private AuthPortalActivityUIOptions() {
        }

        public enum ProgressBarState {
            SPINNER_MEDIUM("spinner_medium");

            private final String mValue;

            ProgressBarState(final String value) {
                mValue = value;
            }

            public String getValue() {
                return mValue;
            }
        }

        public enum ScreenPosition {
            CENTER_CENTER("center_center");

            private final String mValue;

            ScreenPosition(final String value) {
                mValue = value;
            }

            public String getValue() {
                return mValue;
            }
        }
    }

    private final LocalAccountStore mStore;

    public MAPAccountManager(final Context context) {
        mStore = LocalAccountStore.get(context);
    }

    /** The directed id of the signed-in account, or null. */
    public String getAccount() {
        return mStore.getAccount();
    }

    /**
     * Signs a local account in for the domain named in the options. Fails when an account is
     * already signed in or no domain is given.
     */
    public MAPFuture<Bundle> registerAccountWithUI(final Activity activity, final SigninOption option,
                                                   final Bundle options, final Callback callback) {
        final CallbackFuture future = new CallbackFuture(callback);
        final String domain = options == null ? null : options.getString(KEY_DOMAIN);
        if (mStore.getAccount() != null) {
            future.onError(errorBundle(RegistrationError.ACCOUNT_ALREADY_EXISTS, "An account is already signed in"));
        } else if (TextUtils.isEmpty(domain)) {
            future.onError(errorBundle(RegistrationError.REGISTER_FAILED, "No sign-in domain given"));
        } else {
            final Bundle result = new Bundle();
            result.putString(KEY_ACCOUNT_ID, mStore.register(domain));
            future.onSuccess(result);
        }
        return future;
    }

    /** Confirms the credentials of the signed-in account named in the options (or the current one). */
    public MAPFuture<Bundle> authenticateAccountWithUI(final Activity activity, final SigninOption option,
                                                       final Bundle options, final Callback callback) {
        final CallbackFuture future = new CallbackFuture(callback);
        final String requested = options == null ? null : options.getString(KEY_ACCOUNT_ID);
        final String account = TextUtils.isEmpty(requested) ? mStore.getAccount() : requested;
        if (!mStore.isSignedIn(account)) {
            future.onError(errorBundle(RegistrationError.AUTHENTICATION_FAILED, "Account is not signed in"));
        } else {
            final Bundle result = new Bundle();
            result.putString(KEY_ACCOUNT_ID, account);
            future.onSuccess(result);
        }
        return future;
    }

    /** Signs the given account out; fails when it is not the signed-in account. */
    public MAPFuture<Bundle> deregisterAccount(final String directedId, final Callback callback) {
        final CallbackFuture future = new CallbackFuture(callback);
        if (!mStore.isSignedIn(directedId)) {
            future.onError(errorBundle(RegistrationError.NO_ACCOUNT, "No signed-in account " + directedId));
        } else {
            mStore.deregister();
            final Bundle result = new Bundle();
            result.putString(KEY_ACCOUNT_ID, directedId);
            future.onSuccess(result);
        }
        return future;
    }

    static Bundle errorBundle(final RegistrationError error, final String message) {
        final Bundle bundle = new Bundle();
        bundle.putInt(KEY_ERROR_CODE, error.ordinal());
        bundle.putString(KEY_ERROR_MESSAGE, message);
        return bundle;
    }
}
