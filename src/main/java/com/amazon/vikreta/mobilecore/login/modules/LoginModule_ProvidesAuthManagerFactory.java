/*
 * Dagger factory for AuthManager; get() and the static providesAuthManager both call LoginModule's
 * method, which takes no dependencies.
 */
package com.amazon.vikreta.mobilecore.login.modules;

import com.amazon.vikreta.mobilecore.login.AuthManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesAuthManagerFactory implements Factory<AuthManager> {
  private final LoginModule module;

  public LoginModule_ProvidesAuthManagerFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public AuthManager get() {
    return providesAuthManager(module);
  }

  public static LoginModule_ProvidesAuthManagerFactory create(LoginModule module) {
    return new LoginModule_ProvidesAuthManagerFactory(module);
  }

  public static AuthManager providesAuthManager(LoginModule instance) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthManager());
  }
}
