/*
 * Holds a set of nullable boolean feature flags that Gson fills from a JSON object whose keys are
 * the upper-case names in the SerializedName annotations. Every field is private, so the only way
 * to read a flag is to pass a FeatureFlagKey to getFeatureFlag, which maps each key to one field.
 * A null result means the JSON had no value for that flag, and the caller decides what default to
 * apply.
 */
package com.amazon.vikreta.mobilecore.data.model.access

import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey.*
import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so a key that is missing from the JSON or sent as null becomes null
 * instead of failing. Because the properties are data class constructor parameters, the generated
 * equals, hashCode and toString still cover all of them even though they are private.
 */
data class FeatureFlags(
    @SerializedName("DISABLE_REPORT_DOWNLOAD")
    private val disableReportDownload: Boolean?,
    @SerializedName("IS_HARD_DIMENSION_CHECK_ENABLED")
    private val isHardDimensionCheckEnabled: Boolean?,
    @SerializedName("DISABLE_FUTURE_EXSD_PICK_LIST_GENERATION")
    private val disableFutureExsdPickListGeneration: Boolean?,
    @SerializedName("IS_CONFIRM_PACK_ENABLED")
    private val isConfirmPackEnabled: Boolean?,
    @SerializedName("ENABLE_SCAN_AND_STOW")
    private val enableScanAndStow: Boolean?,
    @SerializedName("ENABLE_PRE_INBOUND_INVOICE_UPLOAD")
    private val enablePreInboundInvoiceUpload: Boolean?,
    @SerializedName("ALLOW_BIN_COMMINGLING")
    private val allowBinCommingling: Boolean?,
    @SerializedName("ENABLE_MRP_PROVENENCE_AT_STOW")
    private val enableMrpProvenenceAtStow: Boolean?,
    @SerializedName("IS_MPS_ENABLED")
    private val isMpsEnabled: Boolean?,
    @SerializedName("ENABLE_REMOVAL_UI")
    private val enableRemovalUi: Boolean?,
    @SerializedName("IS_PLASTIC_PACKAGING_DISALLOWED")
    private val isPlasticPackagingDisallowed: Boolean?,
    @SerializedName("ENABLE_AUTO_SHIP")
    private val enableAutoShip: Boolean?,
    @SerializedName("ENABLE_EXSD_MULTISELECT")
    private val enableExsdMultiselect: Boolean?,
    @SerializedName("ENABLE_RENEWED_PRODUCT_VALIDATIONS")
    private val enableRenewedProductValidations: Boolean?,
    @SerializedName("ENABLE_INBOUND_TRANS_SHIPMENT")
    private val enableInboundTransShipment: Boolean?,
    @SerializedName("IS_MERCHANT_ID_DISPLAY_ALLOWED")
    private val isMerchantIdDisplayAllowed: Boolean?,
    @SerializedName("IS_BULK_INVOICE_AND_SHIP_LABEL_GENERATION_ENABLED")
    private val isBulkInvoiceAndShipLabelGenerationEnabled: Boolean?,
    @SerializedName("IS_CYCLE_COUNT_BULK_UPLOAD_ENABLED")
    private val isCycleCountBulkUploadEnabled: Boolean?,
    @SerializedName("ENABLE_BATCH_LOT_PROVENENCE_AT_STOW")
    private val enableBatchLotProvenenceAtStow: Boolean?,
    @SerializedName("IS_ML_RECOMMENDED_DIMENSIONS_ENABLED")
    private val isMLRecommendedDimensionsEnabled: Boolean?,
    @SerializedName("MERCHANT_FUNGIBILITY_ALLOWED")
    private val merchantFungibilityAllowed: Boolean?,
    @SerializedName("ENABLE_ONLY_QUICK_INBOUND")
    private val enableOnlyQuickInbound: Boolean?,
    @SerializedName("IS_OVERAGE_ALLOWED")
    private val isOverageAllowed: Boolean?,
    @SerializedName("ENABLE_AUTO_MERCHANT_SELECTION_FOR_INVENTORY_ADJUSTMENT")
    private val enableAutoMerchantSelectionForInventoryAdjustment: Boolean?,
    @SerializedName("ENABLE_BULK_INBOUNDING")
    private val enableBulkInbounding: Boolean?,
    @SerializedName("IS_MOBILE_APP_EXPERIENCE_ENABLED")
    private val isMobileAppExperienceEnabled: Boolean?,
    @SerializedName("IS_RAPID_HANDOVER_ENABLED")
    private val isRapidHandoverEnabled: Boolean?
) {

    // Returns the matched field unchanged, so null passes through to the caller. For example,
    // getFeatureFlag(IS_OVERAGE_ALLOWED) == true treats both null and false as off. The when is an
    // expression with no else branch, so it must name every FeatureFlagKey case, and adding a key
    // without a branch here fails to compile.
    fun getFeatureFlag(featureFlagKey: FeatureFlagKey): Boolean? =
        when (featureFlagKey) {
            // The order of the branches differs from the constructor's field order and has no
            // effect. What matters is that each key points to the field whose SerializedName
            // spells the same name, because a mismatch would quietly return another flag's value.
            ALLOW_BIN_COMMINGLING -> allowBinCommingling
            ENABLE_REMOVAL_UI -> enableRemovalUi
            IS_MERCHANT_ID_DISPLAY_ALLOWED -> isMerchantIdDisplayAllowed
            MERCHANT_FUNGIBILITY_ALLOWED -> merchantFungibilityAllowed
            IS_OVERAGE_ALLOWED -> isOverageAllowed
            DISABLE_FUTURE_EXSD_PICK_LIST_GENERATION -> disableFutureExsdPickListGeneration
            ENABLE_AUTO_MERCHANT_SELECTION_FOR_INVENTORY_ADJUSTMENT -> enableAutoMerchantSelectionForInventoryAdjustment
            DISABLE_REPORT_DOWNLOAD -> disableReportDownload
            IS_PLASTIC_PACKAGING_DISALLOWED -> isPlasticPackagingDisallowed
            ENABLE_INBOUND_TRANS_SHIPMENT -> enableInboundTransShipment
            ENABLE_EXSD_MULTISELECT -> enableExsdMultiselect
            IS_HARD_DIMENSION_CHECK_ENABLED -> isHardDimensionCheckEnabled
            ENABLE_SCAN_AND_STOW -> enableScanAndStow
            ENABLE_BULK_INBOUNDING -> enableBulkInbounding
            ENABLE_PRE_INBOUND_INVOICE_UPLOAD -> enablePreInboundInvoiceUpload
            ENABLE_MRP_PROVENENCE_AT_STOW -> enableMrpProvenenceAtStow
            ENABLE_BATCH_LOT_PROVENENCE_AT_STOW -> enableBatchLotProvenenceAtStow
            IS_ML_RECOMMENDED_DIMENSIONS_ENABLED -> isMLRecommendedDimensionsEnabled
            ENABLE_ONLY_QUICK_INBOUND -> enableOnlyQuickInbound
            IS_CYCLE_COUNT_BULK_UPLOAD_ENABLED -> isCycleCountBulkUploadEnabled
            ENABLE_RENEWED_PRODUCT_VALIDATIONS -> enableRenewedProductValidations
            ENABLE_AUTO_SHIP -> enableAutoShip
            IS_MPS_ENABLED -> isMpsEnabled
            IS_MOBILE_APP_EXPERIENCE_ENABLED -> isMobileAppExperienceEnabled
            IS_RAPID_HANDOVER_ENABLED -> isRapidHandoverEnabled
            IS_BULK_INVOICE_AND_SHIP_LABEL_GENERATION_ENABLED -> isBulkInvoiceAndShipLabelGenerationEnabled
            // All 27 keys map to 27 distinct fields, so no field is reachable from two keys and
            // every declared flag can be read.
            IS_CONFIRM_PACK_ENABLED -> isConfirmPackEnabled
        }

}
