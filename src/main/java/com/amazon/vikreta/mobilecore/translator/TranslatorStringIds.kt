package com.amazon.vikreta.mobilecore.translator

/**
 * A text the app shows, implemented by each module's enum of string ids. The constant's name is the
 * key of its translation; the fallback is shown when no translation is loaded for it.
 */
interface TranslatorStringIds {
    val fallbackString: String
}
