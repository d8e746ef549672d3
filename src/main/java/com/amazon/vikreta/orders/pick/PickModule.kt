/*
 * Wires the pick feature into Dagger. Installing the outer module also brings in the nested
 * view-model module and the five fragment modules it includes. The nested module adds one entry to
 * a multibound map of ViewModels, keyed by the PickActivityViewModel class. That entry builds the
 * view model from a lifecycle executor, the scheduler provider bound under the "schedulers" name,
 * the pick list repository and a string translator.
 */
package com.amazon.vikreta.orders.pick

import androidx.lifecycle.ViewModel

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.pick.active.ActivePickListFragmentModule
import com.amazon.vikreta.orders.pick.completed.CompletedPickListFragmentModule
import com.amazon.vikreta.orders.pick.create.CreatePickListFragmentModule
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import com.amazon.vikreta.orders.pick.details.PickListDetailsFragmentModule
import com.amazon.vikreta.orders.pick.scan.ScanPickListFragmentModule

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module(includes = arrayOf(PickModule.PickViewModelModule::class,
                           ActivePickListFragmentModule::class,
                           CompletedPickListFragmentModule::class,
                           CreatePickListFragmentModule::class,
                           PickListDetailsFragmentModule::class,
                           ScanPickListFragmentModule::class))
internal abstract class PickModule {

    @Module
    class PickViewModelModule {
        /**
         * The return type is ViewModel rather than the concrete class, so the entry fits a map
         * whose values are ViewModels; the key annotation records which class it stands for.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(PickActivityViewModel::class)
        fun pickActivityViewModel(fragmentLifecycleExecutor: FragmentLifecycleExecutor,
                                  @Named("schedulers")
                                  schedulerProvider: BaseSchedulerProvider,
                                  pickListDataRepository: PickListDataRepository,
                                  stringTranslator: StringTranslator) : ViewModel {
            // No scope annotation is on this method, so Dagger calls it, and builds a new
            // instance, each time the binding is requested.
            return PickActivityViewModel(fragmentLifecycleExecutor,
                                         schedulerProvider,
                                         pickListDataRepository,
                                         stringTranslator)
        }
    }

}
