package com.amazon.vikreta.mobilecore.net.interceptors

import com.amazon.vikreta.mobilecore.config.endpoints.EndpointSelector
import com.amazon.vikreta.mobilecore.exception.VikretaCoreErrorCode
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileServerException
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each call to the host the endpoint selector picks for the user's country and the build
 * type. The system property [HOST_PROPERTY] (a base URL such as http://127.0.0.1:8080), when set,
 * is used instead: runs and tests point the app at a server on this machine with it.
 */
class HostSelectorInterceptor(
    private val endpointSelector: EndpointSelector,
    private val stringTranslator: StringTranslator
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val endpoint = System.getProperty(HOST_PROPERTY) ?: endpointSelector.getEndpoint()
            ?: throw VikretaMobileServerException(
                null,
                stringTranslator.translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_COUNTRY_NOT_SUPPORTED_ERROR_MESSAGE),
                VikretaCoreErrorCode.COUNTRY_NOT_SUPPORTED
            )
        val host = HttpUrl.get(endpoint)
        val request = chain.request()
        val url = request.url().newBuilder()
            .scheme(host.scheme())
            .host(host.host())
            .port(host.port())
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val HOST_PROPERTY = "vikreta.awui.host"
    }
}
