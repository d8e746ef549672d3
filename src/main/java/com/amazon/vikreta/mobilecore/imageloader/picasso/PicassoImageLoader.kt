/*
 * Loads images into views with a Picasso instance owned by this loader. loadIntoImageView turns an
 * ImageLoaderData into a request: the URL chooses between a real load and a placeholder-only
 * request, then the drawables, transformation and tag are attached. The request is sized to the
 * view when the view has been laid out, then sent into it.
 */
package com.amazon.vikreta.mobilecore.imageloader.picasso

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader
import com.amazon.vikreta.mobilecore.imageloader.ImageLoaderData
import com.amazon.vikreta.mobilecore.imageloader.constants.TransformationType
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation

class PicassoImageLoader(context: Context) : ImageLoader {

    /**
     * Built once per loader from its context, so every request through this loader uses the same
     * Picasso instance and its memory cache.
     */
    val picasso: Picasso = Picasso.Builder(context).build()

    override fun loadIntoImageView(imageLoaderData: ImageLoaderData) {
        val requestCreator = setupRequestCreator(
            imageLoaderData,
            getTransformationFromTransformationType(
                imageLoaderData.transformationType)
        )

        val imageView = imageLoaderData.imageView
        // Width and height are zero before layout, so no resize is done and Picasso decodes at
        // full size. For a laid-out 300x200 view, the image is scaled to cover 300x200 and
        // cropped, keeping its top edge.
        if (imageView.width > 0 && imageView.height > 0) {
            requestCreator
                .resize(
                    imageView.width,
                    imageView.height
                )
                .centerCrop(Gravity.TOP)
        }

        requestCreator.into(imageView)
    }

    private fun setupRequestCreator(
        imageLoaderData: ImageLoaderData,
        transformation: Transformation?
    ): RequestCreator {
        picasso.setLoggingEnabled(true)
        val requestCreator = getRequestCreatorFromURL(imageLoaderData.url)

        // With a null or blank URL, nullUrlDrawable becomes the placeholder, which stays on screen
        // because the request has no path. Otherwise placeholderDrawable shows while loading.
        val placeHolderToUse = getPlaceHolderImage(
            imageLoaderData.url,
            imageLoaderData.nullUrlDrawable,
            imageLoaderData.placeholderDrawable
        )

        if (placeHolderToUse != null)
            requestCreator.placeholder(placeHolderToUse)
        if (imageLoaderData.errorDrawable != null)
            requestCreator.error(imageLoaderData.errorDrawable)
        if (transformation != null)
            requestCreator.transform(transformation)
        if (imageLoaderData.tag != null)
            requestCreator.tag(imageLoaderData.tag)

        return requestCreator
    }

    private fun getTransformationFromTransformationType(transformationType: TransformationType?): Transformation? {
        if (transformationType != null) {
            // NONE, the only type, maps to no transformation, so no request is transformed.
            when(transformationType) {
                TransformationType.NONE -> {
                    return null
                }
            }
        }

        return null;
    }

    private fun getRequestCreatorFromURL(url: String?): RequestCreator {
        return when {
            // A request without an image path only shows the placeholder
            url.isNullOrBlank() -> picasso.load(null as String?)
            else -> picasso.load(url)
        }
    }

    private fun getPlaceHolderImage(urlString: String?, defaultPlaceholder: Int?, placeholder: Int?): Int? =
        when {
            urlString.isNullOrBlank() -> defaultPlaceholder
            else -> placeholder
        }
}
