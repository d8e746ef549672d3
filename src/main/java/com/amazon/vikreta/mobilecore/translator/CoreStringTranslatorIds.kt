package com.amazon.vikreta.mobilecore.translator

/**
 * The texts of the core module. Every constant is registered with the translator through values()
 * in VikretaCoreApplicationModule.
 */
enum class CoreStringTranslatorIds(override val fallbackString: String) : TranslatorStringIds {
    VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT("Something went wrong. Please try again."),
    VIKRETA_APP_CORE_ACCESS_DENIED_ERROR_MESSAGE("You do not have access to this app for your warehouse."),
    VIKRETA_APP_CORE_NO_INTERNET_ERROR_MESSAGE("No Internet! Please check your internet connection."),
    VIKRETA_APP_CORE_COUNTRY_NOT_SUPPORTED_ERROR_MESSAGE("Your country is not supported yet.")
}
