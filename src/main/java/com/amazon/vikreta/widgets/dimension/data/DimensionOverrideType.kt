/*
 * Distinguishes the two sources that can override a dimension value.
 */
package com.amazon.vikreta.widgets.dimension.data

enum class DimensionOverrideType {
    SELLER_OVERRIDE, AMAZON_OVERRIDE;
}
