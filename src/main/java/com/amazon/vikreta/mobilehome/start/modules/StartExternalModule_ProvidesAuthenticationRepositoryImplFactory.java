/*
 * Provides the LoginRepository binding. get() takes an IAuthenticator from its provider and passes
 * it to the module's providesAuthenticationRepositoryImpl method. The repository is thus built on
 * top of whatever authenticator the graph supplies. The static create and provision methods allow
 * use without calling the constructor directly.
 */
package com.amazon.vikreta.mobilehome.start.modules;

import com.amazon.vikreta.commons.auth.IAuthenticator;
import com.amazon.vikreta.mobilehome.login.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartExternalModule_ProvidesAuthenticationRepositoryImplFactory implements Factory<LoginRepository> {
  private final StartExternalModule module;

  private final Provider<IAuthenticator> iAuthenticatorProvider;

  public StartExternalModule_ProvidesAuthenticationRepositoryImplFactory(
      StartExternalModule module, Provider<IAuthenticator> iAuthenticatorProvider) {
    this.module = module;
    this.iAuthenticatorProvider = iAuthenticatorProvider;
  }

  @Override
  public LoginRepository get() {
    // The authenticator is requested before the module method runs, and again on every get() call.
    return providesAuthenticationRepositoryImpl(module, iAuthenticatorProvider.get());
  }

  public static StartExternalModule_ProvidesAuthenticationRepositoryImplFactory create(
      StartExternalModule module, Provider<IAuthenticator> iAuthenticatorProvider) {
    return new StartExternalModule_ProvidesAuthenticationRepositoryImplFactory(module, iAuthenticatorProvider);
  }

  public static LoginRepository providesAuthenticationRepositoryImpl(StartExternalModule instance,
      IAuthenticator iAuthenticator) {
    // A null return from the module method makes this throw a NullPointerException instead of
    // handing null to the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationRepositoryImpl(iAuthenticator));
  }
}
