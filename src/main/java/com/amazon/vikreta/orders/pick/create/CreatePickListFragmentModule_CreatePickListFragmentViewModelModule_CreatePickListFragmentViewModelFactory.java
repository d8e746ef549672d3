/*
 * Supplies the ViewModel for the create-pick-list screen by delegating to the view model module's
 * provider method. The constructor and create() only store the module and three providers, and
 * nothing is resolved until get() runs. get() then pulls a translator, a repository and a
 * scheduler provider, and passes them to the static helper, which calls the module and rejects a
 * null result.
 */
package com.amazon.vikreta.orders.pick.create;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.pick.data.PickListDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreatePickListFragmentModule_CreatePickListFragmentViewModelModule_CreatePickListFragmentViewModelFactory implements Factory<ViewModel> {
  /**
   * This module instance's createPickListFragmentViewModel method builds the actual view model,
   * and this factory only feeds it arguments.
   */
  private final CreatePickListFragmentModule.CreatePickListFragmentViewModelModule module;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<PickListDataRepository> pickListDataRepositoryProvider;

  private final Provider<BaseSchedulerProvider> schedulersProvider;

  public CreatePickListFragmentModule_CreatePickListFragmentViewModelModule_CreatePickListFragmentViewModelFactory(
      CreatePickListFragmentModule.CreatePickListFragmentViewModelModule module,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    this.module = module;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.pickListDataRepositoryProvider = pickListDataRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ViewModel get() {
    // Each call asks every provider again, so whether instances are shared depends on how those
    // providers are bound, not on this factory. The arguments follow the module method's order:
    // translator, repository, schedulers.
    return createPickListFragmentViewModel(module, stringTranslatorProvider.get(), pickListDataRepositoryProvider.get(), schedulersProvider.get());
  }

  public static CreatePickListFragmentModule_CreatePickListFragmentViewModelModule_CreatePickListFragmentViewModelFactory create(
      CreatePickListFragmentModule.CreatePickListFragmentViewModelModule module,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulersProvider) {
    return new CreatePickListFragmentModule_CreatePickListFragmentViewModelModule_CreatePickListFragmentViewModelFactory(module, stringTranslatorProvider, pickListDataRepositoryProvider, schedulersProvider);
  }

  /**
   * Being static, this lets a component build the view model from dependencies it has already
   * resolved, skipping the Provider wrappers.
   */
  public static ViewModel createPickListFragmentViewModel(
      CreatePickListFragmentModule.CreatePickListFragmentViewModelModule instance, StringTranslator stringTranslator,
      PickListDataRepository pickListDataRepository, BaseSchedulerProvider schedulers) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a bad provides method fails here instead of later inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.createPickListFragmentViewModel(stringTranslator, pickListDataRepository, schedulers));
  }
}
