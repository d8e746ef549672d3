package com.amazon.vikreta.devices.barcode.settings

/**
 * Active symbol counts for a symbology
 * @param minActiveSymbolCount The minimum number of symbols coded in the barcode to be decoded
 * @param maxActiveSymbolCount The maximum number of symbols coded in the barcode
 */
class  ActiveSymbolCountRange(val minActiveSymbolCount: Short? = null,
                              val maxActiveSymbolCount: Short? = null) {
    /**
     * A null bound means unset. A set bound must be positive, and min <= max when both are set.
     * For example, (1, 100) passes, while (5, 2) or (0, null) throws IllegalArgumentException.
     */
    init {
        require(!(minActiveSymbolCount != null && minActiveSymbolCount <= 0)) {
            "minActiveSymbolCounts cannot be <= 0"
        }

        require(!(maxActiveSymbolCount != null && maxActiveSymbolCount <= 0)) {
            "maxActiveSymbolCounts cannot be <= 0"
        }

        // Read as "if both are set, then min <= max".
        require(!(minActiveSymbolCount != null && maxActiveSymbolCount != null) ||
                minActiveSymbolCount <= maxActiveSymbolCount) {
            "minActiveSymbolCounts cannot be greater than maxActiveSymbolCounts"
        }
    }
}
