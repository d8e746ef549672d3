/*
 * Builds the ManageOrdersFragment's ViewModel for Dagger. On each get() it resolves a
 * ManageOrdersDataRepository, a BaseSchedulerProvider and a StringTranslator, in that order. It
 * then passes them to ManageOrdersFragmentViewModelModule.manageOrdersFragmentViewModel. The
 * result is typed as the base ViewModel, so callers that need the concrete type must cast it. The
 * static create and helper methods let a component build or invoke the factory without repeating
 * the wiring.
 */
package com.amazon.vikreta.orders.manageOrders.manageOrdersFragment;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory creates instances of [ManageOrdersFragmentViewModel].
 */
public final class ManageOrdersFragmentModule_ManageOrdersFragmentViewModelModule_ManageOrdersFragmentViewModelFactory implements Factory<ViewModel> {
  /**
   * The module instance whose manageOrdersFragmentViewModel method does the real construction; it
   * is fixed for the factory's lifetime.
   */
  private final ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule module;

  private final Provider<ManageOrdersDataRepository> manageOrdersDataRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public ManageOrdersFragmentModule_ManageOrdersFragmentViewModelModule_ManageOrdersFragmentViewModelFactory(
      ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule module,
      Provider<ManageOrdersDataRepository> manageOrdersDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.manageOrdersDataRepositoryProvider = manageOrdersDataRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public ViewModel get() {
    // All three providers are queried on every call, in argument order. A provider that builds new
    // objects therefore yields fresh dependencies for each ViewModel.
    return manageOrdersFragmentViewModel(module, manageOrdersDataRepositoryProvider.get(), schedulerProvider.get(), stringTranslatorProvider.get());
  }

  public static ManageOrdersFragmentModule_ManageOrdersFragmentViewModelModule_ManageOrdersFragmentViewModelFactory create(
      ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule module,
      Provider<ManageOrdersDataRepository> manageOrdersDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    // The argument order here must match the constructor's parameter order, since all three
    // providers share the generic Provider type and a swap would only surface as a type error at
    // the module call.
    return new ManageOrdersFragmentModule_ManageOrdersFragmentViewModelModule_ManageOrdersFragmentViewModelFactory(module, manageOrdersDataRepositoryProvider, schedulerProvider, stringTranslatorProvider);
  }

  public static ViewModel manageOrdersFragmentViewModel(
      ManageOrdersFragmentModule.ManageOrdersFragmentViewModelModule instance,
      ManageOrdersDataRepository manageOrdersDataRepository, BaseSchedulerProvider scheduler,
      StringTranslator stringTranslator) {
    // Any null returned by the module is turned into a NullPointerException here, so get() never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.manageOrdersFragmentViewModel(manageOrdersDataRepository, scheduler, stringTranslator));
  }
}
