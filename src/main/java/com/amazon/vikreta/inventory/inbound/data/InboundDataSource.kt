/*
 * Contract for the inbound operations the repository uses: two product-detail lookups (standard
 * and MFN channel), a larder item lookup, a receive-and-store submission and an MRP save. Each
 * returns a Single or a Completable.
 */
package com.amazon.vikreta.inventory.inbound.data

import com.amazon.vikreta.inventory.inbound.data.model.MrpInboundResponse
import com.amazon.vikreta.inventory.inbound.data.model.ReceiveAndStoreRequest
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.data.model.product.ProductDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * To Handle all inbound scenarios in all their flavor.
 */
interface InboundDataSource {
    fun getProductDetailsForInbound(itemId: String): Single<ProductDetails>

    fun getProductDetailsForInboundToMFNChannel(itemId: String): Single<ProductDetails>

    fun receiveAndStore(receiveAndStoreRequest: ReceiveAndStoreRequest): Completable

    fun getLarderItemIdDetails(itemId: String, withEligibilityCheck: Boolean?):
            Single<ESkuDetail>

    /**
     * The null defaults for encryptedMerchantId and previousMrp are declared here. Kotlin
     * overrides inherit them and cannot declare their own, so implementations list both parameters
     * without defaults.
     */
    fun saveMrpAfterValidation(
        itemId: String,
        currentStep: String,
        mrp: Double,
        unit: String,
        encryptedMerchantId: String? = null,
        previousMrp: Double? = null
    ): Single<MrpInboundResponse>
}
