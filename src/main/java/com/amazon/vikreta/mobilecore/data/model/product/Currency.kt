/*
 * Amount with its unit; the value may be null, and both fields can be reassigned.
 */
package com.amazon.vikreta.mobilecore.data.model.product

data class Currency(var value: Double?, var unit: String)
