/*
 * Dagger factory that fetches LogManager.getInstance() through the module on every get and fails
 * with NullPointerException if that returns null.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkHostModule_ProvideLogServiceControllerFactory implements Factory<LogServiceController> {
  private final SdkHostModule module;

  public SdkHostModule_ProvideLogServiceControllerFactory(SdkHostModule module) {
    this.module = module;
  }

  @Override
  public LogServiceController get() {  
    return Preconditions.checkNotNull(module.provideLogServiceController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogServiceController> create(SdkHostModule module) {
    return new SdkHostModule_ProvideLogServiceControllerFactory(module);
  }
}
