/*
 * Provides the WarehouseTimezone built from the injected UserDataRepo.
 */
package com.amazon.vikreta.widgets.expiry.modules

import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import com.amazon.vikreta.widgets.expiry.WarehouseTimezone
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsApplicationScope

import dagger.Module
import dagger.Provides

@Module
class ExpiryModule {

    /**
     * The application scope means one instance per component, shared by every consumer.
     */
    @Provides
    @VikretaMobileWidgetsApplicationScope
    fun providesWarehouseTimezone(
        userDataRepo: UserDataRepo
    ): WarehouseTimezone = WarehouseTimezone(userDataRepo)
}
