package com.amazon.vikreta.commons.auth;

/**
 * Auth configuration class. Acts as config parameter class.
 * 
 */
public class AuthConfig {

  private String assocHandle;
  private String registrationDomain;
  private String authDomain;

  /**
   * Argument order is assoc handle, auth domain, registration domain, unlike the field order; all
   * are Strings, so a swap still compiles. No value is checked for null.
   */
  public AuthConfig(final String assocHandle, final String authDomain, final String registrationDomain) {
    this.assocHandle = assocHandle;

    this.authDomain = authDomain;
    this.registrationDomain = registrationDomain;
  }

  /**
   * Returns the assoc handle used by {@link IAuthenticator} while communicating with external auth providers.
   * @return the assoc handle
   */
  public String getAssocHandle() {
    return assocHandle;
  }

  /**
   * Returns auth domain to be used by {@link IAuthenticator}.
   * @return the auth domain
   */
  public String getAuthDomain() {
    return authDomain;
  }

  /**
   * returns registration domain to be used by {@link IAuthenticator}
   * @return the registration domain
   */
  public String getRegistrationDomain() {
    return registrationDomain;

  }
}
