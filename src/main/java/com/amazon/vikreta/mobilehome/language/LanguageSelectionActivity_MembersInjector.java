/*
 * Supplies a LanguageSelectionActivity with its dependencies. The class holds one Provider per
 * dependency, and injectMembers asks each provider for a value and assigns it to the activity. The
 * first ten values go through the static injectors of the activity's base classes: the
 * DaggerAppCompatActivity injector, then BaseActivity_MembersInjector. Only userSettingsStorage is
 * set by this class's own static method. An injector is built once, through create or the
 * constructor, with the eleven providers in a fixed order. Each dependency can then be injected
 * into any number of activity instances.
 */
package com.amazon.vikreta.mobilehome.language;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.commons.metrics.MetricsInitialiser;
import com.amazon.vikreta.mobilecore.base.ActivityDataStore;
import com.amazon.vikreta.mobilecore.base.BaseActivity_MembersInjector;
import com.amazon.vikreta.mobilecore.config.crashdetection.CrashDetection;
import com.amazon.vikreta.mobilecore.loader.VikretaLoader;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.storage.UserSettingsStorage;
import com.amazon.vikreta.mobilecore.toast.VikretaToast;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Field-injection entry point for LanguageSelectionActivity. Dagger calls injectMembers on an
 * activity that already exists, so nothing here constructs the activity.
 */
public final class LanguageSelectionActivity_MembersInjector implements MembersInjector<LanguageSelectionActivity> {
  /**
   * Feeds DaggerAppCompatActivity's injector, which later dispatches injection to the activity's
   * child Android components.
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

  private final Provider<UserSettingsStorage> userSettingsStorageProvider;

  /**
   * Only stores the providers. No provider is called until injectMembers runs, so building the
   * injector resolves no dependencies.
   */
  public LanguageSelectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VikretaToast> vikretaToastProvider, Provider<StringTranslator> stringTranslatorProvider,
      Provider<VikretaLoader> vikretaLoaderProvider, Provider<NavigationManager> navigationManagerProvider,
      Provider<ActivityDataStore> activityDataStoreProvider,
      Provider<MetricsInitialiser> metricsInitialiserProvider, Provider<CrashDetection> crashDetectionProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<UserSettingsStorage> userSettingsStorageProvider) {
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
    this.userSettingsStorageProvider = userSettingsStorageProvider;
  }

  /**
   * Static factory equivalent to the constructor. Every parameter has a distinct Provider type, so
   * passing two arguments in the wrong order fails to compile instead of silently mixing
   * dependencies.
   */
  public static MembersInjector<LanguageSelectionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VikretaToast> vikretaToastProvider, Provider<StringTranslator> stringTranslatorProvider,
      Provider<VikretaLoader> vikretaLoaderProvider, Provider<NavigationManager> navigationManagerProvider,
      Provider<ActivityDataStore> activityDataStoreProvider,
      Provider<MetricsInitialiser> metricsInitialiserProvider, Provider<CrashDetection> crashDetectionProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<UserSettingsStorage> userSettingsStorageProvider) {
    return new LanguageSelectionActivity_MembersInjector(androidInjectorProvider, factoryProvider, vikretaToastProvider, stringTranslatorProvider, vikretaLoaderProvider, navigationManagerProvider, activityDataStoreProvider, metricsInitialiserProvider, crashDetectionProvider, sitemapManagerProvider, userSettingsStorageProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionActivity instance) {
    // Base-class fields are filled before the activity's own field. Each get() returns whatever
    // the binding's scope gives, which may be a shared instance or a new one per call.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseActivity_MembersInjector.injectVikretaToast(instance, vikretaToastProvider.get());
    BaseActivity_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseActivity_MembersInjector.injectVikretaLoader(instance, vikretaLoaderProvider.get());
    BaseActivity_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseActivity_MembersInjector.injectActivityDataStore(instance, activityDataStoreProvider.get());
    BaseActivity_MembersInjector.injectMetricsInitialiser(instance, metricsInitialiserProvider.get());
    BaseActivity_MembersInjector.injectCrashDetection(instance, crashDetectionProvider.get());
    BaseActivity_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // This is the one dependency declared on LanguageSelectionActivity itself rather than
    // inherited, so it is set by the method below.
    injectUserSettingsStorage(instance, userSettingsStorageProvider.get());
  }

  /**
   * Public and static so code already holding a UserSettingsStorage can set the field without a
   * Provider. It writes the field directly, so userSettingsStorage must stay visible to this
   * package.
   */
  public static void injectUserSettingsStorage(LanguageSelectionActivity instance,
      UserSettingsStorage userSettingsStorage) {
    instance.userSettingsStorage = userSettingsStorage;
  }
}
