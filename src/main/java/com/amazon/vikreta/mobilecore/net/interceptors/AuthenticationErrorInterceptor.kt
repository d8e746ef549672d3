package com.amazon.vikreta.mobilecore.net.interceptors

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileErrorCode
import com.amazon.vikreta.mobilecore.navigation.NavigationManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A redirect to a sign-in page means the session has ended: the user is signed out and sent back
 * to the start screen, and the call fails as unauthorized.
 */
class AuthenticationErrorInterceptor(
    private val navigationManager: NavigationManager,
    private val signInUrlList: List<String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val location = response.header(LOCATION)
        if (response.isRedirect && location != null && signInUrlList.any { location.contains(it) }) {
            response.close()
            navigationManager.launchStartActivity(true)
            throw VikretaMobileBadRequestException(
                null,
                "Redirected to sign-in: $location",
                VikretaMobileErrorCode.VIKRETA_MOBILE_UNAUTHORIZED_REQUEST
            )
        }
        return response
    }

    companion object {
        private const val LOCATION = "Location"
    }
}
