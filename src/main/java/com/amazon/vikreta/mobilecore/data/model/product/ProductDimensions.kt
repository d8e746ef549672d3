package com.amazon.vikreta.mobilecore.data.model.product

/**
 * Product dimensions data
 */
data class ProductDimensions(
    val encryptedMerchantId: String,
    val eskuId: String,
    val asin: String,
    val length: Double,
    val width: Double,
    val height: Double,
    val weight: Double,
    val lengthUOM: String,
    val weightUOM: String,
    val girthUOM: String,
    val softMinLength: Double? = null,
    val softMaxLength: Double? = null,
    val softMinWidth: Double? = null,
    val softMaxWidth: Double? = null,
    val softMinHeight: Double? = null,
    val softMaxHeight: Double? = null,
    val softMinWeight: Double? = null,
    val softMaxWeight: Double? = null,
    val hardMinLength: Double? = null,
    val hardMaxLength: Double? = null,
    val hardMinWidth: Double? = null,
    val hardMaxWidth: Double? = null,
    val hardMinHeight: Double? = null,
    val hardMaxHeight: Double? = null,
    val hardMinWeight: Double? = null,
    val hardMaxWeight: Double? = null,
    val hardMaxGirth: Double? = null,
    val recommendedDimensionBOList: List<RecommendedDimensionBO>? = null,
    val lengthOverrideType: String? = null,
    val widthOverrideType: String? = null,
    val heightOverrideType: String? = null,
    val weightOverrideType: String? = null
)
