/*
 * Produces the user agent String for injection by calling CommonNetModule with the application
 * Context and AppDetails. Each get() reads both providers and invokes the module again. The string
 * is therefore rebuilt on each request unless the binding is scoped to cache it.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.config.AppDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonNetModule_ProvidesUserAgentStringFactory implements Factory<String> {
  private final CommonNetModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<AppDetails> appDetailsProvider;

  public CommonNetModule_ProvidesUserAgentStringFactory(CommonNetModule module,
      Provider<Context> applicationContextProvider, Provider<AppDetails> appDetailsProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.appDetailsProvider = appDetailsProvider;
  }

  @Override
  public String get() {
    // Context is fetched before AppDetails; both are resolved on each call, not once at
    // construction.
    return providesUserAgentString(module, applicationContextProvider.get(), appDetailsProvider.get());
  }

  public static CommonNetModule_ProvidesUserAgentStringFactory create(CommonNetModule module,
      Provider<Context> applicationContextProvider, Provider<AppDetails> appDetailsProvider) {
    return new CommonNetModule_ProvidesUserAgentStringFactory(module, applicationContextProvider, appDetailsProvider);
  }

  public static String providesUserAgentString(CommonNetModule instance,
      Context applicationContext, AppDetails appDetails) {
    // A null agent string from the module causes a NullPointerException here, so injected String
    // values are never null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserAgentString(applicationContext, appDetails));
  }
}
