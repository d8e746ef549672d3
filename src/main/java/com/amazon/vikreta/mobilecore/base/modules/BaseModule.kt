/*
 * Dagger module that builds the ActivityDataStore from the repositories, the log manager and the
 * scheduler provider bound under the "schedulers" name.
 */
package com.amazon.vikreta.mobilecore.base.modules

import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.access.AccessRepository
import com.amazon.vikreta.mobilecore.base.ActivityDataStore
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class BaseModule {

    /**
     * Because of the VikretaMobileCoreApplicationScope annotation, Dagger builds this once per
     * scoped component and reuses it.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesActivityDataStore(
        warehouseRepository: WarehouseRepository,
        accessRepository: AccessRepository,
        userDataRepo: UserDataRepo,
        vikretaAndroidLogManager: VikretaAndroidLogManager,
        @Named("schedulers") schedulers: BaseSchedulerProvider
    ): ActivityDataStore {
        // Arguments are reordered from the parameters (access before warehouse, log manager before
        // user data), so this list must follow ActivityDataStore's constructor order.
        return ActivityDataStore(
            accessRepository,
            warehouseRepository,
            vikretaAndroidLogManager,
            userDataRepo,
            schedulers
        )
    }

}
