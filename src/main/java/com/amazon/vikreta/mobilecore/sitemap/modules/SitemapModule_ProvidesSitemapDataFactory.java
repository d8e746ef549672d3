/*
 * Supplies SitemapData from SitemapModule with no other inputs. The manager factory in this
 * package takes a Provider<SitemapData>, which this factory can fill.
 */
package com.amazon.vikreta.mobilecore.sitemap.modules;

import com.amazon.vikreta.mobilecore.sitemap.SitemapData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SitemapModule_ProvidesSitemapDataFactory implements Factory<SitemapData> {
  private final SitemapModule module;

  public SitemapModule_ProvidesSitemapDataFactory(SitemapModule module) {
    this.module = module;
  }

  @Override
  public SitemapData get() {
    return providesSitemapData(module);
  }

  public static SitemapModule_ProvidesSitemapDataFactory create(SitemapModule module) {
    return new SitemapModule_ProvidesSitemapDataFactory(module);
  }

  public static SitemapData providesSitemapData(SitemapModule instance) {
    // The module method runs on every call, and a null SitemapData is rejected with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSitemapData());
  }
}
