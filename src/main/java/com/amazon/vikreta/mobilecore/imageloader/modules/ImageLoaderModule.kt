/*
 * Dagger module that hands out the Picasso-backed ImageLoader under the name imageLoader.picasso,
 * one instance per application-scoped component, built from the named application context.
 */
package com.amazon.vikreta.mobilecore.imageloader.modules

import android.content.Context
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader
import com.amazon.vikreta.mobilecore.imageloader.picasso.PicassoImageLoader
import com.amazon.vikreta.mobilecore.scopes.VikretaMobileCoreApplicationScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ImageLoaderModule {
    @Named("imageLoader.picasso")
    @VikretaMobileCoreApplicationScope
    @Provides
    fun providesPicassoImageLoader(@Named("core.applicationContext") context: Context): ImageLoader = PicassoImageLoader(context)
}
