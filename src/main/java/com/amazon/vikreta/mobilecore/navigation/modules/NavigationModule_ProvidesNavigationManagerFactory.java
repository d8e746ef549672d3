/*
 * Supplies a NavigationManager by pulling an application Context, a StringTranslator and a
 * SitemapManager from their providers and handing them, with the held NavigationModule, to the
 * module's providesNavigationManager method. create only stores the providers, so none of them is
 * resolved until get runs. The static providesNavigationManager takes already-resolved values for
 * direct calls.
 */
package com.amazon.vikreta.mobilecore.navigation.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvidesNavigationManagerFactory implements Factory<NavigationManager> {
  private final NavigationModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  public NavigationModule_ProvidesNavigationManagerFactory(NavigationModule module,
      Provider<Context> applicationContextProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<SitemapManager> sitemapManagerProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
  }

  @Override
  public NavigationManager get() {
    // Java evaluates the arguments left to right, so the Context, translator and sitemap manager
    // providers are asked in that order, and a provider that throws stops the call before the
    // module method runs.
    return providesNavigationManager(module, applicationContextProvider.get(), stringTranslatorProvider.get(), sitemapManagerProvider.get());
  }

  public static NavigationModule_ProvidesNavigationManagerFactory create(NavigationModule module,
      Provider<Context> applicationContextProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<SitemapManager> sitemapManagerProvider) {
    return new NavigationModule_ProvidesNavigationManagerFactory(module, applicationContextProvider, stringTranslatorProvider, sitemapManagerProvider);
  }

  public static NavigationManager providesNavigationManager(NavigationModule instance,
      Context applicationContext, StringTranslator stringTranslator,
      SitemapManager sitemapManager) {
    // A null from the module method becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesNavigationManager(applicationContext, stringTranslator, sitemapManager));
  }
}
