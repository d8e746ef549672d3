/*
 * Builds the UpdateHandler that ConfigModule.providesFlexibleUpdateHandler makes from an
 * AppUpdateManager, a BaseSchedulerProvider and an InAppUpdateHandlerFactory. Three factories in
 * this package yield an UpdateHandler: this one, the immediate one and the low-priority one. They
 * differ in the module method they call and in their inputs, and only this one needs a scheduler
 * provider. Every input is read from a Dagger provider only when get runs.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory;
import com.amazon.vikreta.commons.appupdate.handlers.UpdateHandler;
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesFlexibleUpdateHandlerFactory implements Factory<UpdateHandler> {
  private final ConfigModule module;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  /**
   * Despite the field's name, it holds a Provider of BaseSchedulerProvider rather than a scheduler
   * provider itself, so get calls get on it to obtain one.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider;

  public ConfigModule_ProvidesFlexibleUpdateHandlerFactory(ConfigModule module,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider) {
    this.module = module;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.inAppUpdateHandlerFactoryProvider = inAppUpdateHandlerFactoryProvider;
  }

  @Override
  public UpdateHandler get() {
    // Resolves the update manager, then the scheduler provider, then the handler factory, before
    // calling the module. If an earlier lookup throws, the later lookups and the module call are
    // skipped.
    return providesFlexibleUpdateHandler(module, appUpdateManagerProvider.get(), baseSchedulerProvider.get(), inAppUpdateHandlerFactoryProvider.get());
  }

  public static ConfigModule_ProvidesFlexibleUpdateHandlerFactory create(ConfigModule module,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider) {
    return new ConfigModule_ProvidesFlexibleUpdateHandlerFactory(module, appUpdateManagerProvider, baseSchedulerProvider, inAppUpdateHandlerFactoryProvider);
  }

  public static UpdateHandler providesFlexibleUpdateHandler(ConfigModule instance,
      AppUpdateManager appUpdateManager, BaseSchedulerProvider schedulerProvider,
      InAppUpdateHandlerFactory inAppUpdateHandlerFactory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesFlexibleUpdateHandler(appUpdateManager, schedulerProvider, inAppUpdateHandlerFactory));
  }
}
