/*
 * Builds a LoginRepositoryImpl from an IAuthenticator fetched from its provider on every get(), so
 * each call returns a new repository.
 */
package com.amazon.vikreta.mobilehome.login;

import com.amazon.vikreta.commons.auth.IAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<IAuthenticator> mAuthenticatorProvider;

  public LoginRepositoryImpl_Factory(Provider<IAuthenticator> mAuthenticatorProvider) {
    this.mAuthenticatorProvider = mAuthenticatorProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    return newInstance(mAuthenticatorProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(Provider<IAuthenticator> mAuthenticatorProvider) {
    return new LoginRepositoryImpl_Factory(mAuthenticatorProvider);
  }

  /**
   * Lets callers who already hold an IAuthenticator build the repository directly, bypassing the
   * Provider.
   */
  public static LoginRepositoryImpl newInstance(IAuthenticator mAuthenticator) {
    return new LoginRepositoryImpl(mAuthenticator);
  }
}
