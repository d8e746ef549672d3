/*
 * Fills the injected fields of an ExpiryFragment from seven stored providers. The constructor and
 * create() only keep the providers, so no dependency is resolved until injectMembers runs. Each
 * injectMembers call asks every provider for a value once. The fragment-base and base-fragment
 * fields are set through their own injectors before the two fields that ExpiryFragment declares
 * itself.
 */
package com.amazon.vikreta.widgets.expiry;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ExpiryFragment_MembersInjector implements MembersInjector<ExpiryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<TextEditorExecutor> textEditorExecutorProvider;

  private final Provider<SkuDetailsLayout> skuDetailsLayoutProvider;

  /**
   * Only stores references; no provider's get() is called here, so building the injector creates
   * no dependencies.
   */
  public ExpiryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider,
      Provider<SkuDetailsLayout> skuDetailsLayoutProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
    this.textEditorExecutorProvider = textEditorExecutorProvider;
    this.skuDetailsLayoutProvider = skuDetailsLayoutProvider;
  }

  /**
   * Static entry point with the same argument order as the constructor; swapping two providers of
   * the same type would compile but inject the wrong values.
   */
  public static MembersInjector<ExpiryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider,
      Provider<SkuDetailsLayout> skuDetailsLayoutProvider) {
    return new ExpiryFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, textEditorExecutorProvider, skuDetailsLayoutProvider);
  }

  /**
   * Each get() happens at injection time, so whether the fragment receives a shared or a fresh
   * object depends on how that provider is bound, not on this class.
   */
  @Override
  public void injectMembers(ExpiryFragment instance) {
    // Superclass fields come first, so by the time ExpiryFragment's own fields are set, its
    // inherited members are already filled in.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The ViewModelProvider.Factory, translator, navigation and sitemap managers belong to the
    // base fragment and are assigned through its injector's static helpers.
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // These two fields are declared on ExpiryFragment and are written directly by the helpers
    // below, so they must stay non-private for this package to reach them.
    injectTextEditorExecutor(instance, textEditorExecutorProvider.get());
    injectSkuDetailsLayout(instance, skuDetailsLayoutProvider.get());
  }

  /**
   * Static so other code can set this single field without building a full injector; the value is
   * assigned as given, with no null check.
   */
  public static void injectTextEditorExecutor(ExpiryFragment instance,
      TextEditorExecutor textEditorExecutor) {
    instance.textEditorExecutor = textEditorExecutor;
  }

  /**
   * Same direct assignment as above; a null SkuDetailsLayout passed here is stored unchanged.
   */
  public static void injectSkuDetailsLayout(ExpiryFragment instance,
      SkuDetailsLayout skuDetailsLayout) {
    instance.skuDetailsLayout = skuDetailsLayout;
  }
}
