/*
 * Contract for showing an image described by an ImageLoaderData in its view.
 */
package com.amazon.vikreta.mobilecore.imageloader

interface ImageLoader {
    fun loadIntoImageView(imageLoaderData: ImageLoaderData)
}
