/*
 * Declares a Retrofit interface for the inventory adjustment API: four GET lookups turn a scanned
 * id into product details, narrow it to one source container, fetch a container item's source
 * dispositions with quantity and expiration, and list wsku ids for an esku, while one POST submits
 * the adjustment. Each call returns an RxJava Single wrapping the raw Retrofit Response, so
 * callers check the HTTP status themselves.
 */
package com.amazon.vikreta.inventory.adjustment.data

import com.amazon.vikreta.inventory.adjustment.data.model.AdjustInventoryRequest
import com.amazon.vikreta.inventory.adjustment.data.model.QuantityExpirationDetailForContainerSkuDisposition
import com.amazon.vikreta.mobilecore.data.model.product.ProductDetails

import io.reactivex.rxjava3.core.Single

import java.util.ArrayList

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Client to talk to the inventory adjustment API */
interface InventoryAdjustmentServiceClient {
  /** Get product details for scanned id */
  @GET(value = "$BASE_URL/products/scanned-id/{$SCANNED_ID_PATH_PARAM}")
  fun getProductByAnyId(
      @Path(SCANNED_ID_PATH_PARAM) scannedId: String,
      @Query(SKIP_CHECK_FOR_IS_WSKU_REQUIRED) skipCheckForIsWSkuRequired: Boolean? = false,
  ): Single<Response<ProductDetails>>

  /**
   * Same scanned-id route as getProductByAnyId, with the container id appended as a further path
   * segment.
   */
  @GET(value = "$BASE_URL/products/scanned-id/{$SCANNED_ID_PATH_PARAM}/container-id/{$CONTAINER_ID_PATH_PARAM}")
  fun getESkusForScannedIdInSourceContainer(
      @Path(SCANNED_ID_PATH_PARAM) scannedId: String,
      @Path(CONTAINER_ID_PATH_PARAM) containerId: String,
  ): Single<Response<ProductDetails>>

  /**
   * Each map value pairs a quantity with an optional expiration for one source disposition;
   * leaving wsku null makes Retrofit omit the wSkuId query parameter.
   */
  @GET(value = "$BASE_URL/valid-source-dispositions-with-quantity/containers/{$CONTAINER_ID_PATH_PARAM}/items/{$ITEM_ID_PATH_PARAM}/adjustments/{$ADJUSTMENT_TYPE_PATH_PARAM}")
  fun getValidSourceDispositionsWithQuantity(
      @Path(CONTAINER_ID_PATH_PARAM) containerId: String,
      @Path(ITEM_ID_PATH_PARAM) itemId: String,
      @Path(ADJUSTMENT_TYPE_PATH_PARAM) adjustmentType: String,
      @Query(WSKU_IDENTIFIER_QUERY_PARAM) wsku: String? = null,
  ): Single<Response<MutableMap<String, QuantityExpirationDetailForContainerSkuDisposition>>>

  /** Get wsku details for item in source container */
  @GET(value = "$BASE_URL/esku/{$ESKU_IDENTIFIER_PATH_PARAM}/container/{$CONTAINER_ID_PATH_PARAM}")
  fun getWskuForItem(
      @Path(ESKU_IDENTIFIER_PATH_PARAM) esku: String,
      @Path(CONTAINER_ID_PATH_PARAM) containerId: String,
  ): Single<Response<ArrayList<String>>>

  /** Post an inventory adjustment request */
  @POST(value = "$BASE_URL/adjust")
  fun submitInventoryForAdjustment(
      @Body adjustInventoryRequest: AdjustInventoryRequest,
  ): Single<Response<Void>>

  /**
   * Annotation arguments must be compile-time constants, hence const; private keeps these names
   * inside the interface.
   */
  private companion object {
    const val BASE_URL = "/api/inventory"

    const val SCANNED_ID_PATH_PARAM = "scannedId"
    const val SKIP_CHECK_FOR_IS_WSKU_REQUIRED = "skipCheckForIsWSkuRequired"

    const val ADJUSTMENT_TYPE_PATH_PARAM = "adjustmentType"
    const val CONTAINER_ID_PATH_PARAM = "containerId"
    const val ITEM_ID_PATH_PARAM = "itemId"

    const val ESKU_IDENTIFIER_PATH_PARAM = "esku"
    // Same spelling as the wSkuId field in AdjustInventoryRequest.
    const val WSKU_IDENTIFIER_QUERY_PARAM = "wSkuId"
  }
}
