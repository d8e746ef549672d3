/*
 * Wires the feature flag chain for the application-scoped component: the client is built from the
 * named HTTP service, the remote data source wraps the client and the repository wraps the data
 * source.
 */
package com.amazon.vikreta.mobilecore.access

import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Provides the feature flag client, its remote data source and the repository over it.
 */
@Module
class AccessModule {

    /**
     * The "awui.httpService" name picks which HttpService binding builds the client, and the scope
     * keeps one client per component.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesAccessClient(
        @Named("awui.httpService") httpService: HttpService
    ): AccessClient = httpService.createClient(AccessClient::class.java)

    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesAccessRemoteDataSource(accessClient: AccessClient) = AccessRemoteDataSource(accessClient)

    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesAccessRepository(accessRemoteDataSource: AccessRemoteDataSource) =
        AccessRepository(accessRemoteDataSource)
}
