/*
 * Registers ManageOrdersFragment for Dagger Android injection under the fragment scope. It also
 * supplies the fragment's view model, built from the data repository, the "schedulers" scheduler
 * provider and the string translator.
 */
package com.amazon.vikreta.orders.manageOrders.manageOrdersFragment

import androidx.lifecycle.ViewModel
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataRepository
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module
abstract class ManageOrdersFragmentModule {
    /**
     * Dagger generates a subcomponent that injects the fragment, with the nested module installed
     * so the view-model binding is available inside it.
     */
    @VikretaMobileFragmentScope
    @ContributesAndroidInjector(
        modules = [
        ManageOrdersFragmentViewModelModule::class
    ])
    abstract fun manageOrdersFragment(): ManageOrdersFragment

    @Module
    class ManageOrdersFragmentViewModelModule {
        /**
         * IntoMap with the view-model key adds this binding to a multibound map of ViewModel
         * entries keyed by ManageOrdersFragmentViewModel::class.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(ManageOrdersFragmentViewModel::class)
        fun manageOrdersFragmentViewModel(manageOrdersDataRepository: ManageOrdersDataRepository,
                                          @Named("schedulers") schedulerProvider: BaseSchedulerProvider,
                                          stringTranslator: StringTranslator
        ): ViewModel = ManageOrdersFragmentViewModel(manageOrdersDataRepository, schedulerProvider, stringTranslator)
    }

}
