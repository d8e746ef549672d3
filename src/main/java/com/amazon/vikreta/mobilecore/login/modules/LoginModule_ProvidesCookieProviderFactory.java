/*
 * Dagger factory that assembles a CookieProvider from a TokenManagement, a UserDataRepo and an
 * AuthManager, each held as a provider and passed to LoginModule's providesCookieProvider. The
 * constructor and create only store the providers, and nothing is resolved until get().
 */
package com.amazon.vikreta.mobilecore.login.modules;

import com.amazon.identity.auth.device.api.TokenManagement;
import com.amazon.vikreta.mobilecore.login.AuthManager;
import com.amazon.vikreta.mobilecore.login.CookieProvider;
import com.amazon.vikreta.mobilecore.storage.UserDataRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvidesCookieProviderFactory implements Factory<CookieProvider> {
  private final LoginModule module;

  private final Provider<TokenManagement> tokenManagementProvider;

  private final Provider<UserDataRepo> userDataRepoProvider;

  private final Provider<AuthManager> authManagerProvider;

  public LoginModule_ProvidesCookieProviderFactory(LoginModule module,
      Provider<TokenManagement> tokenManagementProvider,
      Provider<UserDataRepo> userDataRepoProvider, Provider<AuthManager> authManagerProvider) {
    this.module = module;
    this.tokenManagementProvider = tokenManagementProvider;
    this.userDataRepoProvider = userDataRepoProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public CookieProvider get() {
    // The three providers are called in argument order on every get(); whether they hand back
    // shared or fresh objects depends on how those bindings are scoped.
    return providesCookieProvider(module, tokenManagementProvider.get(), userDataRepoProvider.get(), authManagerProvider.get());
  }

  public static LoginModule_ProvidesCookieProviderFactory create(LoginModule module,
      Provider<TokenManagement> tokenManagementProvider,
      Provider<UserDataRepo> userDataRepoProvider, Provider<AuthManager> authManagerProvider) {
    return new LoginModule_ProvidesCookieProviderFactory(module, tokenManagementProvider, userDataRepoProvider, authManagerProvider);
  }

  public static CookieProvider providesCookieProvider(LoginModule instance,
      TokenManagement tokenManagement, UserDataRepo userDataRepo, AuthManager authManager) {
    // A null CookieProvider from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesCookieProvider(tokenManagement, userDataRepo, authManager));
  }
}
