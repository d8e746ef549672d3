/*
 * Builds the ViewModel for the active pick list screen by handing four dependencies to the
 * activePickListFragmentViewModel method of ActivePickListFragmentViewModelModule. The constructor
 * and create only store the module and the Providers. get calls each Provider and passes the
 * values to the static activePickListFragmentViewModel, which invokes the module method and
 * rejects a null result. Nothing is cached, so every get call runs the module method again.
 */
package com.amazon.vikreta.orders.pick.active;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.pick.data.PickListDataRepository;
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivePickListFragmentModule_ActivePickListFragmentViewModelModule_ActivePickListFragmentViewModelFactory implements Factory<ViewModel> {
  /**
   * Kept as an instance because the module's provides method is an instance method, not a static
   * one.
   */
  private final ActivePickListFragmentModule.ActivePickListFragmentViewModelModule module;

  private final Provider<PickListDataRepository> pickListDataRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<OrderAttributesHelper> orderAttributesHelperProvider;

  public ActivePickListFragmentModule_ActivePickListFragmentViewModelModule_ActivePickListFragmentViewModelFactory(
      ActivePickListFragmentModule.ActivePickListFragmentViewModelModule module,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<OrderAttributesHelper> orderAttributesHelperProvider) {
    this.module = module;
    this.pickListDataRepositoryProvider = pickListDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.orderAttributesHelperProvider = orderAttributesHelperProvider;
  }

  @Override
  public ViewModel get() {
    // Dependencies are fetched here, on each request, not when the factory is built.
    return activePickListFragmentViewModel(module, pickListDataRepositoryProvider.get(), schedulersProvider.get(), stringTranslatorProvider.get(), orderAttributesHelperProvider.get());
  }

  /**
   * Same result as the constructor; no Provider is called yet.
   */
  public static ActivePickListFragmentModule_ActivePickListFragmentViewModelModule_ActivePickListFragmentViewModelFactory create(
      ActivePickListFragmentModule.ActivePickListFragmentViewModelModule module,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<OrderAttributesHelper> orderAttributesHelperProvider) {
    return new ActivePickListFragmentModule_ActivePickListFragmentViewModelModule_ActivePickListFragmentViewModelFactory(module, pickListDataRepositoryProvider, schedulersProvider, stringTranslatorProvider, orderAttributesHelperProvider);
  }

  /**
   * Callable directly with ready values, bypassing the Providers.
   */
  public static ViewModel activePickListFragmentViewModel(
      ActivePickListFragmentModule.ActivePickListFragmentViewModelModule instance, PickListDataRepository pickListDataRepository,
      BaseSchedulerProvider schedulers, StringTranslator stringTranslator,
      OrderAttributesHelper orderAttributesHelper) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.activePickListFragmentViewModel(pickListDataRepository, schedulers, stringTranslator, orderAttributesHelper));
  }
}
