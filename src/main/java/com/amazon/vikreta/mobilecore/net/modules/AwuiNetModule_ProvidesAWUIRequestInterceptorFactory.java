/*
 * Supplies an AwuiRequestInterceptor by resolving a CookieProvider, a user-agent String and a
 * UserSettingsStorage and passing them, with the held AwuiNetModule, to
 * providesAWUIRequestInterceptor. Its output type is the first interceptor input taken by
 * AwuiNetModule_ProvidesAwuiNetworkInterceptorsFactory. Each get call resolves all three providers
 * afresh and reruns the module method.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.amazon.vikreta.mobilecore.login.CookieProvider;
import com.amazon.vikreta.mobilecore.net.interceptors.AwuiRequestInterceptor;
import com.amazon.vikreta.mobilecore.storage.UserSettingsStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwuiNetModule_ProvidesAWUIRequestInterceptorFactory implements Factory<AwuiRequestInterceptor> {
  private final AwuiNetModule module;

  private final Provider<CookieProvider> cookieProvider;

  /**
   * This is a bare String provider, so the String it yields is settled by whoever calls create,
   * and the provider passed there must yield the user-agent text.
   */
  private final Provider<String> userAgentStringProvider;

  private final Provider<UserSettingsStorage> userSettingsStorageProvider;

  public AwuiNetModule_ProvidesAWUIRequestInterceptorFactory(AwuiNetModule module,
      Provider<CookieProvider> cookieProvider, Provider<String> userAgentStringProvider,
      Provider<UserSettingsStorage> userSettingsStorageProvider) {
    this.module = module;
    this.cookieProvider = cookieProvider;
    this.userAgentStringProvider = userAgentStringProvider;
    this.userSettingsStorageProvider = userSettingsStorageProvider;
  }

  @Override
  public AwuiRequestInterceptor get() {
    return providesAWUIRequestInterceptor(module, cookieProvider.get(), userAgentStringProvider.get(), userSettingsStorageProvider.get());
  }

  public static AwuiNetModule_ProvidesAWUIRequestInterceptorFactory create(AwuiNetModule module,
      Provider<CookieProvider> cookieProvider, Provider<String> userAgentStringProvider,
      Provider<UserSettingsStorage> userSettingsStorageProvider) {
    return new AwuiNetModule_ProvidesAWUIRequestInterceptorFactory(module, cookieProvider, userAgentStringProvider, userSettingsStorageProvider);
  }

  public static AwuiRequestInterceptor providesAWUIRequestInterceptor(AwuiNetModule instance,
      CookieProvider cookieProvider, String userAgentString,
      UserSettingsStorage userSettingsStorage) {
    // A null interceptor from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAWUIRequestInterceptor(cookieProvider, userAgentString, userSettingsStorage));
  }
}
