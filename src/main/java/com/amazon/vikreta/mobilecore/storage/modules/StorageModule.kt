package com.amazon.vikreta.mobilecore.storage.modules

import android.content.Context

import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import com.amazon.vikreta.mobilecore.storage.UserSettingsStorage

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Storage provider, it provides all the VikretaMobileCoreApplicationScope providers related to storage
 */
@Module
class StorageModule {

    /**
     * Provides UserData repo as singleton instance
     *
     * @param applicationContext for which UserData repository needs to be called
     * @return UserData repo object
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesUserDataRepo(
            @Named("core.applicationContext") applicationContext: Context): UserDataRepo {
        // Takes the context bound under the "core.applicationContext" qualifier. A binding with
        // that exact name must exist in the graph. Application scope gives one repo per component.
        return UserDataRepo(applicationContext)
    }

    /**
     * Provide a singleton instance of UserSettingsStorage which has to be used to store/get user related metadata.
     *
     * @param applicationContext to be used for initializing the storage.
     * @return instance of UserSettingsStorage.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesUserSettingsStorage(
            @Named("core.applicationContext") applicationContext: Context): UserSettingsStorage {
        // Same qualifier and scope as the repo above. One settings store is shared across the
        // component.
        return UserSettingsStorage(applicationContext)
    }
}
