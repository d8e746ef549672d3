/*
 * Dagger module that builds the string-translation stack as application-scoped singletons. The
 * service client comes from the HTTP service named "awui.httpService". The client is wrapped in a
 * remote data source published under a name. The repository takes that data source plus the app's
 * version code. The translator depends only on the named scheduler provider, not on the
 * repository.
 */
package com.amazon.vikreta.mobilecore.translator.modules

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.config.AppDetails
import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataRepository
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataSource
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorRemoteDataSource
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorServiceClient

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class StringTranslatorModule {

    @Provides
    @VikretaMobileCoreApplicationScope
    fun stringTranslator(
        @Named("schedulers") schedulerProvider: BaseSchedulerProvider
    ) = StringTranslator(schedulerProvider)

    @Provides
    @VikretaMobileCoreApplicationScope
    fun providesStringTranslatorDataRepository(
        @Named("stringTranslator.remoteDataSource") stringTranslatorRemoteDataSource: StringTranslatorDataSource,
        appDetails: AppDetails
    ) = StringTranslatorDataRepository(stringTranslatorRemoteDataSource, appDetails.versionCode)

    /**
     * The declared return type StringTranslatorDataSource binds this provider to the interface
     * type that the repository requests.
     */
    @Provides
    @Named("stringTranslator.remoteDataSource")
    @VikretaMobileCoreApplicationScope
    fun providesStringTranslatorRemoteDataSource(
        stringTranslatorServiceClient: StringTranslatorServiceClient
    ): StringTranslatorDataSource = StringTranslatorRemoteDataSource(stringTranslatorServiceClient)

    /**
     * Builds the client interface through createClient on the named HTTP service, so one client
     * exists per application scope.
     */
    @Provides
    @VikretaMobileCoreApplicationScope
    fun providesStringTranslatorServiceClient(
        @Named("awui.httpService") httpService: HttpService
    ): StringTranslatorServiceClient = httpService.createClient(StringTranslatorServiceClient::class.java)
}
