/*
 * Fills the injected fields of a BaseActivity from Dagger providers. The constructor only stores
 * one Provider per dependency. injectMembers then calls get() on each of them, hands the android
 * injector to the DaggerAppCompatActivity superclass injector, and assigns the nine BaseActivity
 * fields through the static inject methods. BaseActivity reads these fields in onCreate right
 * after AndroidInjection.inject, for example the factory for the view model lookup and
 * activityDataStore in loadPageStore, so injection has to finish before those steps run.
 */
package com.amazon.vikreta.mobilecore.base;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.commons.metrics.MetricsInitialiser;
import com.amazon.vikreta.mobilecore.config.crashdetection.CrashDetection;
import com.amazon.vikreta.mobilecore.loader.VikretaLoader;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.toast.VikretaToast;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * T only passes through to BaseActivity<T>. No field depends on it, so one injector shape serves
 * every view model type.
 */
public final class BaseActivity_MembersInjector<T extends BaseViewModel> implements MembersInjector<BaseActivity<T>> {
  /**
   * Supplies the DispatchingAndroidInjector that goes to the superclass injector rather than to a
   * BaseActivity field.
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

  /**
   * Arguments are stored unchanged and no provider is called here, so dependencies are resolved
   * only when injectMembers runs.
   */
  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VikretaToast> vikretaToastProvider, Provider<StringTranslator> stringTranslatorProvider,
      Provider<VikretaLoader> vikretaLoaderProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ActivityDataStore> activityDataStoreProvider,
      Provider<MetricsInitialiser> metricsInitialiserProvider,
      Provider<CrashDetection> crashDetectionProvider, Provider<SitemapManager> sitemapManagerProvider) {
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
  }

  /**
   * Takes the providers in exactly the constructor's order. Each Provider has a distinct type
   * argument, so a call that mixes up the order fails to compile.
   */
  public static <T extends BaseViewModel> MembersInjector<BaseActivity<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<VikretaToast> vikretaToastProvider, Provider<StringTranslator> stringTranslatorProvider,
      Provider<VikretaLoader> vikretaLoaderProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ActivityDataStore> activityDataStoreProvider,
      Provider<MetricsInitialiser> metricsInitialiserProvider,
      Provider<CrashDetection> crashDetectionProvider,
      Provider<SitemapManager> sitemapManagerProvider) {
    return new BaseActivity_MembersInjector<T>(androidInjectorProvider, factoryProvider, vikretaToastProvider, stringTranslatorProvider, vikretaLoaderProvider, navigationManagerProvider, activityDataStoreProvider, metricsInitialiserProvider, crashDetectionProvider, sitemapManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    // The superclass field is set first, so the DaggerAppCompatActivity part is complete before
    // BaseActivity's own fields. Each get() runs once per injected instance, so whether two
    // activities share an object depends on how the provider is scoped.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // factory is what onCreate passes to ViewModelProviders to build the typed view model, so it
    // must be non-null before that lookup.
    injectFactory(instance, factoryProvider.get());
    injectVikretaToast(instance, vikretaToastProvider.get());
    injectStringTranslator(instance, stringTranslatorProvider.get());
    injectVikretaLoader(instance, vikretaLoaderProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    // activityDataStore is observed and loaded in loadPageStore during onCreate, and
    // checkAccessAndInitNavBar later reads its page stores.
    injectActivityDataStore(instance, activityDataStoreProvider.get());
    injectMetricsInitialiser(instance, metricsInitialiserProvider.get());
    injectCrashDetection(instance, crashDetectionProvider.get());
    injectSitemapManager(instance, sitemapManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which compiles because this class is in the same
   * package as BaseActivity. The other inject methods use the same direct assignment for the
   * protected fields.
   */
  public static <T extends BaseViewModel> void injectFactory(BaseActivity<T> instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static <T extends BaseViewModel> void injectVikretaToast(BaseActivity<T> instance,
      VikretaToast vikretaToast) {
    instance.vikretaToast = vikretaToast;
  }

  public static <T extends BaseViewModel> void injectStringTranslator(BaseActivity<T> instance,
      StringTranslator stringTranslator) {
    instance.stringTranslator = stringTranslator;
  }

  public static <T extends BaseViewModel> void injectVikretaLoader(BaseActivity<T> instance,
      VikretaLoader vikretaLoader) {
    instance.vikretaLoader = vikretaLoader;
  }

  public static <T extends BaseViewModel> void injectNavigationManager(BaseActivity<T> instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  public static <T extends BaseViewModel> void injectActivityDataStore(BaseActivity<T> instance,
      ActivityDataStore activityDataStore) {
    instance.activityDataStore = activityDataStore;
  }

  public static <T extends BaseViewModel> void injectMetricsInitialiser(BaseActivity<T> instance,
      MetricsInitialiser metricsInitialiser) {
    instance.metricsInitialiser = metricsInitialiser;
  }

  public static <T extends BaseViewModel> void injectCrashDetection(BaseActivity<T> instance,
      CrashDetection crashDetection) {
    instance.crashDetection = crashDetection;
  }

  public static <T extends BaseViewModel> void injectSitemapManager(BaseActivity<T> instance,
      SitemapManager sitemapManager) {
    instance.sitemapManager = sitemapManager;
  }
}
