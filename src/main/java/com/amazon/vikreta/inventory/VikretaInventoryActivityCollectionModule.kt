package com.amazon.vikreta.inventory

import com.amazon.vikreta.inventory.adjustment.AdjustmentActivityCollectionModule
import com.amazon.vikreta.inventory.inbound.InboundActivityCollectionModule

import dagger.Module

/**
 * Activity Collection Module for Inventory Module
 */
@Module(includes = [InboundActivityCollectionModule::class, AdjustmentActivityCollectionModule::class])
class VikretaInventoryActivityCollectionModule {

}
