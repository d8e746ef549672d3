/*
 * Supplies a RequestInterceptor by passing a CookieProvider and a user agent String to
 * CommonNetModule, each taken from its own Provider. The String comes from whichever String
 * binding feeds userAgentStringProvider, so that binding alone decides the agent text this
 * interceptor gets.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.amazon.vikreta.mobilecore.login.CookieProvider;
import com.amazon.vikreta.mobilecore.net.interceptors.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonNetModule_ProvidesRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final CommonNetModule module;

  private final Provider<CookieProvider> cookieProvider;

  private final Provider<String> userAgentStringProvider;

  public CommonNetModule_ProvidesRequestInterceptorFactory(CommonNetModule module,
      Provider<CookieProvider> cookieProvider, Provider<String> userAgentStringProvider) {
    this.module = module;
    this.cookieProvider = cookieProvider;
    this.userAgentStringProvider = userAgentStringProvider;
  }

  @Override
  public RequestInterceptor get() {
    // Both providers are queried on each get(), so a new interceptor always reflects the current
    // cookie provider and agent string rather than ones captured at construction.
    return providesRequestInterceptor(module, cookieProvider.get(), userAgentStringProvider.get());
  }

  public static CommonNetModule_ProvidesRequestInterceptorFactory create(CommonNetModule module,
      Provider<CookieProvider> cookieProvider, Provider<String> userAgentStringProvider) {
    return new CommonNetModule_ProvidesRequestInterceptorFactory(module, cookieProvider, userAgentStringProvider);
  }

  public static RequestInterceptor providesRequestInterceptor(CommonNetModule instance,
      CookieProvider cookieProvider, String userAgentString) {
    // A null result from the module fails fast with a NullPointerException instead of reaching the
    // HTTP stack.
    return Preconditions.checkNotNullFromProvides(instance.providesRequestInterceptor(cookieProvider, userAgentString));
  }
}
