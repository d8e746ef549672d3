/*
 * Adapts VikretaDevicesModule.context to Dagger's Factory interface so the component can obtain
 * the Context through a Provider.
 */
package com.amazon.vikreta.devices;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VikretaDevicesModule_ContextFactory implements Factory<Context> {
  private final VikretaDevicesModule module;

  public VikretaDevicesModule_ContextFactory(VikretaDevicesModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static VikretaDevicesModule_ContextFactory create(VikretaDevicesModule module) {
    return new VikretaDevicesModule_ContextFactory(module);
  }

  public static Context context(VikretaDevicesModule instance) {
    // A null from the module's context method throws a NullPointerException with this message
    // instead of entering the graph.
    return Preconditions.checkNotNull(instance.context(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
