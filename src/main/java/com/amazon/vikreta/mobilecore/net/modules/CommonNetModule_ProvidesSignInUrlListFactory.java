/*
 * Exposes CommonNetModule's list of sign-in URL strings as an injectable List<String>; the module
 * is its only input.
 */
package com.amazon.vikreta.mobilecore.net.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CommonNetModule_ProvidesSignInUrlListFactory implements Factory<List<String>> {
  private final CommonNetModule module;

  public CommonNetModule_ProvidesSignInUrlListFactory(CommonNetModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return providesSignInUrlList(module);
  }

  public static CommonNetModule_ProvidesSignInUrlListFactory create(CommonNetModule module) {
    return new CommonNetModule_ProvidesSignInUrlListFactory(module);
  }

  public static List<String> providesSignInUrlList(CommonNetModule instance) {
    // The module method runs on every call, and a null list is rejected with a
    // NullPointerException; an empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesSignInUrlList());
  }
}
