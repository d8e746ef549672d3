/*
 * Four dimension kinds, each mapped to a key; breadth uses width.
 */
package com.amazon.vikreta.widgets.dimension.data

import java.util.Locale

enum class DimensionType(val value: String) {
    BREADTH("width"),
    LENGTH("length"),
    HEIGHT("height"),
    WEIGHT("weight");

    val upperCaseValue get() = value.uppercase(Locale.getDefault())
}
