package com.amazon.vikreta.widgets.dimension.data

import com.amazon.vikreta.mobilecore.data.model.product.Dimension

/**
 * A wrapper around the Dimension data class from data model to make the properties mutable.
 */
data class EditableDimension(private val dimension: Dimension) {
    /**
     * Seeded once from dimension; equals and hashCode compare only dimension, ignoring these
     * edits.
     */
    var unitOfMeasure : String = dimension.unitOfMeasure
    var measure : Double? = dimension.measure
    var dimensionOverrideType : String? = dimension.dimensionOverrideType
}
