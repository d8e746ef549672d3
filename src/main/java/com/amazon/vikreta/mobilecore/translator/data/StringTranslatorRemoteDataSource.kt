/*
 * Fetches the translations for one app version as a Single mapping each string id to its text.
 * Each request is counted and timed, and its raw Response is handed to ErrorResponseParserSingle.
 * When this fails, StringTranslator.loadTranslations keeps the fallback texts.
 */
package com.amazon.vikreta.mobilecore.translator.data

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserMetricData
import com.amazon.vikreta.mobilecore.exception.ErrorResponseParserSingle
import io.reactivex.rxjava3.core.Single

class StringTranslatorRemoteDataSource(
    private val stringTranslatorServiceClient: StringTranslatorServiceClient
) : StringTranslatorDataSource {

    override fun getStringTranslations(appVersion: Int): Single<Map<String, String>> {
        return stringTranslatorServiceClient.getStringTranslations(appVersion)
            .doOnSubscribe {
                VMetrics.startTimerAndAddCounter(
                    "getStringTranslations",
                    VikretaCoreMetricKeys.GET_STRING_TRANSLATIONS_COUNT.metricKey,
                    VikretaCoreMetricKeys.GET_STRING_TRANSLATIONS_TIME.metricKey
                )
            }
            .doFinally {
                // Runs on success, error or disposal, so a failed or abandoned load still records
                // its time.
                VMetrics.stopTimerAndRecord(VikretaCoreMetricKeys.GET_STRING_TRANSLATIONS_TIME.metricKey)
            }
            .flatMap {
                // Receives the whole Response, and the method name and error-count key tag its
                // metrics.
                ErrorResponseParserSingle<Map<String, String>>(
                    ErrorResponseParserMetricData(
                        "getStringTranslations",
                        VikretaCoreMetricKeys.GET_STRING_TRANSLATIONS_ERROR_COUNT.metricKey
                    )
                ).apply(it)
            }
    }
}
