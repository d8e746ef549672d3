/*
 * Supplies the ViewModel for the pick-list details screen by forwarding to the details view model
 * module. The constructor and create() store the module and three providers. get() resolves a
 * repository, a scheduler provider and a translator on each call and passes them to the static
 * helper, which calls the module and rejects null.
 */
package com.amazon.vikreta.orders.pick.details;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.pick.data.PickListDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickListDetailsFragmentModule_PickListDetailsFragmentViewModelModule_PickListDetailsFragmentViewModelFactory implements Factory<ViewModel> {
  /**
   * This module instance's pickListDetailsFragmentViewModel method builds the view model, and this
   * factory only feeds it arguments.
   */
  private final PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule module;

  private final Provider<PickListDataRepository> pickListDataRepositoryProvider;

  /**
   * The same BaseSchedulerProvider type as the create screen uses, passed through to the module
   * unchanged.
   */
  private final Provider<BaseSchedulerProvider> schedulerProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public PickListDetailsFragmentModule_PickListDetailsFragmentViewModelModule_PickListDetailsFragmentViewModelFactory(
      PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule module,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.pickListDataRepositoryProvider = pickListDataRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public ViewModel get() {
    // The argument order here is repository, schedulers, translator, which differs from the
    // create-screen factory. Each call site must follow its own module method's signature.
    return pickListDetailsFragmentViewModel(module, pickListDataRepositoryProvider.get(), schedulerProvider.get(), stringTranslatorProvider.get());
  }

  public static PickListDetailsFragmentModule_PickListDetailsFragmentViewModelModule_PickListDetailsFragmentViewModelFactory create(
      PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule module,
      Provider<PickListDataRepository> pickListDataRepositoryProvider,
      Provider<BaseSchedulerProvider> schedulerProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new PickListDetailsFragmentModule_PickListDetailsFragmentViewModelModule_PickListDetailsFragmentViewModelFactory(module, pickListDataRepositoryProvider, schedulerProvider, stringTranslatorProvider);
  }

  /**
   * Being static, this lets a component build the view model from dependencies it already has,
   * without going through the providers.
   */
  public static ViewModel pickListDetailsFragmentViewModel(
      PickListDetailsFragmentModule.PickListDetailsFragmentViewModelModule instance,
      PickListDataRepository pickListDataRepository, BaseSchedulerProvider schedulers,
      StringTranslator stringTranslator) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so the
    // fragment never receives a null view model from here.
    return Preconditions.checkNotNullFromProvides(instance.pickListDetailsFragmentViewModel(pickListDataRepository, schedulers, stringTranslator));
  }
}
