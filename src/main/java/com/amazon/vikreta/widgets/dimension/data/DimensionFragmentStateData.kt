/*
 * Holds state for dimension editing: the SKU detail, unit display preferences and two check flags,
 * plus values derived lazily from them. Each derived value is computed on first read and then
 * cached, so eSkuDetail and dimensionPreference must be set before any of them is read.
 */
package com.amazon.vikreta.widgets.dimension.data

import com.amazon.vikreta.mobilecore.data.model.product.Dimension
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.data.model.product.ProductDimensions
import com.amazon.vikreta.mobilecore.data.model.warehouse.DimensionUnitDisplayPreferences

data class DimensionFragmentStateData(

        var eSkuDetail: ESkuDetail? = null,
        var dimensionPreference: DimensionUnitDisplayPreferences? = null,

        var isHardCheckEnabled: Boolean = true,
        var isSoftCheckEnabled: Boolean = true

) {

    private companion object {
        private val EMPTY_SET = setOf<String>()
    }

    /**
     * Throws if eSkuDetail is still null at first read; reassigning eSkuDetail later does not
     * change the cached value.
     */
    val itemId: String by lazy { eSkuDetail!!.itemId() }

    val defaultLength: Dimension by lazy { eSkuDetail!!.length }

    val defaultBreadth: Dimension by lazy { eSkuDetail!!.width }

    val defaultHeight: Dimension by lazy { eSkuDetail!!.height }

    val defaultWeight: Dimension by lazy { eSkuDetail!!.weight }

    val productDimensions: ProductDimensions by lazy { eSkuDetail!!.productDimensions }

    /**
     * Example: default length in cm with preferred units {cm, in} gives {cm, in}; with no
     * preferences it is just {cm}.
     */
    val lengthUnitOptions: Set<CharSequence> by lazy { setOf(defaultLength.unitOfMeasure) union (dimensionPreference?.validLengthUnits ?: EMPTY_SET) }

    val heightUnitOptions: Set<CharSequence> by lazy { setOf(defaultHeight.unitOfMeasure) union (dimensionPreference?.validLengthUnits ?: EMPTY_SET) }

    val breadthUnitOptions: Set<CharSequence> by lazy { setOf(defaultBreadth.unitOfMeasure) union (dimensionPreference?.validLengthUnits ?: EMPTY_SET) }

    val weightUnitOptions: Set<CharSequence> by lazy { setOf(defaultWeight.unitOfMeasure) union (dimensionPreference?.validWeightUnits ?: EMPTY_SET) }

}
