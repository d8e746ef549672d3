/*
 * Wires the user data chain for Dagger: an HttpService qualified as awui.httpService builds a
 * UserServiceClient, which backs a UserRemoteDataSource bound under the name
 * user.remoteDataSource, which in turn feeds the UserDataRepository. Each binding carries the
 * application scope, so one component reuses a single instance of each.
 */
package com.amazon.vikreta.mobilecore.user.module

import com.amazon.vikreta.mobilecore.net.HttpService
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.user.UserDataRepository
import com.amazon.vikreta.mobilecore.user.UserDataSource
import com.amazon.vikreta.mobilecore.user.UserRemoteDataSource
import com.amazon.vikreta.mobilecore.user.UserServiceClient

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Dagger module class responsible for providing dependencies for the
 * User domain.
 */
@Module
class UserModule {

    /**
     * The Named qualifier here must match the one on providesUserRemoteDataSource, or Dagger finds
     * no UserDataSource binding for this parameter.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesUserDataRepository(
        @Named("user.remoteDataSource")
        userRemoteDataSource: UserDataSource
    ): UserDataRepository {
        return UserDataRepository(userRemoteDataSource)
    }

    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("user.remoteDataSource")
    fun providesUserRemoteDataSource(
        userServiceClient: UserServiceClient
    ): UserDataSource {
        return UserRemoteDataSource(userServiceClient)
    }

    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesUserServiceClient(
        @Named("awui.httpService") httpService: HttpService
    ): UserServiceClient {
        return httpService.createClient(UserServiceClient::class.java)
    }
}
