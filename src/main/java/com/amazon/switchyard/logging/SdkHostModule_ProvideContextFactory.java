/*
 * A Dagger factory that hands out the Context returned by SdkHostModule.provideContext, calling
 * the module again on each get; a null result fails with the quoted message instead of being
 * passed on.
 */
package com.amazon.switchyard.logging;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Context from the module's provideContext method.
 */
public final class SdkHostModule_ProvideContextFactory implements Factory<Context> {
  private final SdkHostModule module;

  public SdkHostModule_ProvideContextFactory(SdkHostModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(SdkHostModule module) {
    return new SdkHostModule_ProvideContextFactory(module);
  }
}
