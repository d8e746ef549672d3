/*
 * Passes user-details requests straight to its data source, with no caching or mapping.
 */
package com.amazon.vikreta.mobilecore.user

import com.amazon.vikreta.mobilecore.user.model.UserDetailsModel

import io.reactivex.rxjava3.core.Single

class UserDataRepository(
        private val userDataSource: UserDataSource
) {

    fun getUserDetails(): Single<UserDetailsModel> {
        return userDataSource.getUserDetails()
    }

}
