/*
 * Builds the adjustment activity's ViewModel on request. get() reads one value from each of the
 * four providers and passes them, with the stored module, to the static helper. That helper calls
 * the module's provider method and rejects a null result, and callers receive the result typed
 * only as ViewModel.
 */
package com.amazon.vikreta.inventory.adjustment;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider;
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository;
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustmentModule_RemoveViewModelModule_AdjustmentActivityViewModelFactory implements Factory<ViewModel> {
  /**
   * Kept because the ViewModel comes from an instance method of the module, not a static one.
   */
  private final AdjustmentModule.RemoveViewModelModule module;

  private final Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider;

  private final Provider<AdjustInventoryDataRepository> adjustInventoryDataRepositoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<BaseSchedulerProvider> schedulerProvider;

  public AdjustmentModule_RemoveViewModelModule_AdjustmentActivityViewModelFactory(
      AdjustmentModule.RemoveViewModelModule module,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<AdjustInventoryDataRepository> adjustInventoryDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    this.module = module;
    this.fragmentLifecycleExecutorProvider = fragmentLifecycleExecutorProvider;
    this.adjustInventoryDataRepositoryProvider = adjustInventoryDataRepositoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Provider get() runs on every call, so the bindings' scopes decide whether the executor,
   * repository, translator and scheduler are shared or new each time; this class decides nothing
   * about it.
   */
  @Override
  public ViewModel get() {
    return adjustmentActivityViewModel(module, fragmentLifecycleExecutorProvider.get(), adjustInventoryDataRepositoryProvider.get(), stringTranslatorProvider.get(), schedulerProvider.get());
  }

  public static AdjustmentModule_RemoveViewModelModule_AdjustmentActivityViewModelFactory create(
      AdjustmentModule.RemoveViewModelModule module,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<AdjustInventoryDataRepository> adjustInventoryDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<BaseSchedulerProvider> schedulerProvider) {
    return new AdjustmentModule_RemoveViewModelModule_AdjustmentActivityViewModelFactory(module, fragmentLifecycleExecutorProvider, adjustInventoryDataRepositoryProvider, stringTranslatorProvider, schedulerProvider);
  }

  /**
   * Static form of the construction step, callable with values already in hand; get() is a thin
   * wrapper around it.
   */
  public static ViewModel adjustmentActivityViewModel(AdjustmentModule.RemoveViewModelModule instance,
      FragmentLifecycleExecutor fragmentLifecycleExecutor,
      AdjustInventoryDataRepository adjustInventoryDataRepository,
      StringTranslator stringTranslator, BaseSchedulerProvider scheduler) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null ViewModel never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.adjustmentActivityViewModel(fragmentLifecycleExecutor, adjustInventoryDataRepository, stringTranslator, scheduler));
  }
}
