package com.amazon.vikreta.orders.pick

import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule
import com.amazon.vikreta.mobilecore.scope.VikretaMobileActivityScope

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * A module for [PickActivity].
 *
 * Dagger creates an injector for the activity below, using [PickModule],
 * and injects its dependencies.
 */
@Module(includes = [VikretaMobileCoreModule::class])
abstract class PickActivityCollectionModule {
    // Pick Activity.
    @VikretaMobileActivityScope
    @ContributesAndroidInjector(modules = [PickModule::class])
    abstract fun pickActivity(): PickActivity
}
