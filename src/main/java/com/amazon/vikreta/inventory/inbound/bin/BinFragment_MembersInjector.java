/*
 * Fills BinFragment's injectable fields from eight providers. injectMembers first sets the
 * DaggerFragment Android injector. It then sets four BaseFragment fields (ViewModel factory,
 * string translator, navigation manager, sitemap manager) through BaseFragment_MembersInjector.
 * Last come BinFragment's own three fields, set through the static methods here. Each provider is
 * resolved once per injectMembers call, and running injection again overwrites every field.
 */
package com.amazon.vikreta.inventory.inbound.bin;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileDisplayableExceptionTranslator;
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BinFragment_MembersInjector implements MembersInjector<BinFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<TextEditorExecutor> textEditorExecutorProvider;

  private final Provider<VikretaMobileDisplayableExceptionTranslator> vikretaMobileDisplayableExceptionTranslatorProvider;

  private final Provider<SkuDetailsLayout> skuDetailsLayoutProvider;

  /**
   * The providers are stored, not resolved, so building this injector creates no dependencies;
   * they are obtained only when injectMembers runs.
   */
  public BinFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider,
      Provider<VikretaMobileDisplayableExceptionTranslator> vikretaMobileDisplayableExceptionTranslatorProvider,
      Provider<SkuDetailsLayout> skuDetailsLayoutProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
    this.textEditorExecutorProvider = textEditorExecutorProvider;
    this.vikretaMobileDisplayableExceptionTranslatorProvider = vikretaMobileDisplayableExceptionTranslatorProvider;
    this.skuDetailsLayoutProvider = skuDetailsLayoutProvider;
  }

  /**
   * create takes the same parameters in the same order as the constructor. All eight provider
   * types differ, so passing arguments in the wrong order fails to compile instead of wiring a
   * field wrongly.
   */
  public static MembersInjector<BinFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider,
      Provider<VikretaMobileDisplayableExceptionTranslator> vikretaMobileDisplayableExceptionTranslatorProvider,
      Provider<SkuDetailsLayout> skuDetailsLayoutProvider) {
    return new BinFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, textEditorExecutorProvider, vikretaMobileDisplayableExceptionTranslatorProvider, skuDetailsLayoutProvider);
  }

  @Override
  public void injectMembers(BinFragment instance) {
    // Fields are set from the top of the class hierarchy down: the DaggerFragment injector, then
    // the BaseFragment fields, then BinFragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // Each of BinFragment's own fields is set through a public static method of this class, so one
    // field can be assigned without building the full injector.
    injectTextEditorExecutor(instance, textEditorExecutorProvider.get());
    injectVikretaMobileDisplayableExceptionTranslator(instance, vikretaMobileDisplayableExceptionTranslatorProvider.get());
    injectSkuDetailsLayout(instance, skuDetailsLayoutProvider.get());
  }

  /**
   * This is a plain field assignment with no null check, so a null value is stored as it is.
   */
  public static void injectTextEditorExecutor(BinFragment instance,
      TextEditorExecutor textEditorExecutor) {
    instance.textEditorExecutor = textEditorExecutor;
  }

  public static void injectVikretaMobileDisplayableExceptionTranslator(BinFragment instance,
      VikretaMobileDisplayableExceptionTranslator vikretaMobileDisplayableExceptionTranslator) {
    instance.vikretaMobileDisplayableExceptionTranslator = vikretaMobileDisplayableExceptionTranslator;
  }

  public static void injectSkuDetailsLayout(BinFragment instance,
      SkuDetailsLayout skuDetailsLayout) {
    instance.skuDetailsLayout = skuDetailsLayout;
  }
}
