/*
 * Supplies the MarketplaceDataSource that MarketplaceModule builds from AppDetails, for Dagger
 * injection. Each get() resolves AppDetails from its provider and hands it to the module's local
 * data source method. No instance is kept between calls.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import com.amazon.vikreta.mobilecore.config.AppDetails;
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketplaceModule_ProvidesMarketplaceLocalDataSourceFactory implements Factory<MarketplaceDataSource> {
    private final MarketplaceModule module;
    private final Provider<AppDetails> appDetailsProvider;

    public MarketplaceModule_ProvidesMarketplaceLocalDataSourceFactory(final MarketplaceModule module, final Provider<AppDetails> appDetailsProvider) {
        this.module = module;
        this.appDetailsProvider = appDetailsProvider;
    }

    public MarketplaceDataSource get() {
        // AppDetails is fetched on each call, so the module always sees whatever the provider
        // currently returns.
        return providesMarketplaceLocalDataSource(this.module, this.appDetailsProvider.get());
    }

    public static MarketplaceModule_ProvidesMarketplaceLocalDataSourceFactory create(final MarketplaceModule module, final Provider<AppDetails> appDetailsProvider) {
        return new MarketplaceModule_ProvidesMarketplaceLocalDataSourceFactory(module, appDetailsProvider);
    }

    public static MarketplaceDataSource providesMarketplaceLocalDataSource(final MarketplaceModule module, final AppDetails appDetails) {
        // A null from the module fails here with a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.providesMarketplaceLocalDataSource(appDetails));
    }
}
