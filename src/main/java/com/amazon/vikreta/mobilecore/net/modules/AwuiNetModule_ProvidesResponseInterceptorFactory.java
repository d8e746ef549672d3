/*
 * Supplies an AwuiRedirectionInterceptor straight from the held AwuiNetModule's
 * providesResponseInterceptor method, with no other inputs, so get depends only on the module
 * instance given to create.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import com.amazon.vikreta.mobilecore.net.interceptors.AwuiRedirectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwuiNetModule_ProvidesResponseInterceptorFactory implements Factory<AwuiRedirectionInterceptor> {
  private final AwuiNetModule module;

  public AwuiNetModule_ProvidesResponseInterceptorFactory(AwuiNetModule module) {
    this.module = module;
  }

  @Override
  public AwuiRedirectionInterceptor get() {
    return providesResponseInterceptor(module);
  }

  public static AwuiNetModule_ProvidesResponseInterceptorFactory create(AwuiNetModule module) {
    return new AwuiNetModule_ProvidesResponseInterceptorFactory(module);
  }

  public static AwuiRedirectionInterceptor providesResponseInterceptor(AwuiNetModule instance) {
    // A null return from providesResponseInterceptor throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesResponseInterceptor());
  }
}
