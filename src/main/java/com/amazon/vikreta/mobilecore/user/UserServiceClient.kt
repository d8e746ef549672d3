/*
 * Retrofit interface for GET /api/user/details. It returns the raw Response so status and error
 * bodies stay available to callers.
 */
package com.amazon.vikreta.mobilecore.user

import com.amazon.vikreta.mobilecore.user.model.UserDetailsModel

import io.reactivex.rxjava3.core.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrieves details about the user.
 */
interface UserServiceClient {

    @GET(BASE_URL_USER_DETAILS + DETAILS_END_POINT)
    fun getUserDetails(
            @Query(USER_DETAILS_IS_V2) isV2: Boolean = true
    ): Single<Response<UserDetailsModel>>

    companion object {
        private const val BASE_URL_USER_DETAILS = "/api/user/"
        private const val DETAILS_END_POINT = "details"
        private const val USER_DETAILS_IS_V2 = "isV2"
    }
}
