/*
 * Bundles one image request: the URL, the target view, drawables for the loading, failure and
 * blank-URL cases, an optional transformation and a tag.
 */
package com.amazon.vikreta.mobilecore.imageloader

import android.widget.ImageView
import com.amazon.vikreta.mobilecore.R
import com.amazon.vikreta.mobilecore.imageloader.constants.TransformationType

data class ImageLoaderData(
    val url: String?,
    val imageView: ImageView,
    val placeholderDrawable: Int? = DEFAULT_PLACEHOLDER_IMAGE,
    val errorDrawable: Int? = DEFAULT_ERROR_IMAGE,
    val nullUrlDrawable: Int? = DEFAULT_ERROR_IMAGE,
    val transformationType: TransformationType? = null,
    val tag: Any? = null
) {
    /**
     * These defaults point at drawables in this module, and a null in any drawable field means
     * that drawable is not set on the request.
     */
    companion object {
        val DEFAULT_ERROR_IMAGE = R.drawable.no_image_found
        val DEFAULT_PLACEHOLDER_IMAGE = R.drawable.loading
    }
}
