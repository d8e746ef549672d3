/*
 * Gives Dagger the Context that VikretaAppModule.context returns for the Application from its
 * provider. get() and the static context() share one path, and create() only calls the
 * constructor.
 */
package com.amazon.vikreta.mobilehome.app;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the app context, built from the Application.
 */
public final class VikretaAppModule_ContextFactory implements Factory<Context> {
  private final VikretaAppModule module;

  private final Provider<Application> applicationProvider;

  public VikretaAppModule_ContextFactory(VikretaAppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // The Application is fetched from its provider on each get(), and this factory caches nothing.
    return context(module, applicationProvider.get());
  }

  public static VikretaAppModule_ContextFactory create(VikretaAppModule module,
      Provider<Application> applicationProvider) {
    return new VikretaAppModule_ContextFactory(module, applicationProvider);
  }

  public static Context context(VikretaAppModule module, Application application) {
    // A null from module.context fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.context(application));
  }
}
