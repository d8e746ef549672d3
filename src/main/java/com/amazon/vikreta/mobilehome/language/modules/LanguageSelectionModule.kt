package com.amazon.vikreta.mobilehome.language.modules

import androidx.lifecycle.ViewModel

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.user.UserDataRepository
import com.amazon.vikreta.mobilehome.language.LanguageSelectionViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import javax.inject.Named

/**
 * This module contains dependencies for the language selection screen.
 */
@Module(includes = [LanguageSelectionModule.LanguageSelectionViewModelModule::class])
abstract class LanguageSelectionModule {

    /**
     * Provides dependencies for viewModels.
     */
    @Module
    class LanguageSelectionViewModelModule {

        /**
         * Create view model which leveraged on translations for content translation.
         *
         * @param schedulerProvider schedular provider
         * @param userDataRepository user data repository
         * @param stringTranslator translation repository
         *
         * @return _LanguageSelectionViewModel_ view model
         */
        @Provides
        @IntoMap
        @VikretaMobileViewModelKey(LanguageSelectionViewModel::class)
        fun languageSelectionActivityViewModel(
            @Named("schedulers") schedulerProvider: BaseSchedulerProvider,
            userDataRepository: UserDataRepository,
            stringTranslator: StringTranslator
        ):
                ViewModel {
            // Registered in the view model map under the LanguageSelectionViewModel class key, so
            // a factory looks it up by class. The method has no scope, so each request builds a
            // new instance. The repository comes first here, unlike the parameter order.
            return LanguageSelectionViewModel(userDataRepository, schedulerProvider, stringTranslator)
        }
    }
}
