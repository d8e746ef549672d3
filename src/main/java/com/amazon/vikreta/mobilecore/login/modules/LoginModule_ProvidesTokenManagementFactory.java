/*
 * Dagger factory that obtains TokenManagement from LoginModule, supplying the application Context
 * through a provider.
 */
package com.amazon.vikreta.mobilecore.login.modules;

import android.content.Context;

import com.amazon.identity.auth.device.api.TokenManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesTokenManagementFactory implements Factory<TokenManagement> {
  private final LoginModule module;

  private final Provider<Context> applicationContextProvider;

  public LoginModule_ProvidesTokenManagementFactory(LoginModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public TokenManagement get() {
    // The Context is fetched from its provider each time get() runs and passed straight to the
    // module, so this factory holds no TokenManagement itself.
    return providesTokenManagement(module, applicationContextProvider.get());
  }

  public static LoginModule_ProvidesTokenManagementFactory create(LoginModule module,
      Provider<Context> applicationContextProvider) {
    return new LoginModule_ProvidesTokenManagementFactory(module, applicationContextProvider);
  }

  public static TokenManagement providesTokenManagement(LoginModule instance,
      Context applicationContext) {
    // Throws a NullPointerException if the module returns null rather than passing a null
    // TokenManagement on to injection.
    return Preconditions.checkNotNullFromProvides(instance.providesTokenManagement(applicationContext));
  }
}
