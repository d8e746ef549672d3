/*
 * Declares the Retrofit endpoints of the inbound service, and every method returns an RxJava
 * Single emitting a Retrofit Response so callers can check the HTTP status as well as the body.
 * Product lookups put a scanned item id or a larder item id into the URL path. receiveAndStore
 * posts a ReceiveAndStoreRequest as the JSON body. saveMrpAfterValidation sends its MRP values as
 * query parameters on a GET and yields an MrpInboundResponse.
 */
package com.amazon.vikreta.inventory.inbound.data

import com.amazon.vikreta.inventory.inbound.data.model.MrpInboundResponse
import com.amazon.vikreta.inventory.inbound.data.model.ReceiveAndStoreRequest
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.data.model.product.ProductDetails
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface specifying the rest endpoints for the inbound service
 */
interface InboundServiceClient {

    /**
     * These are const because annotation arguments must be compile-time constants.
     */
    companion object {
        /**
         * The trailing slash lets templates append a segment directly, so "scanned-id/{itemId}"
         * resolves to "/api/inbound/product-details/scanned-id/{itemId}".
         */
        private const val BASE_PRODUCT_URL = "/api/inbound/product-details/"
        private const val ITEM_IDENTIFIER_PATH_PARAM = "itemId"
        private const val LARDER_ITEM_ID_IDENTIFIER_PATH_PARAM = "larderItemId"
        private const val RECEIVE_AND_STOW_INBOUND_URL = "/api/inbound/receive-and-store"
        private const val MRP_INBOUND_URL = "/api/inbound/mrp/"
    }

    /**
     * Returns product details information for a scanned identifier (item Id)
     */
    @GET("${BASE_PRODUCT_URL}scanned-id/{$ITEM_IDENTIFIER_PATH_PARAM}")
    fun getProductDetailsForInbound(@Path(ITEM_IDENTIFIER_PATH_PARAM) itemId: String) : Single<Response<ProductDetails>>
    /**
     * Returns product details information for a scanned identifier (item Id)
     */
    @GET("/api/inbound/product-details/sales-channels/mfn/{$ITEM_IDENTIFIER_PATH_PARAM}")
    fun getProductDetailsForInboundToMFNChannel(@Path(ITEM_IDENTIFIER_PATH_PARAM) itemId: String) : Single<Response<ProductDetails>>

    /**
     * Retrofit drops a null query value, so passing null for withEligibilityCheck omits the
     * parameter from the request.
     */
    @GET("${BASE_PRODUCT_URL}larder-item-ids/{$LARDER_ITEM_ID_IDENTIFIER_PATH_PARAM}")
    fun getLarderItemIdDetails(@Path(LARDER_ITEM_ID_IDENTIFIER_PATH_PARAM) larderItemId: String, @Query("withEligibilityCheck") withEligibilityCheck: Boolean?) : Single<Response<ESkuDetail>>

    /**
     * Receives and stores the produce
     */
    @POST(RECEIVE_AND_STOW_INBOUND_URL)
    fun receiveAndStore(@Body receiveAndStoreRequest: ReceiveAndStoreRequest): Single<Response<Void>>

    /**
     * MRP save and update api
     */
    @GET("$MRP_INBOUND_URL{$ITEM_IDENTIFIER_PATH_PARAM}")
    fun saveMrpAfterValidation(
        @Path(ITEM_IDENTIFIER_PATH_PARAM) itemId: String,
        @Query("encryptedMerchantId") encryptedMerchantId: String? = null,
        @Query("previousMrp") previousMrp: Double? = null,
        @Query("currentStep") currentStep: String,
        @Query("mrp") mrp: Double,
        @Query("unit") unit: String
    ): Single<Response<MrpInboundResponse>>
}
