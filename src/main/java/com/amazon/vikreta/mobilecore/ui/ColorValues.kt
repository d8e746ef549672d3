/*
 * Named UI colours, each holding its colour as a hex string.
 */
package com.amazon.vikreta.mobilecore.ui

enum class ColorValues(
        val hexValue: String
) {
    MERIDIANRED500("#ad0a30")
}
