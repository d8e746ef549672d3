/*
 * Id–value pair for one dropdown option. Both fields default to null.
 */
package com.amazon.vikreta.mobilecore.user.model

data class DropdownItem(
    val id: String? = null,
    val value: String? = null
)
