/*
 * Mutable view model state: the selected locale and the options, both null until loaded.
 */
package com.amazon.vikreta.mobilehome.language

import com.amazon.vikreta.mobilehome.language.data.LanguageDetails

data class LanguageSelectionStateData(

        var selectedDropdownItem: String? = null,

        var languageDetailsList: List<LanguageDetails>? = null
)
