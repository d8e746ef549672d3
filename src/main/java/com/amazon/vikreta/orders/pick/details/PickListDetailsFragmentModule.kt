/*
 * Registers PickListDetailsFragment for Dagger Android injection in the fragment scope, with a
 * nested module installed into that injector. The nested module builds
 * PickListDetailsFragmentViewModel from the repository, the scheduler provider bound under the
 * name "schedulers" and the string translator. It adds the view model to a multibound map of
 * ViewModel entries keyed by its class.
 */
package com.amazon.vikreta.orders.pick.details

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
abstract class PickListDetailsFragmentModule {

    @VikretaMobileFragmentScope
    @ContributesAndroidInjector(modules = [PickListDetailsFragmentViewModelModule::class])
    abstract fun pickListDetailsFragment(): PickListDetailsFragment

    @Module
    class PickListDetailsFragmentViewModelModule {

        /**
         * The map entry is typed as ViewModel, so lookups return the base type, and the key
         * annotation picks this entry.
         */
        @IntoMap
        @Provides
        @VikretaMobileViewModelKey(PickListDetailsFragmentViewModel::class)
        fun pickListDetailsFragmentViewModel(
                pickListDataRepository: PickListDataRepository,
                @Named("schedulers") schedulerProvider: BaseSchedulerProvider,
                stringTranslator: StringTranslator
        ): ViewModel {
            return PickListDetailsFragmentViewModel(pickListDataRepository, schedulerProvider, stringTranslator)
        }
    }

}
