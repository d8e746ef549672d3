/*
 * Injects a CompletedPickListFragment with the same seven kinds of dependency as the active-list
 * injector, OrderAttributesHelper included, even though the completed-list ViewModel factory does
 * not take one. The constructor and create only store Providers. injectMembers reads each Provider
 * once and hands the values first to the DaggerFragment and BaseFragment injectors, then writes
 * the fragment's own orderAttributesHelper and textEditorExecutor fields. Repeating injectMembers
 * on one fragment reassigns every field with freshly fetched values.
 */
package com.amazon.vikreta.orders.pick.completed;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.executors.TextEditorExecutor;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CompletedPickListFragment_MembersInjector implements MembersInjector<CompletedPickListFragment> {
  /**
   * Together with the next four, these five Providers supply base-class members; the remaining two
   * supply the fragment's own fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<OrderAttributesHelper> orderAttributesHelperProvider;

  private final Provider<TextEditorExecutor> textEditorExecutorProvider;

  public CompletedPickListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<OrderAttributesHelper> orderAttributesHelperProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
    this.orderAttributesHelperProvider = orderAttributesHelperProvider;
    this.textEditorExecutorProvider = textEditorExecutorProvider;
  }

  /**
   * Builds the injector without touching any Provider; values are fetched only in injectMembers.
   */
  public static MembersInjector<CompletedPickListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<OrderAttributesHelper> orderAttributesHelperProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider) {
    return new CompletedPickListFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, orderAttributesHelperProvider, textEditorExecutorProvider);
  }

  @Override
  public void injectMembers(CompletedPickListFragment instance) {
    // Order runs from base-class members to the fragment's own fields; if a Provider throws,
    // fields assigned before it keep their new values and later ones are left untouched.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    injectOrderAttributesHelper(instance, orderAttributesHelperProvider.get());
    injectTextEditorExecutor(instance, textEditorExecutorProvider.get());
  }

  public static void injectOrderAttributesHelper(CompletedPickListFragment instance,
      OrderAttributesHelper orderAttributesHelper) {
    // Assigned straight to the field, which therefore cannot be private; a null from the Provider
    // is written as is.
    instance.orderAttributesHelper = orderAttributesHelper;
  }

  public static void injectTextEditorExecutor(CompletedPickListFragment instance,
      TextEditorExecutor textEditorExecutor) {
    // Sets only the text editor executor, with the same direct-write rule as the method above.
    instance.textEditorExecutor = textEditorExecutor;
  }
}
