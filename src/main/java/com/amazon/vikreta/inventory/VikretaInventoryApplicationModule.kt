/*
 * Provides a scoped Dagger binding whose only job is to hand every inventory string id to the
 * shared StringTranslator.
 */
package com.amazon.vikreta.inventory

import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryApplicationScope
import com.amazon.vikreta.mobilecore.translator.StringTranslator

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Application level Module for the inventory feature
 */
@Module
class VikretaInventoryApplicationModule {

    @Provides
    @VikretaMobileInventoryApplicationScope
    @Named("inventory.eagerInitialization")
    fun eagerInitialization(
        stringTranslator: StringTranslator
    ): Void? {
        stringTranslator.addToTranslationStringIdSet(
            InventoryStringTranslatorIds.values().toList()
        )
        // Null is the only value returned, so a consumer of the named binding gets just the side
        // effect.
        return null
    }
}
