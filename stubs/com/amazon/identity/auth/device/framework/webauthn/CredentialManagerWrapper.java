// Stand-in for the sign-in SDK's Credential Manager wrapper (plain local stand-in, see README): it
// hands the requests to androidx Credential Manager as they are.
package com.amazon.identity.auth.device.framework.webauthn;

import android.app.Activity;
import android.os.CancellationSignal;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;

import com.amazon.identity.auth.device.AppLogger;

import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Creates and gets passkeys for a page through Credential Manager. */
public final class CredentialManagerWrapper {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "CredentialManagerWrapper");
        thread.setDaemon(true);
        return thread;
    });

    private final Activity mActivity;
    private final CredentialManager mCredentialManager;

    public CredentialManagerWrapper(final Activity activity) {
        mActivity = activity;
        mCredentialManager = CredentialManager.create(activity);
    }

    public void createCredentialAsync(final CreatePublicKeyCredentialRequest request, final URL pageUrl,
                                      final CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException> callback) {
        AppLogger.info("CredentialManagerWrapper", "Creating a passkey for " + (pageUrl == null ? null : pageUrl.getHost()));
        mCredentialManager.createCredentialAsync(mActivity, request, new CancellationSignal(), EXECUTOR, callback);
    }

    public void getCredentialAsync(final GetCredentialRequest request, final URL pageUrl,
                                   final CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        AppLogger.info("CredentialManagerWrapper", "Getting a credential for " + (pageUrl == null ? null : pageUrl.getHost()));
        mCredentialManager.getCredentialAsync(mActivity, request, new CancellationSignal(), EXECUTOR, callback);
    }
}
