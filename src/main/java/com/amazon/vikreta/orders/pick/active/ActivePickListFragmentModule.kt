/*
 * Registers the active pick list fragment for Dagger Android injection and supplies its view
 * model. The abstract method makes Dagger generate a subcomponent for ActivePickListFragment that
 * holds the nested module. The view-model map entry is therefore bound only inside that
 * subcomponent.
 */
package com.amazon.vikreta.orders.pick.active

import androidx.lifecycle.ViewModel

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

import javax.inject.Named

@Module
abstract class ActivePickListFragmentModule {

    /**
     * The scope annotation applies to the generated subcomponent, so bindings scoped to it last as
     * long as that one fragment's subcomponent.
     */
    @VikretaMobileFragmentScope
    @ContributesAndroidInjector(modules = arrayOf(ActivePickListFragmentViewModelModule::class))
    abstract fun activePickListFragment(): ActivePickListFragment

    @Module
    class ActivePickListFragmentViewModelModule {

        /**
         * Adds a map entry keyed by the ActivePickListFragmentViewModel class; the fragment's
         * factory looks up the view model through this key.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(ActivePickListFragmentViewModel::class)
        fun activePickListFragmentViewModel(pickListDataRepository: PickListDataRepository,
                                            @Named("schedulers")
                                            schedulers: BaseSchedulerProvider,
                                            stringTranslator: StringTranslator,
                                            orderAttributesHelper: OrderAttributesHelper) : ViewModel {
            return ActivePickListFragmentViewModel(pickListDataRepository, schedulers, stringTranslator, orderAttributesHelper)
        }
    }
}
