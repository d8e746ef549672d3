/*
 * Dagger members injector for BaseFragment that holds one Provider per injected dependency.
 * injectMembers takes a value from each provider and assigns it: first the Android injector
 * through DaggerFragment's own injector, then the ViewModel factory, string translator, navigation
 * manager and sitemap manager. The static inject methods write the fields directly, which works
 * for the package-private factory field because this class shares BaseFragment's package.
 */
package com.amazon.vikreta.mobilecore.base;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector<T extends BaseViewModel> implements MembersInjector<BaseFragment<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
  }

  // Static entry point equivalent to the constructor; T is inferred at the call site.
  public static <T extends BaseViewModel> MembersInjector<BaseFragment<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider, Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider) {
    return new BaseFragment_MembersInjector<T>(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // Superclass members are injected before this class's fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectStringTranslator(instance, stringTranslatorProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectSitemapManager(instance, sitemapManagerProvider.get());
  }

  // Direct field write; relies on package access to the package-private factory field.
  public static <T extends BaseViewModel> void injectFactory(BaseFragment<T> instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static <T extends BaseViewModel> void injectStringTranslator(BaseFragment<T> instance,
      StringTranslator stringTranslator) {
    instance.stringTranslator = stringTranslator;
  }

  public static <T extends BaseViewModel> void injectNavigationManager(BaseFragment<T> instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static <T extends BaseViewModel> void injectSitemapManager(BaseFragment<T> instance,
      SitemapManager sitemapManager) {
    instance.sitemapManager = sitemapManager;
  }
}
