package com.amazon.vikreta.mobilecore.translator.data

import io.reactivex.rxjava3.core.Single

interface StringTranslatorDataSource {
    /**
     * Fetches the translations for the given app version, keyed by string id.
     */
    fun getStringTranslations(appVersion: Int): Single<Map<String, String>>
}
