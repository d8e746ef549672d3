/*
 * Implements IAuthenticator over the MAP account manager. login opens a web sign-in with options
 * built from AuthConfig, and logout deregisters the current account. Both wait on the returned
 * MAPFuture through getAndParseMapFuture, which turns its outcome into an AuthResult plus a cause.
 * A non-successful outcome is thrown as MobileAuthenticationException, so both methods return only
 * SUCCESSFUL. Login state and the directed id both come from the manager's current account, which
 * is read afresh on each call.
 */
package com.amazon.vikreta.commons.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPCallbackErrorException;
import com.amazon.identity.auth.device.api.MAPFuture;
import com.amazon.identity.auth.device.api.MAPInit;
import com.amazon.identity.auth.device.api.SigninOption;
import com.amazon.vikreta.commons.exception.MobileAuthenticationException;

import java.util.concurrent.ExecutionException;

public class MAPAuthenticator implements IAuthenticator {

  private static final String TAG = MAPAuthenticator.class.getSimpleName();

  private MAPAccountManager mMAPAccountManager;

  private static final String LOGIN_FAILED = "Login failed";
  private static final String LOGOUT_FAILED = "Logout failed";
  private static final String OPEN_ID_ASSOC_HANDLE = "openid.assoc_handle";

  /**
   * Builds the account manager from the context and initializes MAP through MAPInit before any
   * account call is made.
   */
  public MAPAuthenticator(Context context) {
    mMAPAccountManager = new MAPAccountManager(context);
    MAPInit.getInstance(context).initialize();
  }

  @Override
  public AuthResult login(final Activity activity, final AuthConfig authConfig) throws MobileAuthenticationException {

    MAPFuture<Bundle> mapFuture = mMAPAccountManager.registerAccountWithUI(activity, SigninOption.WebviewSignin, getAuthPortalOptions(authConfig), null);

    Pair<AuthResult, Exception> mapResult = getAndParseMapFuture(mapFuture);

    // Any non-successful result is thrown with its AuthResult and cause; past this check,
    // mapResult.first is SUCCESSFUL.
    if (AuthResult.SUCCESSFUL != mapResult.first) {
      throw new MobileAuthenticationException(LOGIN_FAILED, mapResult.first, mapResult.second);
    }

    // assumption is MAP login succeeds if and only if device is registered to an account, so check for directed id here
    if (null == getDirectedId()) {
      // Even a successful registration fails the login when the manager reports no account
      // afterwards; this is reported as UNKNOWN with no cause.
      throw new MobileAuthenticationException(LOGIN_FAILED + ": Unable to fetch DirectedId", AuthResult.UNKNOWN);
    }

    return mapResult.first;
  }

  @Override
  public AuthResult logout() throws MobileAuthenticationException {

    // Deregisters whatever account getDirectedId returns at this moment, without a callback; the
    // outcome is read from the future.
    MAPFuture<Bundle> mapFuture = mMAPAccountManager.deregisterAccount(getDirectedId(), /*MAPAccountManagerCallback*/ null);
    Pair<AuthResult, Exception> mapResult = getAndParseMapFuture(mapFuture);

    if (AuthResult.SUCCESSFUL != mapResult.first) {
      throw new MobileAuthenticationException(LOGOUT_FAILED, mapResult.first, mapResult.second);
    }
    return AuthResult.SUCCESSFUL;
  }

  @Override
  public boolean isLoggedIn() {
    // True exactly when getDirectedId would return non-null, since both read getAccount.
    return null != mMAPAccountManager.getAccount();
  }

  @Override
  public String getDirectedId() {
    return mMAPAccountManager.getAccount();
  }

  private Bundle getAuthPortalOptions(AuthConfig authConfig) {
    // Pass the assoc_handle in the request_parameters bundle

    Bundle request_parameters = new Bundle();
    // The assoc handle travels in a nested request-parameters bundle, while the auth and
    // registration domains go straight into the options.
    request_parameters.putString(OPEN_ID_ASSOC_HANDLE, authConfig.getAssocHandle());

    Bundle options = new Bundle();
    // add account as secondary if has primary already
    options.putBoolean("com.amazon.dcp.sso.AddAccount.options.AddAsSecondary", true);
    options.putBundle("com.amazon.identity.ap.request.parameters", request_parameters);
    options.putString("com.amazon.identity.ap.domain", authConfig.getAuthDomain());
    // optional customizations for auth portal UI
    options.putString("progressbar_state",
        MAPAccountManager.AuthPortalActivityUIOptions.ProgressBarState.SPINNER_MEDIUM.getValue());
    options.putString("progressbar_position",
        MAPAccountManager.AuthPortalActivityUIOptions.ScreenPosition.CENTER_CENTER.getValue());
    options.putBoolean("progressbar_fade", false);
    options.putBoolean("ignore_name_for_isolated_app", true);

    // optional service side parameter option
    options.putString("registration_domain", authConfig.getRegistrationDomain());

    return options;
  }

  /**
   * Replaces the manager built in the constructor; later login, logout and account lookups all use
   * the new one, while the MAPInit call already made is unchanged.
   */
  public void setMapAccountManager(MAPAccountManager mapAccountManager) {
    this.mMAPAccountManager = mapAccountManager;
  }

  private Pair<AuthResult, Exception> getAndParseMapFuture(MAPFuture<Bundle> mapFuture) {
    try {
      // Completing normally counts as success; any returned bundle is ignored.
      mapFuture.get();
      return Pair.create(AuthResult.SUCCESSFUL, null);
    }
    // fetch and parse map error result
    catch (final MAPCallbackErrorException mapCallbackErrorException) {
      final Bundle mapErrorResult = mapCallbackErrorException.getErrorBundle();
      Log.w(TAG, String.format("Error code returned by MAPCallbackErrorException: %s and the error message is %s",
          mapErrorResult.get("com.amazon.dcp.sso.ErrorCode"), mapErrorResult.get("com.amazon.dcp.sso.ErrorMessage")),
          mapCallbackErrorException);
      // The error code is used as an ordinal into RegistrationError. A null code, or one at or
      // beyond values().length, keeps the result at ERROR and logs a warning.
      final Integer registrationErrorKey = (Integer) mapErrorResult.get("com.amazon.dcp.sso.ErrorCode");
      AuthResult mapResult = AuthResult.ERROR;
      if (null != registrationErrorKey && registrationErrorKey < MAPAccountManager.RegistrationError.values().length) {
        mapResult = getAuthResultFromMAP(MAPAccountManager.RegistrationError.values()[registrationErrorKey]);
        // A code that maps to ACCOUNT_ALREADY_EXISTS is treated as success and drops the
        // exception.
        if (AuthResult.SUCCESSFUL == mapResult) {
          return Pair.create(AuthResult.SUCCESSFUL, null);
        }
      } else {
        Log.w(TAG, String.format("Unknown RegistrationErrorKey while parsing MAP result bundle: %s", registrationErrorKey));
      }
      return Pair.create(mapResult, (Exception) mapCallbackErrorException);
    } catch (final InterruptedException | ExecutionException e) {
      Log.e(TAG, "Exception while calling mapFuture.get", e);
      // Both interruption and execution failure are reported as INTERRUPTED, with the caught
      // exception as the cause.
      return Pair.create(AuthResult.INTERRUPTED, e);
    } catch (final RuntimeException re) {
      Log.e(TAG, "Runtime exception", re);
      return Pair.create(AuthResult.UNKNOWN, re);
    }
  }

  /**
   * Maps MAP registration errors to AuthResult. An existing account counts as SUCCESSFUL;
   * authentication, deregistration, customer and no-account errors become FAILED; UNRECOGNIZED
   * becomes NOT_ONBOARDED_CORRECTLY; and any error not listed falls to ERROR.
   */
  private AuthResult getAuthResultFromMAP(MAPAccountManager.RegistrationError registrationError) {
    switch (registrationError) {
    case ACCOUNT_ALREADY_EXISTS:
      return AuthResult.SUCCESSFUL;
    case AUTHENTICATION_FAILED:
    case DEREGISTER_FAILED:
    case CUSTOMER_NOT_FOUND:
    case NO_ACCOUNT:
      return AuthResult.FAILED;
    case NETWORK_FAILURE:
      return AuthResult.NETWORK_PROBLEM;
    case REGISTER_FAILED:
      return AuthResult.REGISTER_FAILED;
    case UNRECOGNIZED:
      return AuthResult.NOT_ONBOARDED_CORRECTLY;
    default:
      return AuthResult.ERROR;
    }
  }

}
