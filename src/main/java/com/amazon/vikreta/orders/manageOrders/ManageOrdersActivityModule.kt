/*
 * Registers a Dagger Android injector for ManageOrdersActivity, built with ManageOrdersModule
 * bindings, inside a module that also pulls in VikretaMobileCoreModule.
 */
package com.amazon.vikreta.orders.manageOrders

import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule
import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger 2 module that contributes the injector for the ManageOrdersActivity.
 *
 */
@Module(includes = arrayOf(VikretaMobileCoreModule::class))
abstract class ManageOrdersActivityModule {

    /**
     * The generated subcomponent carries this scope, so its scoped bindings are shared within one
     * activity instance.
     */
    @VikretaMobileActivityScope
    @ContributesAndroidInjector(modules = [ManageOrdersModule::class])
    abstract fun manageOrdersActivity(): ManageOrdersActivity
}
