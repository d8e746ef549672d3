/*
 * Supplies an Android LocationManager by passing a Context from its provider to
 * VikretaAppModule.providesLocationManager. The Context is resolved again on every get(), since
 * nothing is cached here.
 */
package com.amazon.vikreta.mobilehome.app;

import android.content.Context;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VikretaAppModule_ProvidesLocationManagerFactory implements Factory<LocationManager> {
  private final VikretaAppModule module;

  private final Provider<Context> contextProvider;

  public VikretaAppModule_ProvidesLocationManagerFactory(VikretaAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return providesLocationManager(module, contextProvider.get());
  }

  public static VikretaAppModule_ProvidesLocationManagerFactory create(VikretaAppModule module,
      Provider<Context> contextProvider) {
    return new VikretaAppModule_ProvidesLocationManagerFactory(module, contextProvider);
  }

  public static LocationManager providesLocationManager(VikretaAppModule module, Context context) {
    // A null return from the module is rejected with a NullPointerException, so classes receiving
    // the manager by injection can use it without a null check.
    return Preconditions.checkNotNullFromProvides(module.providesLocationManager(context));
  }
}
