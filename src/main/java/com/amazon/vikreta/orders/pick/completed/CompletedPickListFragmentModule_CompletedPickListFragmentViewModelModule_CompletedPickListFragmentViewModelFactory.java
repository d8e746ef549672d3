/*
 * Builds the ViewModel for the completed pick list screen from a pick list repository, a scheduler
 * provider and a string translator, passed to the completedPickListFragmentViewModel method of
 * CompletedPickListFragmentViewModelModule. Unlike the active-list factory, it takes no
 * OrderAttributesHelper. get resolves the three Providers, then the static method calls the module
 * and turns a null result into an exception. Nothing is cached between calls.
 */
package com.amazon.vikreta.orders.pick.completed;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.pick.data.PickListDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompletedPickListFragmentModule_CompletedPickListFragmentViewModelModule_CompletedPickListFragmentViewModelFactory implements Factory<ViewModel> {
  /**
   * Instance held because the module's method is called on an object.
   */
  private final CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule module;

  private final Provider<PickListDataRepository> pickListDataRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public CompletedPickListFragmentModule_CompletedPickListFragmentViewModelModule_CompletedPickListFragmentViewModelFactory(
      CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule module,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.pickListDataRepositoryProvider = pickListDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are read in parameter order each time a ViewModel is asked for.
    return completedPickListFragmentViewModel(module, pickListDataRepositoryProvider.get(), schedulersProvider.get(), stringTranslatorProvider.get());
  }

  public static CompletedPickListFragmentModule_CompletedPickListFragmentViewModelModule_CompletedPickListFragmentViewModelFactory create(
      CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule module,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    // Stores the Providers without calling any of them.
    return new CompletedPickListFragmentModule_CompletedPickListFragmentViewModelModule_CompletedPickListFragmentViewModelFactory(module, pickListDataRepositoryProvider, schedulersProvider, stringTranslatorProvider);
  }

  public static ViewModel completedPickListFragmentViewModel(
      CompletedPickListFragmentModule.CompletedPickListFragmentViewModelModule instance,
      PickListDataRepository pickListDataRepository, BaseSchedulerProvider schedulers,
      StringTranslator stringTranslator) {
    // A null return from the module throws a NullPointerException instead of reaching the caller
    // of get.
    return Preconditions.checkNotNullFromProvides(instance.completedPickListFragmentViewModel(pickListDataRepository, schedulers, stringTranslator));
  }
}
