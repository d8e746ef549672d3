package com.amazon.vikreta.mobilehome.login

import android.app.Activity

import com.amazon.vikreta.commons.auth.AuthConfig

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * [LoginRepository] contains abstract methods for login operations.
 */
interface LoginRepository {

    /**
     * @see LoginRepositoryImpl.loginUser
     */
    fun loginUser(activity: Activity, authConfig: AuthConfig): Single<String>

    /**
     * @see LoginRepositoryImpl.logoutUser
     */
    fun logoutUser(): Completable

    /**
     * Authorize user in the application context.
     * @return True if user is authorized and can proceed ahead
     */
    fun authorizeUser(): Single<Boolean>

    /**
     * Fetches the user id from login session.
     *
     * @return the userId stored in the login session
     */
    fun getDirectedId(): String

    /**
     * Checks for authentication status of login session.
     *
     * @return true if login session is present else false
     */
    fun isLoggedIn(): Boolean
}
