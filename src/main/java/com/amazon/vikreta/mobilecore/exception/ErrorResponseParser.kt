/*
 * Turns failed service responses into app exceptions and counts each failure. Subclasses act as
 * RxJava functions that map a response to a stream and supply errorString. They call
 * getParsingException with the HTTP status, or getParsingErrorException when nothing usable came
 * back. Both builders first add a metric counter when metric data was given, so each exception
 * built adds one count.
 */
package com.amazon.vikreta.mobilecore.exception

import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileServerException
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import io.reactivex.rxjava3.functions.Function
import java.net.HttpURLConnection

/**
 * Curated class for parsing error responses from service calls
 *
 * @param T the response type to parse
 * @param R the return type for the error parser
 * @param errorResponseParserMetricData data to record in metrics
 */
abstract class ErrorResponseParser<T : Any, R : Any>(
    private val errorResponseParserMetricData: ErrorResponseParserMetricData?,
) : Function<T, R> {
    /**
     * This is read when an exception is built, so a subclass must set its message state before
     * calling either builder.
     */
    abstract val errorString: String

    /**
     * This generic fallback text is used when no message is configured, and always for a 404.
     */
    fun defaultErrorString() = CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT.fallbackString

    /**
     * The counter is recorded before the status is matched, so every code is counted, including
     * unmatched ones.
     */
    fun getParsingException(code: Int, cause: Throwable? = null): VikretaMobileException {
        recordErrorMetric()
        return when (code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                VikretaMobileBadRequestException(
                    cause,
                    errorString,
                    VikretaMobileErrorCode.VIKRETA_MOBILE_INVALID_INPUT
                )
            }
            // A 401 shares the bad-request exception type with a 400 and differs only in its error
            // code.
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                VikretaMobileBadRequestException(
                    cause,
                    errorString,
                    VikretaMobileErrorCode.VIKRETA_MOBILE_UNAUTHORIZED_REQUEST
                )
            }
            // A 404 ignores errorString and always carries the generic text.
            HttpURLConnection.HTTP_NOT_FOUND -> {
                VikretaMobileServerException(
                    cause,
                    defaultErrorString(),
                    VikretaMobileErrorCode.VIKRETA_MOBILE_SERVER_ERROR
                )
            }
            // For 502, 503 and 504, the message comes from errorString and the code is
            // SERVER_ERROR.
            HttpURLConnection.HTTP_BAD_GATEWAY,
            HttpURLConnection.HTTP_UNAVAILABLE,
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                VikretaMobileServerException(
                    cause,
                    errorString,
                    VikretaMobileErrorCode.VIKRETA_MOBILE_SERVER_ERROR
                )
            }
            else -> {
                // Any other status, for example 500 or 403, falls here with the INTERNAL_ERROR
                // code.
                VikretaMobileServerException(
                    cause,
                    errorString,
                    VikretaMobileErrorCode.VIKRETA_MOBILE_INTERNAL_ERROR
                )
            }
        }
    }

    /**
     * This has no cause and no status, and always uses the PARSING_ERROR code.
     */
    fun getParsingErrorException(): VikretaMobileException {
        recordErrorMetric()
        return VikretaMobileServerException(
            null,
            errorString,
            VikretaMobileErrorCode.VIKRETA_MOBILE_PARSING_ERROR
        )
    }

    private fun recordErrorMetric() {
        // Nothing is counted when no metric data was passed. methodName is sent as the className
        // argument.
        errorResponseParserMetricData?.let {
            VMetrics.addCounter(
                className = it.methodName,
                metricKey = it.metricKey
            )
        }
    }
}
