/*
 * Exposes the InAppUpdateHandlerFactory from ConfigModule.providesInAppUpdateHandlerFactory to
 * Dagger. The in-app update factory and all three update handler factories in this package take a
 * Provider of this type.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.commons.appupdate.InAppUpdateHandlerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvidesInAppUpdateHandlerFactoryFactory implements Factory<InAppUpdateHandlerFactory> {
  private final ConfigModule module;

  public ConfigModule_ProvidesInAppUpdateHandlerFactoryFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public InAppUpdateHandlerFactory get() {
    return providesInAppUpdateHandlerFactory(module);
  }

  public static ConfigModule_ProvidesInAppUpdateHandlerFactoryFactory create(ConfigModule module) {
    return new ConfigModule_ProvidesInAppUpdateHandlerFactoryFactory(module);
  }

  public static InAppUpdateHandlerFactory providesInAppUpdateHandlerFactory(ConfigModule instance) {
    // Takes no inputs. Each get runs the module method anew and rejects a null result with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesInAppUpdateHandlerFactory());
  }
}
