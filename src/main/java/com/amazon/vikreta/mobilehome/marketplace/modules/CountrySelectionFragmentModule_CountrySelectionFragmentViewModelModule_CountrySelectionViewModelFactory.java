/*
 * Supplies the ViewModel for the country selection screen. get() pulls a LoginManager from its
 * provider, passes it to the module's countrySelectionViewModel method and rejects a null result.
 * The static create and countrySelectionViewModel methods let callers build the factory or run the
 * provision without holding a factory instance.
 */
package com.amazon.vikreta.mobilehome.marketplace.modules;

import androidx.lifecycle.ViewModel;

import com.amazon.vikreta.mobilehome.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountrySelectionFragmentModule_CountrySelectionFragmentViewModelModule_CountrySelectionViewModelFactory implements Factory<ViewModel> {
  private final CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule module;

  private final Provider<LoginManager> loginManagerProvider;

  public CountrySelectionFragmentModule_CountrySelectionFragmentViewModelModule_CountrySelectionViewModelFactory(
      CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule module, Provider<LoginManager> loginManagerProvider) {
    this.module = module;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public ViewModel get() {
    // The LoginManager is requested again on every call. Whether it is the same object each time
    // depends on how the LoginManager binding is scoped.
    return countrySelectionViewModel(module, loginManagerProvider.get());
  }

  public static CountrySelectionFragmentModule_CountrySelectionFragmentViewModelModule_CountrySelectionViewModelFactory create(
      CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule module, Provider<LoginManager> loginManagerProvider) {
    return new CountrySelectionFragmentModule_CountrySelectionFragmentViewModelModule_CountrySelectionViewModelFactory(module, loginManagerProvider);
  }

  public static ViewModel countrySelectionViewModel(
      CountrySelectionFragmentModule.CountrySelectionFragmentViewModelModule instance, LoginManager loginManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null ViewModel never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.countrySelectionViewModel(loginManager));
  }
}
