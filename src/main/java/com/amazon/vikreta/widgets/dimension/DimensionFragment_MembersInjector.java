/*
 * Fills the injectable fields of a DimensionFragment from seven providers that it holds from
 * construction. injectMembers reads each provider once per call and passes the values to the
 * superclass injectors first: the Android injector for the Dagger fragment base, then the four
 * shared BaseFragment fields. Only after those does it set the two fields declared on
 * DimensionFragment itself. The two static setters write those fields directly, so other code can
 * set one field without building a full injector.
 */
package com.amazon.vikreta.widgets.dimension;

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

public final class DimensionFragment_MembersInjector implements MembersInjector<DimensionFragment> {
  /**
   * Supplies the dispatching injector for the Dagger fragment base class; injectMembers reads it
   * before any other provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<TextEditorExecutor> textEditorExecutorProvider;

  private final Provider<SkuDetailsLayout> skuDetailsLayoutProvider;

  /**
   * Only stores the providers; none is queried until injectMembers runs, so building this object
   * creates no dependency.
   */
  public DimensionFragment_MembersInjector(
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
   * Takes the providers in the same order as the constructor and returns the injector under the
   * MembersInjector interface.
   */
  public static MembersInjector<DimensionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider,
      Provider<SkuDetailsLayout> skuDetailsLayoutProvider) {
    return new DimensionFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, textEditorExecutorProvider, skuDetailsLayoutProvider);
  }

  /**
   * Injects in class-hierarchy order: the Dagger base field, then the BaseFragment fields, then
   * the DimensionFragment fields. Each get is called once per call, so whether a field receives a
   * shared or a fresh object depends on how that provider is bound.
   */
  @Override
  public void injectMembers(DimensionFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // These two fields belong to DimensionFragment, so they are set last through the static
    // setters below rather than through a base-class injector.
    injectTextEditorExecutor(instance, textEditorExecutorProvider.get());
    injectSkuDetailsLayout(instance, skuDetailsLayoutProvider.get());
  }

  /**
   * Assigns the field with no null check, so whatever the provider returned is stored as is.
   */
  public static void injectTextEditorExecutor(DimensionFragment instance,
      TextEditorExecutor textEditorExecutor) {
    instance.textEditorExecutor = textEditorExecutor;
  }

  /**
   * Like the setter above, this assigns the field directly, so the field must stay visible from
   * this package.
   */
  public static void injectSkuDetailsLayout(DimensionFragment instance,
      SkuDetailsLayout skuDetailsLayout) {
    instance.skuDetailsLayout = skuDetailsLayout;
  }
}
