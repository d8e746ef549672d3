/*
 * Adds a HelpViewModel entry to a Dagger map keyed by the HelpViewModel class, for the help
 * activity's injector.
 */
package com.amazon.vikreta.mobilehome.help.modules

import androidx.lifecycle.ViewModel
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilehome.help.HelpViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(includes = [HelpModule.HelpActivityViewModelModule::class])
abstract class HelpModule {

    @Module
    class HelpActivityViewModelModule {

        /**
         * This binding is unscoped, so each request for this entry builds a new HelpViewModel.
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(HelpViewModel::class)
        fun helpViewModel(): ViewModel =
            HelpViewModel()

    }

}
