/*
 * Fills the injectable fields of a PickListDetailsFragment after the fragment is created. The
 * constructor and create() only store providers. injectMembers resolves each provider and writes
 * the result into the fragment in a fixed order: the Android injector on the Dagger fragment base,
 * then four fields on the shared base fragment, then the fragment's own image loader and order
 * attributes helper. The fragment has to be injected before code that reads these fields runs.
 */
package com.amazon.vikreta.orders.pick.details;

import androidx.lifecycle.ViewModelProvider;

import com.amazon.vikreta.mobilecore.base.BaseFragment_MembersInjector;
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader;
import com.amazon.vikreta.mobilecore.navigation.NavigationManager;
import com.amazon.vikreta.mobilecore.sitemap.SitemapManager;
import com.amazon.vikreta.mobilecore.translator.StringTranslator;
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

public final class PickListDetailsFragment_MembersInjector implements MembersInjector<PickListDetailsFragment> {
  /**
   * The dispatching injector handed out by DaggerFragment, so that child fragments of this
   * fragment can be injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<StringTranslator> stringTranslatorProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<SitemapManager> sitemapManagerProvider;

  /**
   * This provider has to supply the ImageLoader bound under the same name as the qualifier on
   * injectImageLoader.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<OrderAttributesHelper> orderAttributesHelperProvider;

  public PickListDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<OrderAttributesHelper> orderAttributesHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.stringTranslatorProvider = stringTranslatorProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.sitemapManagerProvider = sitemapManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.orderAttributesHelperProvider = orderAttributesHelperProvider;
  }

  public static MembersInjector<PickListDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<StringTranslator> stringTranslatorProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<SitemapManager> sitemapManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<OrderAttributesHelper> orderAttributesHelperProvider) {
    return new PickListDetailsFragment_MembersInjector(androidInjectorProvider, factoryProvider, stringTranslatorProvider, navigationManagerProvider, sitemapManagerProvider, imageLoaderProvider, orderAttributesHelperProvider);
  }

  /**
   * Superclass fields are set first and this class's own fields last, following the class
   * hierarchy from the top down.
   */
  @Override
  public void injectMembers(PickListDetailsFragment instance) {
    // Each provider is resolved here, once per injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The next four calls use BaseFragment's static setters, so those fields are owned by that
    // class.
    BaseFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseFragment_MembersInjector.injectStringTranslator(instance, stringTranslatorProvider.get());
    BaseFragment_MembersInjector.injectNavigationManager(instance, navigationManagerProvider.get());
    BaseFragment_MembersInjector.injectSitemapManager(instance, sitemapManagerProvider.get());
    // The two fields declared on PickListDetailsFragment itself are set after everything
    // inherited. Adding another injectable field to that class needs its own provider and setter
    // here.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectOrderAttributesHelper(instance, orderAttributesHelperProvider.get());
  }

  @Named("imageLoader.picasso")
  public static void injectImageLoader(PickListDetailsFragment instance, ImageLoader imageLoader) {
    // The loader is written with no check, so a null value is stored as given. The field must stay
    // visible from this package for the assignment to compile.
    instance.imageLoader = imageLoader;
  }

  /**
   * This setter is public and static so that component code can set the field directly, with no
   * null check on the helper.
   */
  public static void injectOrderAttributesHelper(PickListDetailsFragment instance,
      OrderAttributesHelper orderAttributesHelper) {
    // The direct assignment needs orderAttributesHelper to be visible from this package. Making it
    // private in PickListDetailsFragment would break this line.
    instance.orderAttributesHelper = orderAttributesHelper;
  }
}
