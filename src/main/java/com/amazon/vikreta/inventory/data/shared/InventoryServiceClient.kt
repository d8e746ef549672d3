/*
 * Declares the HTTP endpoints for one item's bins and its MRP list. Each path is built from the
 * companion constants, and the esku fills the path segment.
 */
package com.amazon.vikreta.inventory.data.shared

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface InventoryServiceClient {

    /**
     * For esku E and wsku W, this sends GET /api/inventory/eskus/E/bins?wsku=W, and Retrofit drops
     * the query when wsku is null.
     */
    @GET(BASE_INVENTORY_ESKU_URL + "{$ESKU_IDENTIFIER_PATH_PARAM}" + "/bins")
    fun getBinsForItem(@Path (ESKU_IDENTIFIER_PATH_PARAM) larderItemId: String, @Query(WSKU_IDENTIFIER_QUERY_PARAM) wsku: String? = null): Single<Response<List<BinItemInfo>>>

    @GET(BASE_INVENTORY_ESKU_URL + "{$ESKU_IDENTIFIER_PATH_PARAM}" + "/mrp")
    fun getMrpsForItem(@Path (ESKU_IDENTIFIER_PATH_PARAM) larderItemId: String): Single<Response<ArrayList<Double>>>

    /**
     * These values must be const so that the annotation strings can be built from them at compile
     * time.
     */
    companion object {
        private const val ESKU_IDENTIFIER_PATH_PARAM = "esku"
        private const val WSKU_IDENTIFIER_QUERY_PARAM = "wsku"
        private const val BASE_INVENTORY_ESKU_URL = "/api/inventory/eskus/"
    }
}
