/*
 * Builds an UpdateHandler from ConfigModule.providesLowPriorityUpdateHandler, which needs only an
 * InAppUpdateHandlerFactory. Of the three UpdateHandler factories in this package, only this one
 * takes no AppUpdateManager. The handler factory is read from its provider on each get.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory;
import com.amazon.vikreta.commons.appupdate.handlers.UpdateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesLowPriorityUpdateHandlerFactory implements Factory<UpdateHandler> {
  private final ConfigModule module;

  private final Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider;

  public ConfigModule_ProvidesLowPriorityUpdateHandlerFactory(ConfigModule module,
      Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider) {
    this.module = module;
    this.inAppUpdateHandlerFactoryProvider = inAppUpdateHandlerFactoryProvider;
  }

  @Override
  public UpdateHandler get() {
    // Every get does a fresh handler-factory lookup and a fresh module call, and nothing here
    // keeps the resulting handler.
    return providesLowPriorityUpdateHandler(module, inAppUpdateHandlerFactoryProvider.get());
  }

  public static ConfigModule_ProvidesLowPriorityUpdateHandlerFactory create(ConfigModule module,
      Provider<InAppUpdateHandlerFactory> inAppUpdateHandlerFactoryProvider) {
    return new ConfigModule_ProvidesLowPriorityUpdateHandlerFactory(module, inAppUpdateHandlerFactoryProvider);
  }

  public static UpdateHandler providesLowPriorityUpdateHandler(ConfigModule instance,
      InAppUpdateHandlerFactory inAppUpdateHandlerFactory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesLowPriorityUpdateHandler(inAppUpdateHandlerFactory));
  }
}
