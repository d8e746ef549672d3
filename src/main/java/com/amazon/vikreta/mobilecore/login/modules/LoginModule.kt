/*
 * Dagger module that supplies the login component's three application-scoped objects: an
 * AuthManager, a TokenManagement built on the named application context, and a CookieProvider that
 * Dagger assembles from those two plus a UserDataRepo provided elsewhere in the graph.
 */
package com.amazon.vikreta.mobilecore.login.modules

import android.content.Context
import com.amazon.identity.auth.device.api.TokenManagement
import com.amazon.vikreta.mobilecore.login.AuthManager
import com.amazon.vikreta.mobilecore.login.CookieProvider
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.storage.UserDataRepo
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The [Module] for the login component.
 */
@Module
class LoginModule {

    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesAuthManager(): AuthManager {
        return AuthManager()
    }

    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesTokenManagement(
        @Named("core.applicationContext")
        applicationContext: Context
    ): TokenManagement {
        return TokenManagement(applicationContext);
    }

    /**
     * Because all three providers share the application scope, the TokenManagement and AuthManager
     * passed here are the same instances handed out above.
     */
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesCookieProvider(
        tokenManagement: TokenManagement,
        userDataRepo: UserDataRepo,
        authManager: AuthManager
    ): CookieProvider {
        return CookieProvider(tokenManagement,userDataRepo,authManager)
    }
}
