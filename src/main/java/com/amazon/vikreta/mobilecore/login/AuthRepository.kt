package com.amazon.vikreta.mobilecore.login

import io.reactivex.rxjava3.core.Completable

/**
 * Authentication operations exposed to callers; AuthRepositoryImpl backs them with IAuthenticator.
 */
interface AuthRepository {

    /**
     * @return completes on successful logout,
     * errors on failure of logout
     */
    fun logoutUser(): Completable

    fun getDirectedId(): String
}
