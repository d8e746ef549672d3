/*
 * Wires the ManageOrders screen's dependencies by including the fragment module and a nested
 * module that adds ManageOrdersViewModel to the multibound ViewModel map under its class key. The
 * ViewModel is built from the FragmentLifecycleExecutor and the scheduler provider bound under the
 * name schedulers.
 */
package com.amazon.vikreta.orders.manageOrders

import androidx.lifecycle.ViewModel

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.orders.manageOrders.manageOrdersFragment.ManageOrdersFragmentModule

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

/**
 * ManageOrdersModule provides the ManageOrdersViewModel and includes the fragment module.
 */
@Module(
        includes = arrayOf(
                ManageOrdersModule.ManageOrdersActivityViewModelModule::class,
                ManageOrdersFragmentModule::class
        )
)
abstract class ManageOrdersModule {

    @Module
    class ManageOrdersActivityViewModelModule {
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(ManageOrdersViewModel::class)
        fun manageOrdersViewModel(fragmentLifecycleExecutor: FragmentLifecycleExecutor,
                                  @Named("schedulers") schedulerProvider: BaseSchedulerProvider):
                ViewModel {
            // The provider method has no scope annotation, so Dagger runs it again each time this
            // binding is requested.
            return ManageOrdersViewModel(fragmentLifecycleExecutor, schedulerProvider)
        }
    }
}
