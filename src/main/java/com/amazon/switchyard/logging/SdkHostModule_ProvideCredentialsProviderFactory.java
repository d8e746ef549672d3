/*
 * A Dagger factory that hands out whatever SdkHostModule.provideCredentialsProvider returns,
 * calling the module again on each get rather than keeping a result here; create builds one bound
 * to the given module.
 */
package com.amazon.switchyard.logging;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CognitoCachingCredentialsProvider from the module's provideCredentialsProvider method.
 */
public final class SdkHostModule_ProvideCredentialsProviderFactory implements Factory<CognitoCachingCredentialsProvider> {
  private final SdkHostModule module;

  public SdkHostModule_ProvideCredentialsProviderFactory(SdkHostModule module) {
    this.module = module;
  }

  @Override
  public CognitoCachingCredentialsProvider get() {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers of get never receive null.
    return Preconditions.checkNotNull(module.provideCredentialsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CognitoCachingCredentialsProvider> create(SdkHostModule module) {
    return new SdkHostModule_ProvideCredentialsProviderFactory(module);
  }
}
