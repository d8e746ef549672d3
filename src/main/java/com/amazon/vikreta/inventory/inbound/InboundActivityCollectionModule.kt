/*
 * Declares the Dagger wiring for the inbound activities. It pulls in the core, inbound-data and
 * inventory-data modules, and generates an Android injector subcomponent for QuickInboundActivity.
 */
package com.amazon.vikreta.inventory.inbound

import com.amazon.vikreta.inventory.data.shared.InventoryDataModule
import com.amazon.vikreta.inventory.inbound.data.InboundDataModule
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundModule
import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryActivityScope
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule
import com.amazon.vikreta.widgets.dimension.modules.DimensionActivityModule
import com.amazon.vikreta.widgets.scopes.VikretaMobileWidgetsActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(
    includes = [
        VikretaMobileCoreModule::class,
        InboundDataModule::class,
        InventoryDataModule::class
    ]
)
abstract class InboundActivityCollectionModule {

    /**
     * The subcomponent carries both the inventory and the widgets activity scopes, so bindings
     * scoped to either one resolve inside it.
     */
    @VikretaMobileInventoryActivityScope
    @VikretaMobileWidgetsActivityScope
    @ContributesAndroidInjector(modules = [
        QuickInboundModule::class,
        DimensionActivityModule::class
    ])
    abstract fun quickinboundActivity(): QuickInboundActivity
}
