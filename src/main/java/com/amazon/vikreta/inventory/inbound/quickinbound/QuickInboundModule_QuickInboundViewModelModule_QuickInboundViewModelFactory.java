/*
 * Builds the quick-inbound ViewModel by calling
 * QuickInboundModule.QuickInboundViewModelModule.quickInboundViewModel with a fragment lifecycle
 * executor, the shared inventory repository, the inbound repository and a string translator. The
 * declared result is the base ViewModel type, so nothing here exposes the concrete class. get()
 * fetches each of the four dependencies from its provider and routes them through the static
 * helper, which null-checks what the module returns.
 */
package com.amazon.vikreta.inventory.inbound.quickinbound;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.inventory.data.shared.InventoryDataRepository;
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository;
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickInboundModule_QuickInboundViewModelModule_QuickInboundViewModelFactory implements Factory<ViewModel> {
  /**
   * The nested module whose instance method creates the ViewModel; every get() call goes through
   * this same module object.
   */
  private final QuickInboundModule.QuickInboundViewModelModule module;

  private final Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider;

  private final Provider<InventoryDataRepository> inventoryDataRepositoryProvider;

  private final Provider<InboundDataRepository> inboundDataRepositoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  public QuickInboundModule_QuickInboundViewModelModule_QuickInboundViewModelFactory(
      QuickInboundModule.QuickInboundViewModelModule module,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<InventoryDataRepository> inventoryDataRepositoryProvider,
      Provider<InboundDataRepository> inboundDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    this.module = module;
    this.fragmentLifecycleExecutorProvider = fragmentLifecycleExecutorProvider;
    this.inventoryDataRepositoryProvider = inventoryDataRepositoryProvider;
    this.inboundDataRepositoryProvider = inboundDataRepositoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are asked left to right, one value each per call, in the order of the module
    // method's parameters. If a provider throws, the later ones are never asked and no ViewModel
    // is built.
    return quickInboundViewModel(module, fragmentLifecycleExecutorProvider.get(), inventoryDataRepositoryProvider.get(), inboundDataRepositoryProvider.get(), stringTranslatorProvider.get());
  }

  /**
   * Has the same effect as the constructor. Every provider has a distinct generic type, so passing
   * them in the wrong order fails to compile instead of wiring them wrongly.
   */
  public static QuickInboundModule_QuickInboundViewModelModule_QuickInboundViewModelFactory create(
      QuickInboundModule.QuickInboundViewModelModule module,
      Provider<FragmentLifecycleExecutor> fragmentLifecycleExecutorProvider,
      Provider<InventoryDataRepository> inventoryDataRepositoryProvider,
      Provider<InboundDataRepository> inboundDataRepositoryProvider,
      Provider<StringTranslator> stringTranslatorProvider) {
    return new QuickInboundModule_QuickInboundViewModelModule_QuickInboundViewModelFactory(module, fragmentLifecycleExecutorProvider, inventoryDataRepositoryProvider, inboundDataRepositoryProvider, stringTranslatorProvider);
  }

  public static ViewModel quickInboundViewModel(QuickInboundModule.QuickInboundViewModelModule instance,
      FragmentLifecycleExecutor fragmentLifecycleExecutor,
      InventoryDataRepository inventoryDataRepository, InboundDataRepository inboundDataRepository,
      StringTranslator stringTranslator) {
    // Throws NullPointerException when the module returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.quickInboundViewModel(fragmentLifecycleExecutor, inventoryDataRepository, inboundDataRepository, stringTranslator));
  }
}
