package com.amazon.vikreta.mobilecore.translator.data

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Fetches the translated texts for the locale the request carries (AwuiRequestInterceptor sets
 * it), as a JSON object from string id to text.
 */
interface StringTranslatorServiceClient {

    @GET(STRING_TRANSLATIONS_END_POINT)
    fun getStringTranslations(
        @Query(APP_VERSION) appVersion: Int
    ): Single<Response<Map<String, String>>>

    companion object {
        private const val STRING_TRANSLATIONS_END_POINT = "/api/string-translations"
        private const val APP_VERSION = "appVersion"
    }
}
