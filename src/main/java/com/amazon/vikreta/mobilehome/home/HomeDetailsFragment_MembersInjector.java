/*
 * Fills the injectable fields of a HomeDetailsFragment from six providers captured at
 * construction. injectMembers pulls one value from each provider per call, in a fixed order: first
 * the DaggerFragment android injector, then the four fields set through BaseFragment's injector
 * (ViewModel factory, string translator, navigation manager, sitemap manager), and last the
 * fragment's own inAppUpdate field. Providers are invoked during injection, not when this injector
 * is built, so whether a dependency is shared or fresh is decided by the provider passed in.
 */
package com.amazon.vikreta.mobilehome.home;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.commons.appupdate.InAppUpdate;
import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeDetailsFragment_MembersInjector implements MembersInjector<HomeDetailsFragment> {
  /**
   * Each provider field is final and set once in the constructor; get is called on it only inside
   * injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<InAppUpdate> inAppUpdateProvider;

  public HomeDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<InAppUpdate> inAppUpdateProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
    this.inAppUpdateProvider = inAppUpdateProvider;
  }

  public static MembersInjector<HomeDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<InAppUpdate> inAppUpdateProvider) {
    return new HomeDetailsFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, inAppUpdateProvider);
  }

  @Override
  public void injectMembers(HomeDetailsFragment instance) {
    // Superclass members are injected first, so base fields are set before the subclass's own
    // field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // inAppUpdate is assigned directly, so the field must be non-private and visible within this
    // package.
    injectInAppUpdate(instance, inAppUpdateProvider.get());
  }

  /**
   * Static, so this one field can be set without building the whole injector or its providers.
   */
  public static void injectInAppUpdate(HomeDetailsFragment instance, InAppUpdate inAppUpdate) {
    instance.inAppUpdate = inAppUpdate;
  }
}
