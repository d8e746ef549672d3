package com.amazon.vikreta.mobilecore.net.interceptors

import com.amazon.vikreta.mobilecore.login.CookieProvider
import com.amazon.vikreta.mobilecore.storage.UserSettingsStorage
import okhttp3.Request

/**
 * Adds the user agent, the cookie and the user's chosen locale (when one is stored) to each
 * request; the server answers in that locale.
 */
class AwuiRequestInterceptor(
    cookieProvider: CookieProvider,
    userAgentString: String,
    private val userSettingsStorage: UserSettingsStorage
) : RequestInterceptor(cookieProvider, userAgentString) {

    override fun buildRequest(request: Request): Request.Builder {
        val builder = super.buildRequest(request)
        userSettingsStorage.userLocale?.let { builder.header(ACCEPT_LANGUAGE, it) }
        return builder
    }

    companion object {
        const val ACCEPT_LANGUAGE = "Accept-Language"
    }
}
