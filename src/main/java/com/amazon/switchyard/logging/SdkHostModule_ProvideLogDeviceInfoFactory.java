/*
 * Dagger factory that returns the module's LogDeviceInfo, failing with NullPointerException when
 * the module was built with a null value.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkHostModule_ProvideLogDeviceInfoFactory implements Factory<LogDeviceInfo> {
  private final SdkHostModule module;

  public SdkHostModule_ProvideLogDeviceInfoFactory(SdkHostModule module) {
    this.module = module;
  }

  @Override
  public LogDeviceInfo get() {  
    return Preconditions.checkNotNull(module.provideLogDeviceInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogDeviceInfo> create(SdkHostModule module) {
    return new SdkHostModule_ProvideLogDeviceInfoFactory(module);
  }
}
