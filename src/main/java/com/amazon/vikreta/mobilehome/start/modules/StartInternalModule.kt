/*
 * Binds IAuthenticator to a new MAPAuthenticator built from the graph's Context; being unscoped,
 * each injection of IAuthenticator gets its own instance.
 */
package com.amazon.vikreta.mobilehome.start.modules

import android.content.Context
import com.amazon.vikreta.commons.auth.IAuthenticator
import com.amazon.vikreta.commons.auth.MAPAuthenticator
import dagger.Module
import dagger.Provides

@Module
class StartInternalModule {
    @Provides
    fun providesMAPAuthenticator(
        context: Context
    ): IAuthenticator {
        return MAPAuthenticator(context)
    }
}
