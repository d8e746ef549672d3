/*
 * Dagger module for the quick inbound screen: it pulls in the bindings of the four step fragments
 * and adds one entry to the view model map. The entry is keyed by QuickInboundViewModel's class,
 * so a lookup by that key gets a QuickInboundViewModel built from the four injected dependencies.
 */
package com.amazon.vikreta.inventory.inbound.quickinbound

import androidx.lifecycle.ViewModel
import com.amazon.vikreta.inventory.data.shared.InventoryDataRepository
import com.amazon.vikreta.inventory.inbound.bin.BinFragmentModule
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository
import com.amazon.vikreta.inventory.inbound.sku.SkuFragmentModule
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.dimension.modules.DimensionFragmentModule
import com.amazon.vikreta.widgets.expiry.modules.ExpiryFragmentModule
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

/**
 * The quick inbound activity's view model and the injectors of the four steps it hosts: SKU,
 * dimension, expiry and bin.
 */
@Module(
    includes = [
        QuickInboundModule.QuickInboundViewModelModule::class,
        SkuFragmentModule::class,
        BinFragmentModule::class,
        ExpiryFragmentModule::class,
        DimensionFragmentModule::class
    ]
)
abstract class QuickInboundModule {

    @Module
    class QuickInboundViewModelModule {
        /**
         * IntoMap with the key annotation puts the result in a multibound map rather than binding
         * ViewModel itself, so several modules can each add their own view model.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(QuickInboundViewModel::class)
        fun quickInboundViewModel(
            fragmentLifecycleExecutor: FragmentLifecycleExecutor,
            inventoryDataRepository: InventoryDataRepository,
            inboundDataRepository: InboundDataRepository,
            stringTranslator: StringTranslator
        ): ViewModel = QuickInboundViewModel(fragmentLifecycleExecutor, inventoryDataRepository,
            inboundDataRepository, stringTranslator)
    }
}
