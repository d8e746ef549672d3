/*
 * Supplies an InAppUpdate built by ConfigModule.providesInAppUpdate from an AppUpdateManager and
 * an InAppUpdateHandlerFactory. It takes the same two inputs as the immediate handler factory but
 * yields an InAppUpdate rather than an UpdateHandler. The inputs are held as providers and read
 * only when get is called, so each get repeats both lookups.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.commons.appupdate.InAppUpdate;
import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesInAppUpdateFactory implements Factory<InAppUpdate> {
  private final ConfigModule module;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider;

  public ConfigModule_ProvidesInAppUpdateFactory(ConfigModule module,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider) {
    this.module = module;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.inAppUpdateHandlerFactoryProvider = inAppUpdateHandlerFactoryProvider;
  }

  @Override
  public InAppUpdate get() {
    // The update manager is resolved before the handler factory, and if that first lookup throws,
    // the module method is not reached.
    return providesInAppUpdate(module, appUpdateManagerProvider.get(), inAppUpdateHandlerFactoryProvider.get());
  }

  public static ConfigModule_ProvidesInAppUpdateFactory create(ConfigModule module,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider) {
    return new ConfigModule_ProvidesInAppUpdateFactory(module, appUpdateManagerProvider, inAppUpdateHandlerFactoryProvider);
  }

  public static InAppUpdate providesInAppUpdate(ConfigModule instance,
      AppUpdateManager appUpdateManager, InAppUpdateHandlerFactory inAppUpdateHandlerFactory) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesInAppUpdate(appUpdateManager, inAppUpdateHandlerFactory));
  }
}
