/*
 * Registers CreatePickListFragment with Dagger's Android injector and supplies its view model. The
 * fragment gets its own fragment-scoped subcomponent built from the nested module. That module
 * binds a CreatePickListFragmentViewModel into the multibound ViewModel map under its class key,
 * so a map-based factory can look it up.
 */
package com.amazon.vikreta.orders.pick.create

import androidx.lifecycle.ViewModel
import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.scope.VikretaMobileFragmentScope
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Named

@Module
abstract class CreatePickListFragmentModule {

    @ContributesAndroidInjector(modules = [CreatePickListFragmentViewModelModule::class])
    @VikretaMobileFragmentScope
    abstract fun createPickListFragment(): CreatePickListFragment

    @Module
    class CreatePickListFragmentViewModelModule {

        /**
         * The scheduler provider must be the binding qualified by the name "schedulers"; an
         * unqualified BaseSchedulerProvider would not match it.
         */
        @Provides
        @VikretaMobileViewModelKey(CreatePickListFragmentViewModel::class)
        @IntoMap
        fun createPickListFragmentViewModel(
            stringTranslator: StringTranslator,
            pickListDataRepository: PickListDataRepository,
            @Named("schedulers") schedulers: BaseSchedulerProvider
        ): ViewModel {
            return CreatePickListFragmentViewModel(stringTranslator, pickListDataRepository, schedulers)
        }
    }
}
