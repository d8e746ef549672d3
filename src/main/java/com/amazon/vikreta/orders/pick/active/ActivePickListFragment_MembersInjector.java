/*
 * Fills the injected fields of an ActivePickListFragment from seven Providers held since
 * construction. injectMembers first passes values to the base-class injectors for DaggerFragment
 * and BaseFragment, then assigns the two fields the fragment declares itself,
 * orderAttributesHelper and textEditorExecutor. Each Provider is read once per injectMembers call,
 * so injecting the same fragment again fetches and assigns every value anew. The static inject
 * methods each write one field and can be used on their own.
 */
package com.amazon.vikreta.orders.pick.active;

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

public final class ActivePickListFragment_MembersInjector implements MembersInjector<ActivePickListFragment> {
  /**
   * This and the next four Providers feed the base-class injectors; only the last two feed fields
   * declared by the fragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<OrderAttributesHelper> orderAttributesHelperProvider;

  private final Provider<TextEditorExecutor> textEditorExecutorProvider;

  public ActivePickListFragment_MembersInjector(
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
   * Returns the MembersInjector interface; like the constructor, it calls no Provider.
   */
  public static MembersInjector<ActivePickListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<OrderAttributesHelper> orderAttributesHelperProvider,
      Provider<TextEditorExecutor> textEditorExecutorProvider) {
    return new ActivePickListFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, orderAttributesHelperProvider, textEditorExecutorProvider);
  }

  @Override
  public void injectMembers(ActivePickListFragment instance) {
    // Base-class members are set before the fragment's own fields; each Provider's get is called
    // exactly once here, so a call that fails partway leaves the earlier fields already assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    injectOrderAttributesHelper(instance, orderAttributesHelperProvider.get());
    injectTextEditorExecutor(instance, textEditorExecutorProvider.get());
  }

  public static void injectOrderAttributesHelper(ActivePickListFragment instance,
      OrderAttributesHelper orderAttributesHelper) {
    // Direct field write: the field must stay visible to this package, and whatever the Provider
    // gave, null included, is stored unchanged.
    instance.orderAttributesHelper = orderAttributesHelper;
  }

  public static void injectTextEditorExecutor(ActivePickListFragment instance,
      TextEditorExecutor textEditorExecutor) {
    // Same as above for the text editor executor; can be called alone to set just this field.
    instance.textEditorExecutor = textEditorExecutor;
  }
}
