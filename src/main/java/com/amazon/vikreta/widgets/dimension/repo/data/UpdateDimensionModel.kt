/*
 * Bundles edited length, width, height and weight, one EditableDimension each, with an eSku
 * string.
 */
package com.amazon.vikreta.widgets.dimension.repo.data

import com.amazon.vikreta.widgets.dimension.data.EditableDimension

/**
 * Two instances are equal only when all five fields match.
 */
data class UpdateDimensionModel(private val length: EditableDimension,
                                private val width: EditableDimension,
                                private val height: EditableDimension,
                                private val weight: EditableDimension,
                                private val eSku: String)
