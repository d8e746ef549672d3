/*
 * Provides a BaseSchedulerProvider from SchedulerModule.providesSchedulerProvider, with no
 * dependency besides the module. SchedulerModule_SchedulerProviderFactory binds the same type
 * through a different module method, so the binding a component uses decides which one runs.
 */
package com.amazon.vikreta.mobilecore.schedulers.module;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerModule_ProvidesSchedulerProviderFactory implements Factory<BaseSchedulerProvider> {
  private final SchedulerModule module;

  public SchedulerModule_ProvidesSchedulerProviderFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return providesSchedulerProvider(module);
  }

  public static SchedulerModule_ProvidesSchedulerProviderFactory create(SchedulerModule module) {
    return new SchedulerModule_ProvidesSchedulerProviderFactory(module);
  }

  public static BaseSchedulerProvider providesSchedulerProvider(SchedulerModule instance) {
    // The module method is invoked on every get(), and a null scheduler provider is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSchedulerProvider());
  }
}
