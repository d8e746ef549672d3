/*
 * Sets the user agent and, when one exists, the cookie on every request. Subclasses extend
 * buildRequest, as AwuiRequestInterceptor does to add the locale.
 */
package com.amazon.vikreta.mobilecore.net.interceptors

import com.amazon.vikreta.mobilecore.login.CookieProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds the user agent and the signed-in user's cookie to each request.
 */
open class RequestInterceptor(
    private val cookieProvider: CookieProvider,
    private val userAgentString: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(buildRequest(chain.request()).build())
    }

    protected open fun buildRequest(request: Request): Request.Builder {
        val builder = request.newBuilder().header(USER_AGENT, userAgentString)
        // header() replaces an existing value of that name. With no cookie, any Cookie header
        // already on the request stays.
        cookieProvider.getCookie()?.let { builder.header(COOKIE, it) }
        return builder
    }

    companion object {
        const val USER_AGENT = "User-Agent"
        const val COOKIE = "Cookie"
    }
}
