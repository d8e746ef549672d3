package com.amazon.vikreta.mobilecore.warehouse

import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseSetupFlagsModel

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET

/**
 * Responses are wrapped in Response, so non-2xx statuses arrive as values rather than errors.
 */
interface WarehouseServiceClient {
    /**
     * Get warehouse details.
     *
     * @return Single whith warehouse details.
     */
    @GET(BASE_URL_FOR_WAREHOUSE + DETAILS_END_POINT)
    fun getWareHouseDetails(): Single<Response<WarehouseDetails>>

    /**
     * This method returns a single having warehouse setup status flags.
     *
     * @return Single of [WarehouseSetupFlagsModel]
     */
    @GET(BASE_URL_FOR_WAREHOUSE + WAREHOUSE_SETUP_FLAGS_END_POINT)
    fun getWarehouseSetupFlags(): Single<Response<WarehouseSetupFlagsModel>>

    companion object {
        // The leading slash makes these paths start from the host root, ignoring any path in the
        // base URL. This gives /api/warehouse/details and /api/warehouse/setup/status.
        private const val BASE_URL_FOR_WAREHOUSE = "/api/warehouse/"
        private const val DETAILS_END_POINT = "details"
        private const val WAREHOUSE_SETUP_FLAGS_END_POINT = "setup/status"
    }
}
