/*
 * Exposes the LogsConfigSelector returned by ConfigModule.providesLogsAWSAccountDetailsSelector.
 * The method and class names mention AWS account details, but the bound type is
 * LogsConfigSelector, which is the type the log manager factory in this package asks for.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.mobilecore.config.logging.LogsConfigSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigModule_ProvidesLogsAWSAccountDetailsSelectorFactory implements Factory<LogsConfigSelector> {
  private final ConfigModule module;

  public ConfigModule_ProvidesLogsAWSAccountDetailsSelectorFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public LogsConfigSelector get() {
    return providesLogsAWSAccountDetailsSelector(module);
  }

  public static ConfigModule_ProvidesLogsAWSAccountDetailsSelectorFactory create(
      ConfigModule module) {
    return new ConfigModule_ProvidesLogsAWSAccountDetailsSelectorFactory(module);
  }

  public static LogsConfigSelector providesLogsAWSAccountDetailsSelector(ConfigModule instance) {
    // Takes no inputs and caches nothing between get calls. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLogsAWSAccountDetailsSelector());
  }
}
