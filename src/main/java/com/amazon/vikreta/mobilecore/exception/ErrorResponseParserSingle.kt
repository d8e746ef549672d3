/*
 * Maps a Retrofit Response to a Single. A successful response with a body emits that body. A
 * response with no usable content emits a parsing error, and a failed response with an error body
 * emits an exception chosen by its status code. The mutable message is reset at the start of every
 * apply, so text read from one call's error body never carries into the next call.
 */
package com.amazon.vikreta.mobilecore.exception

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileServerException
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import retrofit2.Response

/**
 * Curated class for parsing error responses from Single
 *
 * @param errorResponseParserMetricData data to record in metrics
 * @param errorString error message to use
 */
class ErrorResponseParserSingle<T : Any>(
    errorResponseParserMetricData: ErrorResponseParserMetricData? = null,
    errorString: String? = null
) : ErrorResponseParser<Response<T>, Single<T>>(errorResponseParserMetricData) {
    /**
     * This keeps the constructor message so each call can restore it.
     */
    private val configuredErrorString: String? = errorString
    private var customErrorString: String? = errorString

    override val errorString: String
        get() = customErrorString ?: defaultErrorString()

    @Throws(IOException::class)
    override fun apply(response: Response<T>): Single<T> {
        customErrorString = configuredErrorString
        return if (response.isSuccessful) {
            // A successful response with a null body still fails, and it counts a metric.
            response.body()?.let { Single.just(it) } ?: Single.error(getParsingErrorException())
        } else {
            // The exception is built directly here, so unlike getParsingErrorException, no metric
            // is counted.
            if (response.errorBody() == null) {
                Single.error(
                    VikretaMobileServerException(
                        null,
                        errorString,
                        VikretaMobileErrorCode.VIKRETA_MOBILE_PARSING_ERROR
                    )
                )
            } else {
                // This logs the number of readable bytes before the body is consumed.
                VLog.e(
                    message = "Response is error body available",
                    metaData = response.errorBody()!!.byteStream().available()
                )
                // string() consumes the body, so it is read once. An empty body keeps the configured
                // or default message.
                if (response.errorBody()!!.byteStream().available() > 0) {
                    // The body text becomes errorString for the exception built below.
                    customErrorString = response.errorBody()!!.string()
                }
                VLog.e(
                    message = "Response is errorBody String",
                    metaData = customErrorString
                )
                // The status picks the type. For example, a 400 carries the body text, while a 404
                // always carries the generic text.
                Single.error(getParsingException(response.code()))
            }
        }
    }
}
