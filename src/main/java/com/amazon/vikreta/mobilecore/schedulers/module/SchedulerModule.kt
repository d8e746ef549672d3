/*
 * Supplies two application-scoped BaseSchedulerProvider bindings, told apart by @Named qualifiers,
 * so each injection site picks which scheduler provider it receives.
 */
package com.amazon.vikreta.mobilecore.schedulers.module

import com.amazon.vikreta.commons.schedulers.BaseSchedulerProvider
import com.amazon.vikreta.commons.schedulers.SchedulerProvider
import com.amazon.vikreta.commons.tests.schedulers.TrampolineSchedulerProvider
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import dagger.Provides
import javax.inject.Named

/**
 * Dagger module class for Schedulers.
 */
@dagger.Module
class SchedulerModule {

    /**
     * Bound under "schedulers"; the scope annotation makes one instance per scoped component.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("schedulers")
    fun providesSchedulerProvider() : BaseSchedulerProvider {
        return SchedulerProvider()
    }

    /**
     * Bound under "trampoline.schedulers"; the implementation comes from a commons tests package.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    @Named("trampoline.schedulers")
    fun schedulerProvider() : BaseSchedulerProvider {
        return TrampolineSchedulerProvider()
    }
}
