/*
 * Hands out the DimensionUnitConverter made by the module's no-argument provider method. get
 * delegates to the static helper, which throws if the module returns null. Because it needs no
 * other dependency, it only requires a module instance.
 */
package com.amazon.vikreta.widgets.dimension.modules;

import com.amazon.vikreta.widgets.dimension.DimensionUnitConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DimensionModule_ProvidesDimensionUnitConverterFactory implements Factory<DimensionUnitConverter> {
  private final DimensionModule module;

  public DimensionModule_ProvidesDimensionUnitConverterFactory(DimensionModule module) {
    this.module = module;
  }

  @Override
  public DimensionUnitConverter get() {
    return providesDimensionUnitConverter(module);
  }

  public static DimensionModule_ProvidesDimensionUnitConverterFactory create(DimensionModule module) {
    return new DimensionModule_ProvidesDimensionUnitConverterFactory(module);
  }

  /**
   * Calls the module method directly and rejects a null result with NullPointerException.
   */
  public static DimensionUnitConverter providesDimensionUnitConverter(DimensionModule instance) {
    return Preconditions.checkNotNull(instance.providesDimensionUnitConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
