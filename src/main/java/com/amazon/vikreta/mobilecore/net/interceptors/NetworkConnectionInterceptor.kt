/*
 * Stops a call before it leaves the device when there is no data connection, so the call fails at
 * once with a translated no-internet error.
 */
package com.amazon.vikreta.mobilecore.net.interceptors

import android.content.Context
import android.net.ConnectivityManager
import com.amazon.vikreta.commons.device.DeviceDataProviderImpl
import com.amazon.vikreta.mobilecore.exception.NetworkNotFoundException
import com.amazon.vikreta.mobilecore.exception.VikretaCoreErrorCode
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call before it is sent when the device has no data connection.
 */
class NetworkConnectionInterceptor(
    private val applicationContext: Context,
    private val stringTranslator: StringTranslator
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The connectivity check is made again for every call, with a new DeviceDataProviderImpl
        // over the system ConnectivityManager.
        if (!DeviceDataProviderImpl(connectivityManager).hasDataConnectivity()) {
            // Thrown before chain.proceed, so no request is sent. The text is the translation, or
            // its fallback until translations load.
            throw NetworkNotFoundException(
                stringTranslator.translate(CoreStringTranslatorIds.VIKRETA_APP_CORE_NO_INTERNET_ERROR_MESSAGE),
                VikretaCoreErrorCode.NO_INTERNET
            )
        }
        return chain.proceed(chain.request())
    }
}
