/*
 * Fills the injectable fields of a CreatePickListFragment after the fragment exists. The
 * constructor and create() only store providers. injectMembers resolves each one and writes it
 * into the fragment in three stages: first the Android injector on the Dagger fragment base, then
 * four fields on the shared base fragment, then the fragment's own order attributes helper.
 * Injection writes fields rather than calling a constructor, so the fragment has to be injected
 * before any code that reads these fields runs.
 */
package com.amazon.vikreta.orders.pick.create;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CreatePickListFragment_MembersInjector implements MembersInjector<CreatePickListFragment> {
  /**
   * The dispatching injector that DaggerFragment hands out, so that child fragments of this
   * fragment can in turn be injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The ViewModelProvider.Factory stored on the base fragment, which is where its view model gets
   * created.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  private final Provider<OrderAttributesHelper> orderAttributesHelperProvider;

  public CreatePickListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<OrderAttributesHelper> orderAttributesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
    this.orderAttributesHelperProvider = orderAttributesHelperProvider;
  }

  public static MembersInjector<CreatePickListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<OrderAttributesHelper> orderAttributesHelperProvider) {
    return new CreatePickListFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, orderAttributesHelperProvider);
  }

  /**
   * Superclass members are set first (DaggerFragment, then BaseFragment) and this class's own
   * field last, matching the class hierarchy from the top down.
   */
  @Override
  public void injectMembers(CreatePickListFragment instance) {
    // Each provider is resolved at this point, once per injectMembers call, so injecting two
    // fragments asks the providers twice.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The next four calls use BaseFragment's static setters, so the field names and visibility of
    // those fields are owned by that class, not this one.
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // This is the only field declared on CreatePickListFragment itself. If another injectable
    // field is added to that class, it needs its own provider and setter here.
    injectOrderAttributesHelper(instance, orderAttributesHelperProvider.get());
  }

  /**
   * This setter is public and static so that component code can set the field directly. It copies
   * the reference without any check, so a null helper is stored as given.
   */
  public static void injectOrderAttributesHelper(CreatePickListFragment instance,
      OrderAttributesHelper orderAttributesHelper) {
    // The direct assignment needs orderAttributesHelper to be visible from this package. Making
    // that field private in CreatePickListFragment would break this line.
    instance.orderAttributesHelper = orderAttributesHelper;
  }
}
