package com.amazon.vikreta.mobilecore.exception

import io.reactivex.rxjava3.core.Completable
import java.io.IOException
import retrofit2.Response

/**
 * Curated class for parsing error responses from Completable
 *
 * @param errorResponseParserMetricData data to record in metrics
 * @param errorString error message to use
 */
class ErrorResponseParserCompletable<T>(
    errorResponseParserMetricData: ErrorResponseParserMetricData? = null,
    errorString: String? = null
) : ErrorResponseParser<Response<T>, Completable>(errorResponseParserMetricData) {
    private val configuredErrorString: String? = errorString
    private var customErrorString: String? = errorString

    override val errorString: String
        get() = customErrorString ?: defaultErrorString()

    @Synchronized
    @Throws(IOException::class)
    override fun apply(response: Response<T>): Completable {

        // Success completes without looking at the body.
        return if (response.isSuccessful) Completable.complete()
        else {
            // With no error body, the status code is not mapped and a parsing error is returned
            // instead.
            response.errorBody()?.let {
                // Prefer the server-provided error body as the message when there is one
                // string() consumes the body, so it is read once. An empty body uses the
                // configured message.
                customErrorString = if (it.byteStream().available() > 0) {
                    it.string()
                } else {
                    configuredErrorString
                }
                Completable.error(getParsingException(response.code()))
            } ?: run {
                Completable.error(getParsingErrorException())
            }
        }
    }

}
