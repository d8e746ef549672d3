/*
 * Locale dropdown holding the selected item and the list of options, both nullable.
 */
package com.amazon.vikreta.mobilecore.user.model

data class LocaleDropdownModel(

    val selectedDropdownItem: String? = null,
    val dropdownItems: List<DropdownItem>? = null
)
