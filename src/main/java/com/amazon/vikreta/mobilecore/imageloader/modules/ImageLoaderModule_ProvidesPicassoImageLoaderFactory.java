/*
 * Dagger factory that supplies the ImageLoader binding by calling ImageLoaderModule's
 * providesPicassoImageLoader with the application Context.
 */
package com.amazon.vikreta.mobilecore.imageloader.modules;

import android.content.Context;

import com.amazon.vikreta.mobilecore.imageloader.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvidesPicassoImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageLoaderModule module;

  private final Provider<Context> applicationContextProvider;

  public ImageLoaderModule_ProvidesPicassoImageLoaderFactory(ImageLoaderModule module,
      Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ImageLoader get() {
    // Each call resolves the Context provider again and asks the module for a loader; this factory
    // keeps no instance of its own.
    return providesPicassoImageLoader(module, applicationContextProvider.get());
  }

  public static ImageLoaderModule_ProvidesPicassoImageLoaderFactory create(ImageLoaderModule module,
      Provider<Context> applicationContextProvider) {
    return new ImageLoaderModule_ProvidesPicassoImageLoaderFactory(module, applicationContextProvider);
  }

  public static ImageLoader providesPicassoImageLoader(ImageLoaderModule instance,
      Context applicationContext) {
    // Fails with a NullPointerException when the module returns null, so consumers of ImageLoader
    // are not handed null.
    return Preconditions.checkNotNullFromProvides(instance.providesPicassoImageLoader(applicationContext));
  }
}
