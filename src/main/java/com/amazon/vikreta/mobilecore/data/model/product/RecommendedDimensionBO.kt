package com.amazon.vikreta.mobilecore.data.model.product

/**
 * Represents a recommended dimension for a product.
 */
data class RecommendedDimensionBO(
    /**
     * Type of the dimension
     */
    val dimensionType: String,
    /**
     * Unit of measurement for the dimension
     */
    val dimensionUom: String,
    val recommendedDimensionDataBO: RecommendedDimensionDataBO
)
