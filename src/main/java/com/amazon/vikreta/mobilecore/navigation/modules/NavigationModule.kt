/*
 * Dagger module that provides navigation-level objects in the application scope. It supplies an
 * AuthRepository backed by a MAPAuthenticator built from the named application context. It also
 * supplies a NavigationManager given that context together with the StringTranslator and
 * SitemapManager from the graph.
 */
package com.amazon.vikreta.mobilecore.navigation.modules

import android.content.Context
import com.amazon.vikreta.commons.auth.MAPAuthenticator
import com.amazon.vikreta.mobilecore.login.AuthRepository
import com.amazon.vikreta.mobilecore.login.AuthRepositoryImpl
import com.amazon.vikreta.mobilecore.navigation.NavigationManager
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class NavigationModule {

    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesAuthenticationRepositoryImpl(
        @Named(
            "core.applicationContext"
        ) applicationContext: Context
    ): AuthRepository {
        // Anything injecting AuthRepository receives this AuthRepositoryImpl. Its MAPAuthenticator
        // is created here and is not itself exposed through the graph.
        return AuthRepositoryImpl(MAPAuthenticator(applicationContext))
    }

    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesNavigationManager(
        @Named(
            "core.applicationContext"
        ) applicationContext: Context,
        stringTranslator: StringTranslator,
        sitemapManager: SitemapManager
    ): NavigationManager {
        return NavigationManager(
            applicationContext = applicationContext,
            stringTranslator = stringTranslator,
            sitemapManager = sitemapManager
        )
    }
}
