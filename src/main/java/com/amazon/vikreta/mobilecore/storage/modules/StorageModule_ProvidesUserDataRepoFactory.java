/*
 * Creates a UserDataRepo by passing the application Context to StorageModule. The Context comes
 * from a provider that is read on each get(), and no repository is kept here. Sharing one
 * repository therefore depends on how the binding is scoped.
 */
package com.amazon.vikreta.mobilecore.storage.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.storage.UserDataRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesUserDataRepoFactory implements Factory<UserDataRepo> {
  private final StorageModule module;

  private final Provider<Context> applicationContextProvider;

  public StorageModule_ProvidesUserDataRepoFactory(StorageModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public UserDataRepo get() {
    // The context is fetched at call time, not at construction, so this factory can exist before
    // the context binding is ready.
    return providesUserDataRepo(module, applicationContextProvider.get());
  }

  public static StorageModule_ProvidesUserDataRepoFactory create(StorageModule module,
      Provider<Context> applicationContextProvider) {
    return new StorageModule_ProvidesUserDataRepoFactory(module, applicationContextProvider);
  }

  public static UserDataRepo providesUserDataRepo(StorageModule instance,
      Context applicationContext) {
    // checkNotNullFromProvides turns a null repository from the module into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUserDataRepo(applicationContext));
  }
}
