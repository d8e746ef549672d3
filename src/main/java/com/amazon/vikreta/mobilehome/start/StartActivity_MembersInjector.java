/*
 * Fills the injected fields of a StartActivity after the activity object exists. Thirteen
 * providers are captured at construction. injectMembers calls get() on each provider and assigns
 * the results in a fixed order: first the field inherited from DaggerAppCompatActivity, then the
 * nine BaseActivity fields, then StartActivity's own three fields. Each of the three static inject
 * methods assigns one StartActivity field and can be called without an injector instance. Nothing
 * is cached here, so every injectMembers call asks each provider again.
 */
package com.amazon.vikreta.mobilehome.start;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.commons.logging.VikretaAndroidLogManager;
import com.amazon.vikreta.commons.metrics.MetricsInitialiser;
import com.amazon.vikreta.mobilecore.base.ActivityDataStore;
import com.amazon.vikreta.mobilecore.base.BaseActivity_MembersInjector;
import com.amazon.vikreta.mobilecore.config.crashdetection.CrashDetection;
import com.amazon.vikreta.mobilecore.config.marketplace.MarketplaceDataRepository;
import com.amazon.vikreta.mobilecore.loader.VikretaLoader;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.toast.VikretaToast;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.mobilecore.translator.data.StringTranslatorDataRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that the activity hands out to inject objects attached
   * to it, such as its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<VikretaToast> vikretaToastProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<VikretaLoader> vikretaLoaderProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ActivityDataStore> activityDataStoreProvider;

  private final Provider<MetricsInitialiser> metricsInitialiserProvider;

  private final Provider<CrashDetection> crashDetectionProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<VikretaAndroidLogManager> vikretaAndroidLogManagerProvider;

  private final Provider<StringTranslatorDataRepository> stringTranslatorDataRepositoryProvider;

  private final Provider<MarketplaceDataRepository> marketplaceDataRepositoryProvider;

  /**
   * The providers are only stored here, never called. Building the injector therefore creates no
   * dependency; creation waits until injectMembers.
   */
  public StartActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VikretaToast> vikretaToastProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<VikretaLoader> vikretaLoaderProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ActivityDataStore> activityDataStoreProvider,
      Provider<MetricsInitialiser> metricsInitialiserProvider,
      Provider<CrashDetection> crashDetectionProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<VikretaAndroidLogManager> vikretaAndroidLogManagerProvider,
      Provider<StringTranslatorDataRepository> stringTranslatorDataRepositoryProvider,
      Provider<MarketplaceDataRepository> marketplaceDataRepositoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.vikretaToastProvider = vikretaToastProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.vikretaLoaderProvider = vikretaLoaderProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.activityDataStoreProvider = activityDataStoreProvider;
    this.metricsInitialiserProvider = metricsInitialiserProvider;
    this.crashDetectionProvider = crashDetectionProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
    this.vikretaAndroidLogManagerProvider = vikretaAndroidLogManagerProvider;
    this.stringTranslatorDataRepositoryProvider = stringTranslatorDataRepositoryProvider;
    this.marketplaceDataRepositoryProvider = marketplaceDataRepositoryProvider;
  }

  /**
   * The thirteen providers must be passed in the same order as the constructor takes them. Each
   * parameter has a different type argument, so a swapped pair fails to compile rather than
   * injecting the wrong object.
   */
  public static MembersInjector<StartActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VikretaToast> vikretaToastProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<VikretaLoader> vikretaLoaderProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ActivityDataStore> activityDataStoreProvider,
      Provider<MetricsInitialiser> metricsInitialiserProvider,
      Provider<CrashDetection> crashDetectionProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<VikretaAndroidLogManager> vikretaAndroidLogManagerProvider,
      Provider<StringTranslatorDataRepository> stringTranslatorDataRepositoryProvider,
      Provider<MarketplaceDataRepository> marketplaceDataRepositoryProvider) {
    return new StartActivity_MembersInjector(androidInjectorProvider, factoryProvider, vikretaToastProvider, stringTranslatorProvider, vikretaLoaderProvider, navigationManagerProvider, activityDataStoreProvider, metricsInitialiserProvider, crashDetectionProvider, sitemapManagerProvider, vikretaAndroidLogManagerProvider, stringTranslatorDataRepositoryProvider, marketplaceDataRepositoryProvider);
  }

  /**
   * Superclass fields are set before subclass fields. If any provider throws, injection stops
   * partway and every field after it stays unset.
   */
  @Override
  public void injectMembers(StartActivity instance) {
    // This field belongs to the topmost injected superclass, so it is assigned first.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The BaseActivity fields are set through BaseActivity's own injector helpers rather than
    // directly, so their visibility is governed there.
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectVikretaToast(instance, vikretaToastProvider.get());
    BaseActivity_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseActivity_MembersInjector.injectVikretaLoader(instance, vikretaLoaderProvider.get());
    BaseActivity_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseActivity_MembersInjector.injectActivityDataStore(instance, activityDataStoreProvider.get());
    BaseActivity_MembersInjector.injectMetricsInitialiser(instance, metricsInitialiserProvider.get());
    BaseActivity_MembersInjector.injectCrashDetection(instance, crashDetectionProvider.get());
    BaseActivity_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // From here on the fields belong to StartActivity itself. The static helpers below assign them
    // directly, so those fields must stay visible to this package or this class no longer
    // compiles.
    injectVikretaAndroidLogManager(instance, vikretaAndroidLogManagerProvider.get());
    injectStringTranslatorDataRepository(instance, stringTranslatorDataRepositoryProvider.get());
    injectMarketplaceDataRepository(instance, marketplaceDataRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check: a null argument leaves the field null.
   */
  public static void injectVikretaAndroidLogManager(StartActivity instance,
      VikretaAndroidLogManager vikretaAndroidLogManager) {
    instance.vikretaAndroidLogManager = vikretaAndroidLogManager;
  }

  /**
   * Same direct assignment, usable on its own to set only this field.
   */
  public static void injectStringTranslatorDataRepository(StartActivity instance,
      StringTranslatorDataRepository stringTranslatorDataRepository) {
    instance.stringTranslatorDataRepository = stringTranslatorDataRepository;
  }

  /**
   * Same direct assignment, for the marketplace data repository field.
   */
  public static void injectMarketplaceDataRepository(StartActivity instance,
      MarketplaceDataRepository marketplaceDataRepository) {
    instance.marketplaceDataRepository = marketplaceDataRepository;
  }
}
