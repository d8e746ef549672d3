/*
 * Provides the wiring for AdjustmentActivity, bringing in the core and adjustment-data modules for
 * its graph.
 */
package com.amazon.vikreta.inventory.adjustment

import com.amazon.vikreta.inventory.adjustment.data.AdjustmentDataModule
import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryActivityScope
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * @AdjustmentActivityCollectionModule : This is a module collection for AdjustmentActivity.
 */
@Module(includes = arrayOf(VikretaMobileCoreModule::class, AdjustmentDataModule::class))
abstract class AdjustmentActivityCollectionModule {
    /**
     * Dagger generates a subcomponent for each injected AdjustmentActivity. It uses
     * AdjustmentModule and the activity scope, so scoped bindings live as long as that activity
     * instance.
     */
    @VikretaMobileInventoryActivityScope
    @ContributesAndroidInjector(modules = arrayOf(AdjustmentModule::class))
    abstract fun adjustmentActivity(): AdjustmentActivity
}
