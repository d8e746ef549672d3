/*
 * Builds a SitemapManager by handing SitemapModule a SitemapData taken from its provider. Data
 * flows provider to module to manager, so the sitemap data must be resolvable before a manager can
 * be created.
 */
package com.amazon.vikreta.mobilecore.sitemap.modules;

import com.amazon.vikreta.mobilecore.sitemap.SitemapData;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SitemapModule_ProvidesSitemapManagerFactory implements Factory<SitemapManager> {
  private final SitemapModule module;

  private final Provider<SitemapData> sitemapDataProvider;

  public SitemapModule_ProvidesSitemapManagerFactory(SitemapModule module,
      Provider<SitemapData> sitemapDataProvider) {
    this.module = module;
    this.sitemapDataProvider = sitemapDataProvider;
  }

  @Override
  public SitemapManager get() {
    // The data provider is read on each get(), so every new manager is built from whatever
    // SitemapData the provider returns at that moment.
    return providesSitemapManager(module, sitemapDataProvider.get());
  }

  public static SitemapModule_ProvidesSitemapManagerFactory create(SitemapModule module,
      Provider<SitemapData> sitemapDataProvider) {
    return new SitemapModule_ProvidesSitemapManagerFactory(module, sitemapDataProvider);
  }

  public static SitemapManager providesSitemapManager(SitemapModule instance,
      SitemapData sitemapData) {
    // A null manager from the module raises a NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesSitemapManager(sitemapData));
  }
}
