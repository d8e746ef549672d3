/*
 * Registers the completed pick list fragment for Android injection and provides its view model.
 * The fragment's injector is scoped with VikretaMobileFragmentScope and installs the nested
 * module. That module puts a CompletedPickListFragmentViewModel into the ViewModel multibinding
 * map under its class key. The view model is built from the pick list repository, the scheduler
 * provider named "schedulers" and the string translator.
 */
package com.amazon.vikreta.orders.pick.completed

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
abstract class CompletedPickListFragmentModule {

    @VikretaMobileFragmentScope
    @ContributesAndroidInjector(modules = [CompletedPickListFragmentViewModelModule::class])
    abstract fun completedPickListFragment(): CompletedPickListFragment

    @Module
    class CompletedPickListFragmentViewModelModule {

        /**
         * This provider has no scope annotation, so each time the binding is requested a new view
         * model instance is built.
         */
        @VikretaMobileViewModelKey(CompletedPickListFragmentViewModel::class)
        @Provides
        @IntoMap
        fun completedPickListFragmentViewModel(
            pickListDataRepository: PickListDataRepository,
            @Named("schedulers") schedulers: BaseSchedulerProvider,
            stringTranslator: StringTranslator
        ): ViewModel {
            return CompletedPickListFragmentViewModel(
                pickListDataRepository,
                schedulers,
                stringTranslator
            )
        }
    }
}
