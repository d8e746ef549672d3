package com.amazon.vikreta.mobilecore.translator

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.VikretaCoreMetricKeys
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataRepository
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Gives the texts of the app in the user's language. Translations are loaded from the server and
 * kept by key (the string id's enum constant name); a text with no translation falls back to its
 * id's fallback text.
 */
class StringTranslator(private val schedulerProvider: BaseSchedulerProvider) {

    private val translationStringIds = HashMap<String, TranslatorStringIds>()

    @Volatile
    private var translations: Map<String, String> = emptyMap()

    /**
     * Registers the string ids of a module, so their texts can also be found by key.
     */
    fun addToTranslationStringIdSet(translatorStringIds: List<TranslatorStringIds>) {
        synchronized(translationStringIds) {
            translatorStringIds.forEach { translationStringIds[keyOf(it)] = it }
        }
    }

    /**
     * Translates the id and replaces each token (e.g. "{r1}") of the text with its value.
     */
    fun translate(translatorStringId: TranslatorStringIds, vararg replacements: Pair<String, String>): String {
        var text = translations[keyOf(translatorStringId)] ?: fallback(translatorStringId)
        replacements.forEach { text = text.replace(it.first, it.second) }
        return text
    }

    /**
     * Translates a raw key; null when the key has neither a translation nor a registered id.
     */
    fun translate(key: String): String? =
        translations[key] ?: synchronized(translationStringIds) { translationStringIds[key] }?.fallbackString

    /**
     * Loads the translations for the user's locale and this app version. onComplete runs once the
     * load ends, also when it fails, in which case the fallback texts stay in use.
     */
    fun loadTranslations(
        stringTranslatorDataRepository: StringTranslatorDataRepository,
        onStart: () -> Unit,
        onComplete: () -> Unit
    ): Disposable {
        return stringTranslatorDataRepository.getStringTranslations()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { onStart() }
            .subscribe({
                if (it.isEmpty()) {
                    VMetrics.addCounter(
                        "loadTranslations",
                        VikretaCoreMetricKeys.STRING_TRANSLATIONS_NOT_PRESENT_COUNT.metricKey
                    )
                }
                translations = it
                onComplete()
            }, {
                VLog.e("Unable to load translations", null, it)
                onComplete()
            })
    }

    private fun fallback(translatorStringId: TranslatorStringIds): String {
        // Counted only once translations are loaded: before that every text is a fallback.
        if (translations.isNotEmpty()) {
            VMetrics.addCounter(
                "translate",
                VikretaCoreMetricKeys.TRANSLATION_FOR_STRING_NOT_DEFINED_COUNT.metricKey
            )
        }
        return translatorStringId.fallbackString
    }

    private fun keyOf(translatorStringId: TranslatorStringIds) =
        (translatorStringId as? Enum<*>)?.name ?: translatorStringId.toString()
}
