/*
 * Exposes the Play Core AppUpdateManager returned by ConfigModule.providesAppUpdateManager as a
 * Dagger factory. The module method needs no other bindings, so the factory keeps only the module.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvidesAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final ConfigModule module;

  public ConfigModule_ProvidesAppUpdateManagerFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateManager get() {
    return providesAppUpdateManager(module);
  }

  public static ConfigModule_ProvidesAppUpdateManagerFactory create(ConfigModule module) {
    return new ConfigModule_ProvidesAppUpdateManagerFactory(module);
  }

  public static AppUpdateManager providesAppUpdateManager(ConfigModule instance) {
    // Nothing here caches the result, so each get runs the module method again. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesAppUpdateManager());
  }
}
