/*
 * Supplies the manage-orders ViewModel by calling the nested ViewModel module with a fragment
 * lifecycle executor and a scheduler provider taken from its two providers. get() resolves both
 * dependencies and calls the module on every call with no caching of its own, so each get() asks
 * the module for a ViewModel again. create builds the factory, and the static method lets callers
 * pass ready-made values directly.
 */
package com.amazon.vikreta.orders.manageOrders;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManageOrdersModule_ManageOrdersActivityViewModelModule_ManageOrdersViewModelFactory implements Factory<ViewModel> {
  private final ManageOrdersModule.ManageOrdersActivityViewModelModule module;

  private final Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public ManageOrdersModule_ManageOrdersActivityViewModelModule_ManageOrdersViewModelFactory(
      ManageOrdersModule.ManageOrdersActivityViewModelModule module,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.fragmentLifecycleExecutorProvider = fragmentLifecycleExecutorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ViewModel get() {
    // Dependencies are resolved only when get() is called, executor first, then scheduler.
    return manageOrdersViewModel(module, fragmentLifecycleExecutorProvider.get(), schedulerProvider.get());
  }

  public static ManageOrdersModule_ManageOrdersActivityViewModelModule_ManageOrdersViewModelFactory create(
      ManageOrdersModule.ManageOrdersActivityViewModelModule module,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new ManageOrdersModule_ManageOrdersActivityViewModelModule_ManageOrdersViewModelFactory(module, fragmentLifecycleExecutorProvider, schedulerProvider);
  }

  public static ViewModel manageOrdersViewModel(
      ManageOrdersModule.ManageOrdersActivityViewModelModule instance,
      FragmentLifecycleExecutor fragmentLifecycleExecutor, BaseSchedulerProvider scheduler) {
    // A null from the module method throws NullPointerException here, so callers never receive a
    // null ViewModel.
    return Preconditions.checkNotNullFromProvides(instance.manageOrdersViewModel(fragmentLifecycleExecutor, scheduler));
  }
}
