/*
 * Fills a RemoveFragment's injected fields from eight providers. injectMembers reads each provider
 * once per call and assigns the results in a fixed order. The Android injector goes in first
 * through DaggerFragment's injector, then the four values handed to BaseFragment_MembersInjector
 * (ViewModel factory, translator, navigation and sitemap managers), and last the three fields of
 * RemoveFragment itself. The static helpers write those three fields directly, so RemoveFragment
 * must keep them non-private and visible to this package.
 */
package com.amazon.vikreta.inventory.adjustment.remove;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.productdetails.MultiESkuLayout;
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RemoveFragment_MembersInjector implements MembersInjector<RemoveFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<TextEditorExecutor> textEditorExecutorProvider;

  private final Provider<MultiESkuLayout> multiESkuLayoutProvider;

  private final Provider<SkuDetailsLayout> skuDetailsLayoutProvider;

  /**
   * Stores the providers only, and nothing is resolved until injectMembers runs.
   */
  public RemoveFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider,
      Provider<MultiESkuLayout> multiESkuLayoutProvider,
      Provider<SkuDetailsLayout> skuDetailsLayoutProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
    this.textEditorExecutorProvider = textEditorExecutorProvider;
    this.multiESkuLayoutProvider = multiESkuLayoutProvider;
    this.skuDetailsLayoutProvider = skuDetailsLayoutProvider;
  }

  /**
   * Static alias for the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<RemoveFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider,
      Provider<MultiESkuLayout> multiESkuLayoutProvider,
      Provider<SkuDetailsLayout> skuDetailsLayoutProvider) {
    return new RemoveFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, textEditorExecutorProvider, multiESkuLayoutProvider, skuDetailsLayoutProvider);
  }

  /**
   * Values come from the providers at the moment of injection, so a fragment injected twice
   * receives whatever the providers return each time, and earlier values are overwritten.
   */
  @Override
  public void injectMembers(RemoveFragment instance) {
    // Superclass-level fields are set before RemoveFragment's own, starting with the injector
    // DaggerFragment holds.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // These three are RemoveFragment's own fields, written by the static helpers below.
    injectTextEditorExecutor(instance, textEditorExecutorProvider.get());
    injectMultiESkuLayout(instance, multiESkuLayoutProvider.get());
    injectSkuDetailsLayout(instance, skuDetailsLayoutProvider.get());
  }

  /**
   * Plain field assignment with no null check, so the argument is stored as given.
   */
  public static void injectTextEditorExecutor(RemoveFragment instance,
      TextEditorExecutor textEditorExecutor) {
    instance.textEditorExecutor = textEditorExecutor;
  }

  /**
   * Replaces any MultiESkuLayout the fragment already holds.
   */
  public static void injectMultiESkuLayout(RemoveFragment instance,
      MultiESkuLayout multiESkuLayout) {
    instance.multiESkuLayout = multiESkuLayout;
  }

  /**
   * Replaces any SkuDetailsLayout already held, and like the other helpers it can be called on its
   * own without building the full injector.
   */
  public static void injectSkuDetailsLayout(RemoveFragment instance,
      SkuDetailsLayout skuDetailsLayout) {
    instance.skuDetailsLayout = skuDetailsLayout;
  }
}
