/*
 * Dagger Factory that produces the HomeViewModel entry by delegating get and the static
 * homeViewModel to HomeModule.HomeViewModelModule.homeViewModel, creating a new instance per call.
 */
package com.amazon.vikreta.mobilehome.home;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_HomeViewModelModule_HomeViewModelFactory implements Factory<ViewModel> {
  private final HomeModule.HomeViewModelModule module;

  public HomeModule_HomeViewModelModule_HomeViewModelFactory(
      HomeModule.HomeViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return homeViewModel(module);
  }

  public static HomeModule_HomeViewModelModule_HomeViewModelFactory create(
      HomeModule.HomeViewModelModule module) {
    return new HomeModule_HomeViewModelModule_HomeViewModelFactory(module);
  }

  public static ViewModel homeViewModel(HomeModule.HomeViewModelModule module) {
    // Rejects a null result from the module with NullPointerException before it can enter the
    // ViewModel map.
    return Preconditions.checkNotNullFromProvides(module.homeViewModel());
  }
}
