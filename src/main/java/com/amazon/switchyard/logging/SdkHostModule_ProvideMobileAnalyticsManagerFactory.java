/*
 * Dagger factory that asks the module for the MobileAnalyticsManager and rejects null with
 * NullPointerException.
 */
package com.amazon.switchyard.logging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.amazonaws.mobileconnectors.amazonmobileanalytics.MobileAnalyticsManager;

public final class SdkHostModule_ProvideMobileAnalyticsManagerFactory implements Factory<MobileAnalyticsManager> {
  private final SdkHostModule module;

  public SdkHostModule_ProvideMobileAnalyticsManagerFactory(SdkHostModule module) {
    this.module = module;
  }

  /**
   * Singleton scoping is not applied here, so each get calls provideMobileAnalyticsManager again
   * and the single instance depends on the caller.
   */
  @Override
  public MobileAnalyticsManager get() {  
    return Preconditions.checkNotNull(module.provideMobileAnalyticsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MobileAnalyticsManager> create(SdkHostModule module) {
    return new SdkHostModule_ProvideMobileAnalyticsManagerFactory(module);
  }
}
