/*
 * Entry point for inbound data. It forwards receive-and-store, item-detail and MRP calls to an
 * InboundDataSource unchanged. For product details it first reads the warehouse details to choose
 * between the MFN-channel and standard endpoints. Every method returns a lazy RxJava Single or
 * Completable, so no request starts until a caller subscribes.
 */
package com.amazon.vikreta.inventory.inbound.data

import com.amazon.vikreta.inventory.inbound.data.model.MrpInboundResponse
import com.amazon.vikreta.inventory.inbound.data.model.ReceiveAndStoreRequest
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.data.model.product.ProductDetails
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class InboundDataRepository(
        private val inboundDataSource: InboundDataSource,
        private val warehouseRepository: WarehouseRepository
) {
    /**
     * A null onlyMFNSalesChannelSupported counts as false, so that warehouse gets the standard
     * inbound lookup. If the warehouse lookup fails, its error passes straight through and no
     * product call is made.
     */
    fun getProductDetails(itemId: String): Single<ProductDetails> {
        // 1. Query warehouse details to determine if item is MFN only item or FBA item for a given warehouse
        // 2. Decide which item details (FBA vs. MFN) to fetch based on the item type
        return warehouseRepository.getWarehouseDetails()
                .map { warehouseDetails ->
                    warehouseDetails.onlyMFNSalesChannelSupported ?: false
                }
                .flatMap { isMFN ->
                        if (isMFN) {
                            inboundDataSource.getProductDetailsForInboundToMFNChannel(itemId)
                        } else {
                            inboundDataSource.getProductDetailsForInbound(itemId)
                        }
                }
    }

    /**
     * Forwards withEligibilityCheck unchanged; its default null is passed on as null.
     */
    fun getLarderItemIdDetails(itemId: String, withEligibilityCheck: Boolean? = null):
            Single<ESkuDetail> {
            return inboundDataSource.getLarderItemIdDetails(itemId,withEligibilityCheck)
    }

    fun receiveAndStore(receiveAndStoreRequest: ReceiveAndStoreRequest):
            Completable = inboundDataSource.receiveAndStore(receiveAndStoreRequest)

    /**
     * encryptedMerchantId and previousMrp default to null here and are passed on unchanged with
     * the other values.
     */
    fun saveMrpAfterValidation(itemId: String, currentStep: String, mrp: Double
        , unit: String, encryptedMerchantId: String? = null, previousMrp: Double? = null): Single<MrpInboundResponse> = inboundDataSource.saveMrpAfterValidation(itemId, currentStep, mrp
        , unit, encryptedMerchantId, previousMrp)

}
