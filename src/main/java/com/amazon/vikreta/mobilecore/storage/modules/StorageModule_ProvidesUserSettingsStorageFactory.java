/*
 * Creates a UserSettingsStorage by passing the application Context to StorageModule. Its structure
 * matches the UserDataRepo factory in this package: the Context provider is read on each get(),
 * and the module builds the storage object. Nothing is cached, so repeated calls without scoping
 * call the module again each time.
 */
package com.amazon.vikreta.mobilecore.storage.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.storage.UserSettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesUserSettingsStorageFactory implements Factory<UserSettingsStorage> {
  private final StorageModule module;

  private final Provider<Context> applicationContextProvider;

  public StorageModule_ProvidesUserSettingsStorageFactory(StorageModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public UserSettingsStorage get() {
    // Resolving the context per call means each storage instance is built against whatever Context
    // the provider currently returns.
    return providesUserSettingsStorage(module, applicationContextProvider.get());
  }

  public static StorageModule_ProvidesUserSettingsStorageFactory create(StorageModule module,
      Provider<Context> applicationContextProvider) {
    return new StorageModule_ProvidesUserSettingsStorageFactory(module, applicationContextProvider);
  }

  public static UserSettingsStorage providesUserSettingsStorage(StorageModule instance,
      Context applicationContext) {
    // A null storage object from the module fails here with a NullPointerException instead of
    // reaching injected callers.
    return Preconditions.checkNotNullFromProvides(instance.providesUserSettingsStorage(applicationContext));
  }
}
