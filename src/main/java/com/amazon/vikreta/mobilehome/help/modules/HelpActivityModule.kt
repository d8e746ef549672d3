/*
 * Has Dagger generate an injector for HelpActivity, bound to the activity scope and given
 * HelpModule's bindings.
 */
package com.amazon.vikreta.mobilehome.help.modules

import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope
import com.amazon.vikreta.mobilehome.help.HelpActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class HelpActivityModule {

    @VikretaMobileActivityScope
    @ContributesAndroidInjector(modules = [HelpModule::class])
    abstract fun helpActivity(): HelpActivity

}
