/*
 * Hands Dagger the AppDetails built by ConfigModule.providesAppDetails, which takes no inputs, so
 * the module is the factory's only state.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.mobilecore.config.AppDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvidesAppDetailsFactory implements Factory<AppDetails> {
  private final ConfigModule module;

  public ConfigModule_ProvidesAppDetailsFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public AppDetails get() {
    return providesAppDetails(module);
  }

  public static ConfigModule_ProvidesAppDetailsFactory create(ConfigModule module) {
    return new ConfigModule_ProvidesAppDetailsFactory(module);
  }

  public static AppDetails providesAppDetails(ConfigModule instance) {
    // Throws NullPointerException if the module returns null, so no consumer is given a null
    // AppDetails.
    return Preconditions.checkNotNullFromProvides(instance.providesAppDetails());
  }
}
