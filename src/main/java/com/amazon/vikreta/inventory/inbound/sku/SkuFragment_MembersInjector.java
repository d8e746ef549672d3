/*
 * Fills SkuFragment's injectable fields from ten providers. injectMembers sets the Android
 * injector first through DaggerFragment_MembersInjector, then the base fragment's fields through
 * BaseFragment_MembersInjector, and last the fields declared on SkuFragment through this class's
 * static helpers. Each helper is a single direct field assignment, so those fields must be visible
 * from this package. Other code can also use a helper to set one field without building the whole
 * injector.
 */
package com.amazon.vikreta.inventory.inbound.sku;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileDisplayableExceptionTranslator;
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.dimension.DimensionDetailsLayout;
import com.amazon.vikreta.widgets.productdetails.MultiESkuLayout;
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SkuFragment_MembersInjector implements MembersInjector<SkuFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that injectMembers writes first, ahead of every other
   * field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<VikretaMobileDisplayableExceptionTranslator> vikretaMobileDisplayableExceptionTranslatorProvider;

  private final Provider<TextEditorExecutor> textEditorExecutorProvider;

  private final Provider<DimensionDetailsLayout> dimensionDetailsLayoutProvider;

  private final Provider<MultiESkuLayout> multiESkuLayoutProvider;

  private final Provider<SkuDetailsLayout> skuDetailsLayoutProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs, so building this injector
   * resolves nothing from the graph.
   */
  public SkuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<VikretaMobileDisplayableExceptionTranslator> vikretaMobileDisplayableExceptionTranslatorProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider,
      Provider<DimensionDetailsLayout> dimensionDetailsLayoutProvider,
      Provider<MultiESkuLayout> multiESkuLayoutProvider,
      Provider<SkuDetailsLayout> skuDetailsLayoutProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
    this.vikretaMobileDisplayableExceptionTranslatorProvider = vikretaMobileDisplayableExceptionTranslatorProvider;
    this.textEditorExecutorProvider = textEditorExecutorProvider;
    this.dimensionDetailsLayoutProvider = dimensionDetailsLayoutProvider;
    this.multiESkuLayoutProvider = multiESkuLayoutProvider;
    this.skuDetailsLayoutProvider = skuDetailsLayoutProvider;
  }

  /**
   * Returns the injector as MembersInjector<SkuFragment>. Every provider has a different type, so
   * getting the argument order wrong is caught at compile time.
   */
  public static MembersInjector<SkuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<VikretaMobileDisplayableExceptionTranslator> vikretaMobileDisplayableExceptionTranslatorProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider,
      Provider<DimensionDetailsLayout> dimensionDetailsLayoutProvider,
      Provider<MultiESkuLayout> multiESkuLayoutProvider,
      Provider<SkuDetailsLayout> skuDetailsLayoutProvider) {
    return new SkuFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, vikretaMobileDisplayableExceptionTranslatorProvider, textEditorExecutorProvider, dimensionDetailsLayoutProvider, multiESkuLayoutProvider, skuDetailsLayoutProvider);
  }

  @Override
  public void injectMembers(SkuFragment instance) {
    // Fields are filled from the topmost class down: the dagger.android base first, then
    // BaseFragment, then SkuFragment. Each provider is asked exactly once per injected instance.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // From here on the fields belong to SkuFragment itself and are set by the static helpers
    // below.
    injectVikretaMobileDisplayableExceptionTranslator(instance, vikretaMobileDisplayableExceptionTranslatorProvider.get());
    injectTextEditorExecutor(instance, textEditorExecutorProvider.get());
    // The three layout objects come from providers, so whether two fragments share a layout
    // depends on the providers' scoping, not on this injector.
    injectDimensionDetailsLayout(instance, dimensionDetailsLayoutProvider.get());
    injectMultiESkuLayout(instance, multiESkuLayoutProvider.get());
    injectSkuDetailsLayout(instance, skuDetailsLayoutProvider.get());
  }

  /**
   * Like the other static helpers below, this is a plain field write with no null check, so a null
   * from a provider is stored as is.
   */
  public static void injectVikretaMobileDisplayableExceptionTranslator(SkuFragment instance,
      VikretaMobileDisplayableExceptionTranslator vikretaMobileDisplayableExceptionTranslator) {
    instance.vikretaMobileDisplayableExceptionTranslator = vikretaMobileDisplayableExceptionTranslator;
  }

  public static void injectTextEditorExecutor(SkuFragment instance,
      TextEditorExecutor textEditorExecutor) {
    instance.textEditorExecutor = textEditorExecutor;
  }

  public static void injectDimensionDetailsLayout(SkuFragment instance,
      DimensionDetailsLayout dimensionDetailsLayout) {
    instance.dimensionDetailsLayout = dimensionDetailsLayout;
  }

  public static void injectMultiESkuLayout(SkuFragment instance, MultiESkuLayout multiESkuLayout) {
    instance.multiESkuLayout = multiESkuLayout;
  }

  public static void injectSkuDetailsLayout(SkuFragment instance,
      SkuDetailsLayout skuDetailsLayout) {
    instance.skuDetailsLayout = skuDetailsLayout;
  }
}
