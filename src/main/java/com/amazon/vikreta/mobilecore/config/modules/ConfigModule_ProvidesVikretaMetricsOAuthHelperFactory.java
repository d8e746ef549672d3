/*
 * Supplies an OAuthHelper for Dagger injection by delegating to ConfigModule. Each get() pulls an
 * AuthRepository, the application Context and TokenManagement from their providers, in that order,
 * and passes them to the module method. Nothing is cached at this level, so any scoping is left to
 * whatever wraps this factory.
 */
package com.amazon.vikreta.mobilecore.config.modules;

import android.content.Context;

import com.amazon.client.metrics.thirdparty.transport.OAuthHelper;
import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.vikreta.mobilecore.login.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigModule_ProvidesVikretaMetricsOAuthHelperFactory implements Factory<OAuthHelper> {
    private final ConfigModule module;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<Context> applicationContextProvider;
    private final Provider<TokenManagement> tokenManagementProvider;

    public ConfigModule_ProvidesVikretaMetricsOAuthHelperFactory(final ConfigModule module, final Provider<AuthRepository> authRepositoryProvider, final Provider<Context> applicationContextProvider, final Provider<TokenManagement> tokenManagementProvider) {
        this.module = module;
        this.authRepositoryProvider = authRepositoryProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.tokenManagementProvider = tokenManagementProvider;
    }

    /**
     * Resolves all three providers on every call. The result is whatever the module returns for
     * those instances.
     */
    public OAuthHelper get() {
        return providesVikretaMetricsOAuthHelper(this.module, this.authRepositoryProvider.get(), this.applicationContextProvider.get(), this.tokenManagementProvider.get());
    }

    /**
     * Static equivalent of the constructor. The providers are only stored, and are not resolved
     * until get().
     */
    public static ConfigModule_ProvidesVikretaMetricsOAuthHelperFactory create(final ConfigModule module, final Provider<AuthRepository> authRepositoryProvider, final Provider<Context> applicationContextProvider, final Provider<TokenManagement> tokenManagementProvider) {
        return new ConfigModule_ProvidesVikretaMetricsOAuthHelperFactory(module, authRepositoryProvider, applicationContextProvider, tokenManagementProvider);
    }
    public static OAuthHelper providesVikretaMetricsOAuthHelper(final ConfigModule module, final AuthRepository authRepository, final Context applicationContext, final TokenManagement tokenManagement) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so no null helper is ever handed out from here.
        return Preconditions.checkNotNullFromProvides(module.providesVikretaMetricsOAuthHelper(authRepository, applicationContext, tokenManagement));
    }
}
