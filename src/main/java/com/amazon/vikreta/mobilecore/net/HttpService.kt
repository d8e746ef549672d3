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
        // A converter factory from the options is placed ahead of any on the base Retrofit, so
        // it is tried first.
        val retrofitBuilder = retrofit.newBuilder().client(builder.build())
        val converterFactory = clientOptions.converterFactory
        if (converterFactory != null) {
            retrofitBuilder.converterFactories().add(0, converterFactory)
        } else {
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        }
        return retrofitBuilder
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(clientInterface)
    }
}
