package com.amazon.vikreta.mobilecore.net.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The client does not follow redirects itself, so that each hop passes the interceptors after this
 * one (AuthenticationErrorInterceptor sees a redirect to sign-in). This follows the others.
 */
class AwuiRedirectionInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var response = chain.proceed(request)
        var followUps = 0
        while (response.isRedirect && followUps++ < MAX_FOLLOW_UPS) {
            val location = response.header(LOCATION) ?: break
            val url = request.url().resolve(location) ?: break
            response.close()
            request = request.newBuilder().url(url).build()
            response = chain.proceed(request)
        }
        return response
    }

    companion object {
        private const val LOCATION = "Location"
        private const val MAX_FOLLOW_UPS = 20
    }
}
