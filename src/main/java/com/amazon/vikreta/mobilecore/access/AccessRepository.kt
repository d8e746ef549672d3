/*
 * Passes the remote feature flag Single through unchanged, and ActivityDataStore.load subscribes
 * to it on each screen load.
 */
package com.amazon.vikreta.mobilecore.access

import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags
import io.reactivex.rxjava3.core.Single

class AccessRepository(private val accessRemoteDataSource: AccessRemoteDataSource) {

    fun getFeatureFlags(): Single<FeatureFlags> {
        return accessRemoteDataSource.getFeatureFlagMap()
    }
}
