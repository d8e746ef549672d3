/*
 * Gives Dagger the two product details layouts; both take the string translator, and the SKU
 * details layout also gets the ImageLoader bound under the name imageLoader.picasso.
 */
package com.amazon.vikreta.widgets.productdetails.modules

import com.amazon.vikreta.mobilecore.imageloader.ImageLoader
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.productdetails.MultiESkuLayout
import com.amazon.vikreta.widgets.productdetails.SkuDetailsLayout

import dagger.Module
import dagger.Provides

import javax.inject.Named

/**
 * Module for the product details layouts. Unscoped, so every request gets a new layout.
 */
@Module
class ProductDetailsModule {

    @Provides
    fun providesMultiESkuLayout(stringTranslator: StringTranslator) = MultiESkuLayout(stringTranslator)

    /**
     * The name must match that binding exactly, or the graph has no ImageLoader for this
     * parameter.
     */
    @Provides
    fun providesSkuDetailsLayout(
        stringTranslator: StringTranslator,
        @Named("imageLoader.picasso") imageLoader: ImageLoader
    ) = SkuDetailsLayout(stringTranslator, imageLoader)
}
