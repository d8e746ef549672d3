/*
 * Supplies an SSLSocketFactory by calling provideInsecureSSLSocketFactory on the held
 * CommonNetModule, taking no other inputs, and its output type matches the socket factory input of
 * the OkHttpClient factory.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.SSLSocketFactory;

public final class CommonNetModule_ProvideInsecureSSLSocketFactoryFactory implements Factory<SSLSocketFactory> {
  private final CommonNetModule module;

  public CommonNetModule_ProvideInsecureSSLSocketFactoryFactory(CommonNetModule module) {
    this.module = module;
  }

  @Override
  public SSLSocketFactory get() {
    return provideInsecureSSLSocketFactory(module);
  }

  public static CommonNetModule_ProvideInsecureSSLSocketFactoryFactory create(
      CommonNetModule module) {
    return new CommonNetModule_ProvideInsecureSSLSocketFactoryFactory(module);
  }

  public static SSLSocketFactory provideInsecureSSLSocketFactory(CommonNetModule instance) {
    // Each call reruns the module method, and a null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInsecureSSLSocketFactory());
  }
}
