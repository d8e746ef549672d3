/*
 * Supplies a MarketplaceDataRepository for Dagger by passing a MarketplaceDataSource from its
 * provider into MarketplaceModule. Nothing is cached here: every get() resolves the data source
 * again and asks the module for a repository. The static provides method can also be called
 * directly with a source that has already been built.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataRepository;
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceModule_ProvidesMarketplaceDataRepositoryFactory implements Factory<MarketplaceDataRepository> {
    private final MarketplaceModule module;
    private final Provider<MarketplaceDataSource> marketplaceDataSourceProvider;

    public MarketplaceModule_ProvidesMarketplaceDataRepositoryFactory(final MarketplaceModule module, final Provider<MarketplaceDataSource> marketplaceDataSourceProvider) {
        this.module = module;
        this.marketplaceDataSourceProvider = marketplaceDataSourceProvider;
    }

    public MarketplaceDataRepository get() {
        // The data source is resolved before the module is called, so a failure in its provider
        // surfaces here before any repository is built.
        return providesMarketplaceDataRepository(this.module, this.marketplaceDataSourceProvider.get());
    }

    public static MarketplaceModule_ProvidesMarketplaceDataRepositoryFactory create(final MarketplaceModule module, final Provider<MarketplaceDataSource> marketplaceDataSourceProvider) {
        return new MarketplaceModule_ProvidesMarketplaceDataRepositoryFactory(module, marketplaceDataSourceProvider);
    }

    public static MarketplaceDataRepository providesMarketplaceDataRepository(final MarketplaceModule module, final MarketplaceDataSource marketplaceDataSource) {
        // A null return from the module is rejected here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providesMarketplaceDataRepository(marketplaceDataSource));
    }
}
