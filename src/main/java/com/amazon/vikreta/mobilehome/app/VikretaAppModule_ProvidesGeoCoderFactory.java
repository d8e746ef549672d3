/*
 * Supplies an Android Geocoder that VikretaAppModule creates from a Context, which is taken from
 * its provider on each get() call.
 */
package com.amazon.vikreta.mobilehome.app;

import android.content.Context;
import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VikretaAppModule_ProvidesGeoCoderFactory implements Factory<Geocoder> {
  private final VikretaAppModule module;

  private final Provider<Context> contextProvider;

  public VikretaAppModule_ProvidesGeoCoderFactory(VikretaAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return providesGeoCoder(module, contextProvider.get());
  }

  public static VikretaAppModule_ProvidesGeoCoderFactory create(VikretaAppModule module,
      Provider<Context> contextProvider) {
    return new VikretaAppModule_ProvidesGeoCoderFactory(module, contextProvider);
  }

  public static Geocoder providesGeoCoder(VikretaAppModule module, Context context) {
    // checkNotNullFromProvides turns a null Geocoder from the module into a NullPointerException
    // at injection time, not a later failure where it is used.
    return Preconditions.checkNotNullFromProvides(module.providesGeoCoder(context));
  }
}
