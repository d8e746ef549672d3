/*
 * Wires the marketplace data layer into Dagger. A local data source is built from the app's build
 * type and bound under a named qualifier. The repository receives exactly that named binding. Each
 * provider carries the application scope, so each component with that scope reuses one instance.
 */
package com.amazon.vikreta.mobilecore.config.modules

import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataRepository
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataSource
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceLocalDataSource
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class MarketplaceModule {
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("local.marketplaceDataSource")
    fun providesMarketplaceLocalDataSource(appDetails: AppDetails): MarketplaceDataSource {
        return MarketplaceLocalDataSource(appDetails.appBuildType)
    }

    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesMarketplaceDataRepository(
        @Named("local.marketplaceDataSource")
        marketplaceDataSource: MarketplaceDataSource
    ): MarketplaceDataRepository {
        return MarketplaceDataRepository(marketplaceDataSource)
    }
}
