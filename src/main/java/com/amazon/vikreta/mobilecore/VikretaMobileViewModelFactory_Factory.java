/*
 * Dagger factory for VikretaMobileViewModelFactory's @Inject constructor. get() resolves the
 * provider map and hands it to newInstance, which calls the constructor directly. create wraps a
 * map provider in this factory.
 */
package com.amazon.vikreta.mobilecore;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class VikretaMobileViewModelFactory_Factory implements Factory<VikretaMobileViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

  public VikretaMobileViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    this.providersProvider = providersProvider;
  }

  @Override
  public VikretaMobileViewModelFactory get() {
    // Builds a new VikretaMobileViewModelFactory on every call and keeps no instance, so any
    // scoping must be applied by whatever holds this factory.
    return newInstance(providersProvider.get());
  }

  public static VikretaMobileViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
    return new VikretaMobileViewModelFactory_Factory(providersProvider);
  }

  public static VikretaMobileViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
    return new VikretaMobileViewModelFactory(providers);
  }
}
