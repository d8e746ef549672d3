/*
 * Contract for fetching user details as an RxJava Single.
 */
package com.amazon.vikreta.mobilecore.user

import com.amazon.vikreta.mobilecore.user.model.UserDetailsModel

import io.reactivex.rxjava3.core.Single

interface UserDataSource {
    fun getUserDetails(): Single<UserDetailsModel>
}
