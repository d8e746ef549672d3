/*
 * Supplies a ScandItTransformer from ScandItModule.scandItTransformer, which takes no
 * dependencies. The module is called afresh on every get(), and a null result raises
 * NullPointerException. The transformer is one of the three inputs to the ScandItDataSourceBuilder
 * factory.
 */
package com.amazon.vikreta.devices.scanner.camera.scandit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScandItModule_ScandItTransformerFactory implements Factory<ScandItTransformer> {
  private final ScandItModule module;

  public ScandItModule_ScandItTransformerFactory(ScandItModule module) {
    this.module = module;
  }

  @Override
  public ScandItTransformer get() {
    return scandItTransformer(module);
  }

  public static ScandItModule_ScandItTransformerFactory create(ScandItModule module) {
    return new ScandItModule_ScandItTransformerFactory(module);
  }

  public static ScandItTransformer scandItTransformer(ScandItModule module) {
    return Preconditions.checkNotNull(module.scandItTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
