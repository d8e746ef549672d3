/*
 * Dagger factory that returns the module's LogCallbacks and throws NullPointerException if the
 * module holds null.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkHostModule_ProvideLogCallbacksFactory implements Factory<LogCallbacks> {
  private final SdkHostModule module;

  public SdkHostModule_ProvideLogCallbacksFactory(SdkHostModule module) {
    this.module = module;
  }

  @Override
  public LogCallbacks get() {  
    return Preconditions.checkNotNull(module.provideLogCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogCallbacks> create(SdkHostModule module) {
    return new SdkHostModule_ProvideLogCallbacksFactory(module);
  }
}
