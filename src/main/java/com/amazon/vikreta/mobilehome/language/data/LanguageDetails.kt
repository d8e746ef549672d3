package com.amazon.vikreta.mobilehome.language.data

/**
 * This data class defines an ADT which blueprints the language structure details.
 *
 * @param locale locale code of language
 * @param localeNameTranslationStringId string translation id of language
 * @param displayableLocaleName displayable language
 */
data class LanguageDetails(
    val locale: String,
    val localeNameTranslationStringId: String,
    val displayableLocaleName: String)
