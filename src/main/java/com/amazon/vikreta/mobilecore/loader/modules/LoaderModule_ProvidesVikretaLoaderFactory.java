/*
 * Dagger factory that supplies VikretaLoader by calling LoaderModule's no-argument provides method
 * on each get().
 */
package com.amazon.vikreta.mobilecore.loader.modules;

import com.amazon.vikreta.mobilecore.loader.VikretaLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoaderModule_ProvidesVikretaLoaderFactory implements Factory<VikretaLoader> {
  private final LoaderModule module;

  public LoaderModule_ProvidesVikretaLoaderFactory(LoaderModule module) {
    this.module = module;
  }

  @Override
  public VikretaLoader get() {
    return providesVikretaLoader(module);
  }

  public static LoaderModule_ProvidesVikretaLoaderFactory create(LoaderModule module) {
    return new LoaderModule_ProvidesVikretaLoaderFactory(module);
  }

  public static VikretaLoader providesVikretaLoader(LoaderModule instance) {
    // A null from the module becomes a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.providesVikretaLoader());
  }
}
