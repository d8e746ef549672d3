/*
 * Dagger factory that supplies FragmentLifecycleExecutor by delegating to ExecutorModule; get()
 * and the static helper both end in the module's provides method.
 */
package com.amazon.vikreta.mobilecore.executors.modules;

import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecutorModule_ProvidesFragmentLifecycleExecutorFactory implements Factory<FragmentLifecycleExecutor> {
  private final ExecutorModule module;

  public ExecutorModule_ProvidesFragmentLifecycleExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  @Override
  public FragmentLifecycleExecutor get() {
    return providesFragmentLifecycleExecutor(module);
  }

  public static ExecutorModule_ProvidesFragmentLifecycleExecutorFactory create(
      ExecutorModule module) {
    return new ExecutorModule_ProvidesFragmentLifecycleExecutorFactory(module);
  }

  public static FragmentLifecycleExecutor providesFragmentLifecycleExecutor(
      ExecutorModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // injection is not handed a null executor.
    return Preconditions.checkNotNullFromProvides(instance.providesFragmentLifecycleExecutor());
  }
}
