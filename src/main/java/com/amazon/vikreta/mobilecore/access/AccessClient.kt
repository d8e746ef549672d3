package com.amazon.vikreta.mobilecore.access

import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET

/**
 * Fetches the feature flags of the signed-in user's warehouse, a JSON object keyed by the
 * FeatureFlagKey names.
 */
interface AccessClient {

    @GET(FEATURE_FLAGS_END_POINT)
    fun getFeatureFlagMap(): Single<Response<FeatureFlags>>

    companion object {
        private const val FEATURE_FLAGS_END_POINT = "/api/access/feature-flags"
    }
}
