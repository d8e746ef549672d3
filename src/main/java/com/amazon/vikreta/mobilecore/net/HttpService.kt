package com.amazon.vikreta.mobilecore.net

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * All network requests and responses are communicated using this service.
 */
class HttpService(
    private val retrofit: Retrofit,
    private val okHttpClient: OkHttpClient
) {

    /**
     * Uses the shared Retrofit and its client unchanged.
     */
    fun<T> createClient(clientInterface: Class<T>): T{
        return retrofit.create(clientInterface)
    }

    fun<T> createClient(clientInterface: Class<T>,clientOptions: ClientOptions): T{
        // newBuilder leaves the base client untouched while sharing its connection pool and
        // dispatcher; interceptors are appended after existing ones.
        var builder = okHttpClient.newBuilder()
        if(!clientOptions.interceptorList.isNullOrEmpty()){
            for(interceptor in clientOptions.interceptorList){
                builder.addInterceptor(interceptor)
            }
        }
        // Converter factories added here come after any on the base Retrofit, which are tried
        // first.
        return retrofit.newBuilder().client(builder.build())
            .addConverterFactory(clientOptions.converterFactory ?: GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(clientInterface)
    }
}
