/*
 * Dagger factory that builds a ViewModelProvider.Factory from the map of ViewModel classes to
 * providers. get() resolves the map and passes it with the module to the static
 * vikretaMobileViewModelFactory. That method calls the module and fails fast on a null return.
 * create wraps a module and a map provider in this factory.
 */
package com.amazon.vikreta.mobilecore;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final VikretaMobileCoreModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory(
      VikretaMobileCoreModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.module = module;
    this.providersProvider = providersProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map is fetched again on each call, and the module method builds a new
    // VikretaMobileViewModelFactory around it, so every call returns a distinct factory.
    return vikretaMobileViewModelFactory(module, providersProvider.get());
  }

  public static VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory create(
      VikretaMobileCoreModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new VikretaMobileCoreModule_VikretaMobileViewModelFactoryFactory(module, providersProvider);
  }

  public static ViewModelProvider.Factory vikretaMobileViewModelFactory(
      VikretaMobileCoreModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    // checkNotNullFromProvides throws instead of passing on a null from the module method, so
    // callers never see null here.
    return Preconditions.checkNotNullFromProvides(
        instance.vikretaMobileViewModelFactory(providers));
  }
}
