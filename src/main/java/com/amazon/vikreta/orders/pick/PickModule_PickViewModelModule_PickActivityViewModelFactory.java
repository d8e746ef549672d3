/*
 * Builds the PickActivity's ViewModel for Dagger. On each get() it resolves four dependencies: a
 * FragmentLifecycleExecutor, a BaseSchedulerProvider, a PickListDataRepository and a
 * StringTranslator. It passes them in that order to PickViewModelModule.pickActivityViewModel. The
 * return type is the base ViewModel, not the concrete class. The static create and
 * pickActivityViewModel methods expose the same wiring without needing an instance.
 */
package com.amazon.vikreta.orders.pick;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.pick.data.PickListDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory creates instances of [PickActivityViewModel].
 */
public final class PickModule_PickViewModelModule_PickActivityViewModelFactory implements Factory<ViewModel> {
  /**
   * Holds the module that performs the actual ViewModel construction; every get() calls into this
   * same instance.
   */
  private final PickModule.PickViewModelModule module;

  private final Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<PickListDataRepository> pickListDataRepositoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public PickModule_PickViewModelModule_PickActivityViewModelFactory(PickModule.PickViewModelModule module,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.fragmentLifecycleExecutorProvider = fragmentLifecycleExecutorProvider;
    this.schedulerProvider = schedulerProvider;
    this.pickListDataRepositoryProvider = pickListDataRepositoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public ViewModel get() {
    // Every provider is invoked on each call, so no dependency is cached by this factory. Sharing,
    // if any, comes from each provider's own scope.
    return pickActivityViewModel(module, fragmentLifecycleExecutorProvider.get(), schedulerProvider.get(), pickListDataRepositoryProvider.get(), stringTranslatorProvider.get());
  }

  public static PickModule_PickViewModelModule_PickActivityViewModelFactory create(
      PickModule.PickViewModelModule module,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    // Providers are forwarded in the constructor's order: executor, scheduler, repository,
    // translator. Reordering the parameters of create or the constructor without reordering this
    // call would pass the wrong provider to the wrong field.
    return new PickModule_PickViewModelModule_PickActivityViewModelFactory(module, fragmentLifecycleExecutorProvider, schedulerProvider, pickListDataRepositoryProvider, stringTranslatorProvider);
  }

  public static ViewModel pickActivityViewModel(PickModule.PickViewModelModule instance,
      FragmentLifecycleExecutor fragmentLifecycleExecutor, BaseSchedulerProvider scheduler,
      PickListDataRepository pickListDataRepository, StringTranslator stringTranslator) {
    // The module's result is checked for null. A null from pickActivityViewModel raises a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.pickActivityViewModel(fragmentLifecycleExecutor, scheduler, pickListDataRepository, stringTranslator));
  }
}
