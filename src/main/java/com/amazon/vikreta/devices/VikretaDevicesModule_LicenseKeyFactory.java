/*
 * Adapts VikretaDevicesModule.licenseKey to Dagger's Factory interface and resolves its Context
 * dependency from a Provider.
 */
package com.amazon.vikreta.devices;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VikretaDevicesModule_LicenseKeyFactory implements Factory<String> {
  private final VikretaDevicesModule module;

  private final Provider<Context> contextProvider;

  public VikretaDevicesModule_LicenseKeyFactory(VikretaDevicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched only when get is called. The component passes its cached context
    // provider, so repeated calls reuse one Context.
    return licenseKey(module, contextProvider.get());
  }

  public static VikretaDevicesModule_LicenseKeyFactory create(VikretaDevicesModule module,
      Provider<Context> contextProvider) {
    return new VikretaDevicesModule_LicenseKeyFactory(module, contextProvider);
  }

  public static String licenseKey(VikretaDevicesModule instance, Context context) {
    // A null license key throws a NullPointerException here rather than being passed on to the
    // DataCaptureContext factory.
    return Preconditions.checkNotNull(instance.licenseKey(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
