package com.amazon.vikreta.mobilehome.language.modules

import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule
import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope
import com.amazon.vikreta.mobilehome.language.LanguageSelectionActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * This dagger module provides the activity injector for [LanguageSelectionActivity].
 */
@Module(
    includes = [
        VikretaMobileCoreModule::class
    ]
)
/**
 * Including the core module makes its bindings available to the subcomponent generated for this
 * activity injector.
 */
abstract class LanguageSelectionActivityModule {
    /**
     * Function to inject activity.
     *
     * @return the [LanguageSelectionActivity]
     */
    @ContributesAndroidInjector(
        modules = [
            LanguageSelectionModule::class
        ]
    )
    /**
     * Scoped bindings are shared within one activity instance's subcomponent and are not shared
     * across activities.
     */
    @VikretaMobileActivityScope
    abstract fun languageSelectionActivity(): LanguageSelectionActivity
}
