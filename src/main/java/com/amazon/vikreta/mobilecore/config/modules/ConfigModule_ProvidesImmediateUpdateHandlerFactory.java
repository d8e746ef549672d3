/*
 * Produces an UpdateHandler from ConfigModule.providesImmediateUpdateHandler, given an
 * AppUpdateManager and an InAppUpdateHandlerFactory. Unlike the flexible handler factory in this
 * package, it takes no scheduler provider. Both inputs come through Dagger providers and are
 * resolved again on every get.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory;
import com.amazon.vikreta.commons.appupdate.handlers.UpdateHandler;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesImmediateUpdateHandlerFactory implements Factory<UpdateHandler> {
  private final ConfigModule module;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider;

  public ConfigModule_ProvidesImmediateUpdateHandlerFactory(ConfigModule module,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider) {
    this.module = module;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.inAppUpdateHandlerFactoryProvider = inAppUpdateHandlerFactoryProvider;
  }

  @Override
  public UpdateHandler get() {
    // Fetches the update manager first and the handler factory second. A failure in the first
    // lookup skips the second lookup and the module call.
    return providesImmediateUpdateHandler(module, appUpdateManagerProvider.get(), inAppUpdateHandlerFactoryProvider.get());
  }

  public static ConfigModule_ProvidesImmediateUpdateHandlerFactory create(ConfigModule module,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider) {
    return new ConfigModule_ProvidesImmediateUpdateHandlerFactory(module, appUpdateManagerProvider, inAppUpdateHandlerFactoryProvider);
  }

  public static UpdateHandler providesImmediateUpdateHandler(ConfigModule instance,
      AppUpdateManager appUpdateManager, InAppUpdateHandlerFactory inAppUpdateHandlerFactory) {
    // A null handler from the module throws NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.providesImmediateUpdateHandler(appUpdateManager, inAppUpdateHandlerFactory));
  }
}
