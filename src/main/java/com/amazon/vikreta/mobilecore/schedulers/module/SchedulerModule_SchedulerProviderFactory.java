/*
 * Supplies a BaseSchedulerProvider by calling SchedulerModule.schedulerProvider. It differs from
 * SchedulerModule_ProvidesSchedulerProviderFactory only in the module method it delegates to.
 */
package com.amazon.vikreta.mobilecore.schedulers.module;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerModule_SchedulerProviderFactory implements Factory<BaseSchedulerProvider> {
  private final SchedulerModule module;

  public SchedulerModule_SchedulerProviderFactory(SchedulerModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    return schedulerProvider(module);
  }

  public static SchedulerModule_SchedulerProviderFactory create(SchedulerModule module) {
    return new SchedulerModule_SchedulerProviderFactory(module);
  }

  public static BaseSchedulerProvider schedulerProvider(SchedulerModule instance) {
    // Each call reaches the module again; a null return is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.schedulerProvider());
  }
}
