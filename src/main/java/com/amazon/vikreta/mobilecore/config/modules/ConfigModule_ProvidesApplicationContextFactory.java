/*
 * Makes the Context returned by ConfigModule.providesApplicationContext available to Dagger, and
 * holds the module as its only state.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvidesApplicationContextFactory implements Factory<Context> {
  private final ConfigModule module;

  public ConfigModule_ProvidesApplicationContextFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesApplicationContext(module);
  }

  public static ConfigModule_ProvidesApplicationContextFactory create(ConfigModule module) {
    return new ConfigModule_ProvidesApplicationContextFactory(module);
  }

  public static Context providesApplicationContext(ConfigModule instance) {
    // Runs the module method on every call without caching the result, and throws
    // NullPointerException if it returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesApplicationContext());
  }
}
