/*
 * Dagger Factory for the HomeDetailsViewModel map entry: it holds the
 * HomeDetailsFragmentViewModelModule instance and asks it for a ViewModel whenever get or the
 * static homeDetailsViewModel is called.
 */
package com.amazon.vikreta.mobilehome.home;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDetailsFragmentModule_HomeDetailsFragmentViewModelModule_HomeDetailsViewModelFactory implements Factory<ViewModel> {
  private final HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule module;

  public HomeDetailsFragmentModule_HomeDetailsFragmentViewModelModule_HomeDetailsViewModelFactory(
      HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    // Nothing is cached here, so every get yields a fresh HomeDetailsViewModel from the module.
    return homeDetailsViewModel(module);
  }

  public static HomeDetailsFragmentModule_HomeDetailsFragmentViewModelModule_HomeDetailsViewModelFactory create(
      HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule module) {
    return new HomeDetailsFragmentModule_HomeDetailsFragmentViewModelModule_HomeDetailsViewModelFactory(module);
  }

  public static ViewModel homeDetailsViewModel(
      HomeDetailsFragmentModule.HomeDetailsFragmentViewModelModule module) {
    // A null from the module raises NullPointerException instead of reaching the map.
    return Preconditions.checkNotNullFromProvides(module.homeDetailsViewModel());
  }
}
