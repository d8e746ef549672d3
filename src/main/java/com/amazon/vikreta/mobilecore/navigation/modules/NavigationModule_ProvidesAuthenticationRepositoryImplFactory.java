/*
 * Supplies an AuthRepository by resolving an application Context from its provider and passing it,
 * with the held NavigationModule, to that module's providesAuthenticationRepositoryImpl method.
 * create wires the module and the provider into a factory, get resolves the Context at call time,
 * and the static method serves callers that already hold a Context.
 */
package com.amazon.vikreta.mobilecore.navigation.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.login.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvidesAuthenticationRepositoryImplFactory implements Factory<AuthRepository> {
  private final NavigationModule module;

  private final Provider<Context> applicationContextProvider;

  public NavigationModule_ProvidesAuthenticationRepositoryImplFactory(NavigationModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public AuthRepository get() {
    // Nothing is cached here: each call asks the provider again and reruns the module method.
    return providesAuthenticationRepositoryImpl(module, applicationContextProvider.get());
  }

  public static NavigationModule_ProvidesAuthenticationRepositoryImplFactory create(
      NavigationModule module, Provider<Context> applicationContextProvider) {
    return new NavigationModule_ProvidesAuthenticationRepositoryImplFactory(module, applicationContextProvider);
  }

  public static AuthRepository providesAuthenticationRepositoryImpl(NavigationModule instance,
      Context applicationContext) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationRepositoryImpl(applicationContext));
  }
}
