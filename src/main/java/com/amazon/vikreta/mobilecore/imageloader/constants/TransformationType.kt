/*
 * Transformations an image request can ask for, each with a text label.
 */
package com.amazon.vikreta.mobilecore.imageloader.constants

enum class TransformationType(
    val transformationType: String
) {
    NONE("None")
}
