/*
 * Supplies the ViewModel declared by HelpModule.HelpActivityViewModelModule.helpViewModel as a
 * Dagger Factory; get and the static helpViewModel both delegate to that module method on each
 * call.
 */
package com.amazon.vikreta.mobilehome.help.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpModule_HelpActivityViewModelModule_HelpViewModelFactory implements Factory<ViewModel> {
  private final HelpModule.HelpActivityViewModelModule module;

  public HelpModule_HelpActivityViewModelModule_HelpViewModelFactory(
      HelpModule.HelpActivityViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return helpViewModel(module);
  }

  public static HelpModule_HelpActivityViewModelModule_HelpViewModelFactory create(
      HelpModule.HelpActivityViewModelModule module) {
    return new HelpModule_HelpActivityViewModelModule_HelpViewModelFactory(module);
  }

  public static ViewModel helpViewModel(HelpModule.HelpActivityViewModelModule module) {
    // Throws NullPointerException if the module method returns null, so the ViewModel map never
    // receives a null entry.
    return Preconditions.checkNotNullFromProvides(module.helpViewModel());
  }
}
