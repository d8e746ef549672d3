/*
 * Builds, through Dagger, the network stack for the awui service. Five interceptors are gathered
 * into one ordered list, and that list plus a socket factory feed a single OkHttpClient. The
 * client backs a Retrofit instance, and both the client and the Retrofit instance are wrapped into
 * an HttpService. Every binding is scoped to VikretaMobileCoreApplicationScope, so within one
 * component each object is created once and the Retrofit and HttpService share the same client.
 * Bindings are told apart by @Named qualifiers. Several inputs come from CommonNetModule, which
 * includes this module: the user agent, lenient Gson, socket factory, and the error and connection
 * interceptors.
 */
package com.amazon.vikreta.mobilecore.net.modules

import com.amazon.vikreta.mobilecore.config.AppBuildType
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.config.endpoints.EndpointSelector
import com.amazon.vikreta.mobilecore.config.endpoints.awui.AwuiEndpoints
import com.amazon.vikreta.mobilecore.login.CookieProvider
import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.net.interceptors.AuthenticationErrorInterceptor
import com.amazon.vikreta.mobilecore.net.interceptors.AwuiRedirectionInterceptor
import com.amazon.vikreta.mobilecore.net.interceptors.AwuiRequestInterceptor
import com.amazon.vikreta.mobilecore.net.interceptors.HostSelectorInterceptor
import com.amazon.vikreta.mobilecore.net.interceptors.NetworkConnectionInterceptor
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.storage.UserSettingsStorage
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.net.ssl.SSLSocketFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AwuiNetModule {

    /**
     * Qualified as awui.hostSelectorInterceptor so the interceptor list below can request it by
     * name; it is built from the endpoint selector bound under the awui.endpointSelector name.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("awui.hostSelectorInterceptor")
    fun providesAwuiHostSelectorInterceptor(
        @Named("awui.endpointSelector") endpointSelector: EndpointSelector,
        stringTranslator: StringTranslator
    ): HostSelectorInterceptor {
        return HostSelectorInterceptor(endpointSelector, stringTranslator)
    }

    /**
     * Provided without a qualifier, so every injection point asking for AwuiRedirectionInterceptor
     * in this component gets this one instance.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesResponseInterceptor(): AwuiRedirectionInterceptor {
        return AwuiRedirectionInterceptor()
    }

    /**
     * Unlike the plain RequestInterceptor in CommonNetModule, this one also receives
     * UserSettingsStorage; the user agent is the shared userAgentString binding.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesAWUIRequestInterceptor(
        cookieProvider: CookieProvider,
        @Named("userAgentString") userAgentString: String,
        userSettingsStorage: UserSettingsStorage
    ): AwuiRequestInterceptor {
        return AwuiRequestInterceptor(cookieProvider, userAgentString, userSettingsStorage)
    }

    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("awui.networkInterceptors")
    fun providesAwuiNetworkInterceptors(
        awuiRequestInterceptor: AwuiRequestInterceptor,
        awuiRedirectionInterceptor: AwuiRedirectionInterceptor,
        authenticationErrorInterceptor: AuthenticationErrorInterceptor,
        @Named("awui.hostSelectorInterceptor") hostSelectorInterceptor: HostSelectorInterceptor,
        networkConnectionInterceptor: NetworkConnectionInterceptor
    ): ArrayList<Interceptor> {
        // Order matters: the client registers these with addInterceptor in list order, so OkHttp
        // passes each request through them in this sequence (host selection first,
        // authentication-error handling last) and passes responses back in reverse.
        return arrayListOf(
            hostSelectorInterceptor,
            networkConnectionInterceptor,
            awuiRequestInterceptor,
            awuiRedirectionInterceptor,
            authenticationErrorInterceptor
        )
    }

    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("awui.okHttpClient")
    fun providesAwuiOkHTTPClient(
        @Named("awui.networkInterceptors") defaultInterceptors: ArrayList<Interceptor>,
        @Named("insecureSSLSocketFactory") sslSocketFactory: SSLSocketFactory,
        appDetails: AppDetails
    ): OkHttpClient {
        val appBuildType = appDetails.appBuildType
        // All three timeouts are 20 seconds. With followRedirects(false), OkHttp does not follow
        // 3xx responses itself, so they travel back through the interceptor chain to the caller.
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .followRedirects(false)

        // Debug builds use the provided socket factory
        if (appBuildType == AppBuildType.DEBUG) {
            // Element 0 of the companion trust-manager array is paired with the factory, so that
            // array must be non-empty or this indexing throws. Non-debug builds skip this and keep
            // OkHttp's default TLS setup.
            builder.sslSocketFactory(sslSocketFactory, CommonNetModule.INSECURE_TRUST_MANAGERS[0])
        }
        for (interceptor in defaultInterceptors) {
            builder.addInterceptor(interceptor)
        }

        return builder.build()
    }

    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("awui.retrofitClient")
    fun providesAwuiRetrofitClient(
        @Named("awui.okHttpClient") awuiOkHttpClient: OkHttpClient,
        @Named("core.gsonLenient") gson: Gson
    ): Retrofit {
        // The base URL is fixed to the EU_BETA endpoint. Bodies are converted with the lenient
        // Gson binding, and Rx calls are subscribed on the io scheduler, so callers need not
        // choose a scheduler for the network work.
        return Retrofit.Builder()
            .baseUrl(AwuiEndpoints.EU_BETA.value)
            .client(awuiOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("awui.httpService")
    fun providesAwuiHttpService(
        @Named("awui.retrofitClient") awuiRetrofitClient: Retrofit,
        @Named("awui.okHttpClient") awuiOkHttpClient: OkHttpClient
    ): HttpService {
        // Receives the same scoped OkHttpClient that backs the Retrofit instance, so both share
        // timeouts, interceptors and the client's connection pool.
        return HttpService(awuiRetrofitClient, awuiOkHttpClient)
    }
}
