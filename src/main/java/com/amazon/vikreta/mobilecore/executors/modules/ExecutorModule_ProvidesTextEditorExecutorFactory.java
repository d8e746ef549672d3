/*
 * Dagger factory that builds TextEditorExecutor from ExecutorModule, taking the application
 * Context from a provider.
 */
package com.amazon.vikreta.mobilecore.executors.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecutorModule_ProvidesTextEditorExecutorFactory implements Factory<TextEditorExecutor> {
  private final ExecutorModule module;

  private final Provider<Context> applicationContextProvider;

  public ExecutorModule_ProvidesTextEditorExecutorFactory(ExecutorModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public TextEditorExecutor get() {
    // The provider is asked for the Context on every get(), not when the factory is built, and the
    // result goes straight to the module.
    return providesTextEditorExecutor(module, applicationContextProvider.get());
  }

  public static ExecutorModule_ProvidesTextEditorExecutorFactory create(ExecutorModule module,
      Provider<Context> applicationContextProvider) {
    return new ExecutorModule_ProvidesTextEditorExecutorFactory(module, applicationContextProvider);
  }

  public static TextEditorExecutor providesTextEditorExecutor(ExecutorModule instance,
      Context applicationContext) {
    // Throws a NullPointerException if the module returns null instead of an executor.
    return Preconditions.checkNotNullFromProvides(instance.providesTextEditorExecutor(applicationContext));
  }
}
