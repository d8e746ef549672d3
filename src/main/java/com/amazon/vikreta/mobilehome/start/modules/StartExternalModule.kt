/*
 * Supplies the login repository and the StartViewModel to the graph that StartModule assembles for
 * StartActivity. The LoginRepository binding wraps whatever IAuthenticator the graph provides.
 * startDetailsViewModel takes that repository together with four other dependencies and adds the
 * built StartViewModel to a ViewModel map keyed by its class. Neither method is scoped, so Dagger
 * calls them again on each request.
 */
package com.amazon.vikreta.mobilehome.start.modules

import androidx.lifecycle.ViewModel
import com.amazon.vikreta.commons.auth.IAuthenticator
import com.amazon.vikreta.mobilecore.access.AccessRepository
import com.amazon.vikreta.mobilecore.executors.FragmentLifecycleExecutor
import com.amazon.vikreta.mobilecore.mapkey.VikretaMobileViewModelKey
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository
import com.amazon.vikreta.mobilehome.login.LoginManager
import com.amazon.vikreta.mobilehome.login.LoginRepository
import com.amazon.vikreta.mobilehome.login.LoginRepositoryImpl
import com.amazon.vikreta.mobilehome.start.StartViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
class StartExternalModule {

    /**
     * Binds the LoginRepository interface to a LoginRepositoryImpl built over the injected
     * IAuthenticator.
     */
    @Provides
    fun providesAuthenticationRepositoryImpl(iAuthenticator: IAuthenticator): LoginRepository {
        return LoginRepositoryImpl(iAuthenticator)
    }

    /**
     * Registers the result under StartViewModel::class in a multibound map of ViewModel; a second
     * entry with the same key in one graph makes Dagger fail the build.
     */
    @Provides
    @IntoMap
    @VikretaMobileViewModelKey(StartViewModel::class)
    fun startDetailsViewModel(
        authRepository: LoginRepository,
        loginManager: LoginManager,
        fragmentLifecycleExecutor: FragmentLifecycleExecutor,
        warehouseRepository: WarehouseRepository,
        accessRepository: AccessRepository
    ): ViewModel {
        return StartViewModel(
            authRepository,
            loginManager,
            fragmentLifecycleExecutor,
            warehouseRepository,
            accessRepository
        )
    }
}
