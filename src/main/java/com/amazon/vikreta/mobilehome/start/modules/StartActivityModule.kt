/*
 * Tells Dagger to generate a StartActivity subcomponent that installs StartModule and ties its
 * scoped objects to VikretaMobileActivityScope, so StartActivity can be injected through
 * dagger.android.
 */
package com.amazon.vikreta.mobilehome.start.modules

import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope
import com.amazon.vikreta.mobilehome.start.StartActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class StartActivityModule {

    @VikretaMobileActivityScope
    @ContributesAndroidInjector(modules = [StartModule::class])
    abstract fun startActivity(): StartActivity
}
