/*
 * Supplies a Gson instance by calling providesGSON on the held CommonNetModule, with no other
 * inputs, and the Retrofit client factory takes this type.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonNetModule_ProvidesGSONFactory implements Factory<Gson> {
  private final CommonNetModule module;

  public CommonNetModule_ProvidesGSONFactory(CommonNetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGSON(module);
  }

  public static CommonNetModule_ProvidesGSONFactory create(CommonNetModule module) {
    return new CommonNetModule_ProvidesGSONFactory(module);
  }

  public static Gson providesGSON(CommonNetModule instance) {
    // Each get reruns providesGSON, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGSON());
  }
}
