/*
 * Builds the EndpointSelector that ConfigModule.providesAwuiEndpointSelector derives from an
 * AppDetails and a UserDataRepo. Both inputs are held as Dagger providers and are resolved only
 * when get is called, so neither has to exist when the factory is created.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.mobilecore.config.AppDetails;
import com.amazon.vikreta.mobilecore.config.endpoints.EndpointSelector;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesAwuiEndpointSelectorFactory implements Factory<EndpointSelector> {
  private final ConfigModule module;

  private final Provider<AppDetails> appDetailsProvider;

  private final Provider<UserDataRepo> userDataRepoProvider;

  public ConfigModule_ProvidesAwuiEndpointSelectorFactory(ConfigModule module,
      Provider<AppDetails> appDetailsProvider, Provider<UserDataRepo> userDataRepoProvider) {
    this.module = module;
    this.appDetailsProvider = appDetailsProvider;
    this.userDataRepoProvider = userDataRepoProvider;
  }

  @Override
  public EndpointSelector get() {
    // AppDetails is fetched before UserDataRepo. If fetching AppDetails throws, the repository
    // provider is not consulted.
    return providesAwuiEndpointSelector(module, appDetailsProvider.get(), userDataRepoProvider.get());
  }

  public static ConfigModule_ProvidesAwuiEndpointSelectorFactory create(ConfigModule module,
      Provider<AppDetails> appDetailsProvider, Provider<UserDataRepo> userDataRepoProvider) {
    return new ConfigModule_ProvidesAwuiEndpointSelectorFactory(module, appDetailsProvider, userDataRepoProvider);
  }

  public static EndpointSelector providesAwuiEndpointSelector(ConfigModule instance,
      AppDetails appDetails, UserDataRepo userDataRepo) {
    // A null selector from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAwuiEndpointSelector(appDetails, userDataRepo));
  }
}
