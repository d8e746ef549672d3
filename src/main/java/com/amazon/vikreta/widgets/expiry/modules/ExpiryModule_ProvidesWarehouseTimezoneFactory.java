/*
 * Supplies a WarehouseTimezone built by ExpiryModule from a UserDataRepo. get() fetches the repo
 * from its provider and hands it to the static helper, which rejects a null result with a
 * NullPointerException.
 */
package com.amazon.vikreta.widgets.expiry.modules;

import com.amazon.vikreta.mobilecore.storage.UserDataRepo;
import com.amazon.vikreta.widgets.expiry.WarehouseTimezone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExpiryModule_ProvidesWarehouseTimezoneFactory implements Factory<WarehouseTimezone> {
  private final ExpiryModule module;

  private final Provider<UserDataRepo> userDataRepoProvider;

  public ExpiryModule_ProvidesWarehouseTimezoneFactory(ExpiryModule module,
      Provider<UserDataRepo> userDataRepoProvider) {
    this.module = module;
    this.userDataRepoProvider = userDataRepoProvider;
  }

  /**
   * Fetches the repo anew on each call and builds a new timezone object through the module; this
   * class keeps nothing between calls.
   */
  @Override
  public WarehouseTimezone get() {
    return providesWarehouseTimezone(module, userDataRepoProvider.get());
  }

  public static ExpiryModule_ProvidesWarehouseTimezoneFactory create(ExpiryModule module,
      Provider<UserDataRepo> userDataRepoProvider) {
    return new ExpiryModule_ProvidesWarehouseTimezoneFactory(module, userDataRepoProvider);
  }

  /**
   * The null check turns a missing timezone into an immediate exception at provision time instead
   * of a null reaching callers.
   */
  public static WarehouseTimezone providesWarehouseTimezone(ExpiryModule instance,
      UserDataRepo userDataRepo) {
    return Preconditions.checkNotNull(instance.providesWarehouseTimezone(userDataRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
