package com.amazon.vikreta.mobilecore.translator.data

import io.reactivex.rxjava3.core.Single

/**
 * Translations for this build of the app: the version code goes with every request.
 */
class StringTranslatorDataRepository(
    private val stringTranslatorDataSource: StringTranslatorDataSource,
    private val versionCode: Int
) {
    fun getStringTranslations(): Single<Map<String, String>> {
        return stringTranslatorDataSource.getStringTranslations(versionCode)
    }
}
