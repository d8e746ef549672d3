package com.amazon.vikreta.commons.auth;

import android.app.Activity;

import com.amazon.vikreta.commons.exception.MobileAuthenticationException;

/**
 * Authenticator interface, implementing class will wrap specific auth provider implementations.
 * 
 */
public interface IAuthenticator {

  /**
   * login using specific auth provider.
   * 
   * @param activity activity context to be used for login ui
   * @param authConfig config for login call.
   * @return auth result.
   * @throws MobileAuthenticationException
   */
  public AuthResult login(final Activity activity, final AuthConfig authConfig) throws MobileAuthenticationException;

  /**
   * Logout the user from specific auth provider.
   * 
   * @return auth result
   * @throws MobileAuthenticationException
   */
  public AuthResult logout() throws MobileAuthenticationException;

  /**
   * checks if current user is logged in, based on specific auth provider's state
   * @return true if logged in, false otw
   */
  public boolean isLoggedIn(); 

  /**
   * Returns directed id fetched through auth process
   * 
   * @return directed id if it is available or else null
   */
  public String getDirectedId();





}
