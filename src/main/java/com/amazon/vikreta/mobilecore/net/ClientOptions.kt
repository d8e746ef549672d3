/*
 * Optional extra interceptors and converter factory that HttpService applies to one client.
 */
package com.amazon.vikreta.mobilecore.net

import okhttp3.Interceptor
import retrofit2.Converter

class ClientOptions(val interceptorList: List<Interceptor>?, val converterFactory: Converter.Factory?)
