/*
 * Fills a product-detail view with one SKU's thumbnail, title and identifiers. initSkuLayout must
 * run before updateSkuValues: it binds every view and sets the translated headings once, passing
 * each through formatHeading. updateSkuValues loads the image and writes msku and title directly.
 * For asin and fnsku, it passes each value through checkAndDisplayField, which hides the value
 * together with its heading when the value is missing.
 */
package com.amazon.vikreta.widgets.productdetails

import android.view.View
import com.amazon.meridian.text.MeridianText
import com.amazon.meridian.thumbnail.MeridianThumbnail
import com.amazon.vikreta.mobilecore.imageloader.ImageLoader
import com.amazon.vikreta.mobilecore.imageloader.ImageLoaderData
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.R
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import com.amazon.vikreta.widgets.productdetails.data.LayoutSkuDetails

class SkuDetailsLayout (
    private val stringTranslator: StringTranslator,
    private val imageLoader: ImageLoader
) {

    private lateinit var msku: MeridianText
    private lateinit var mskuLabel: MeridianText
    private lateinit var asin: MeridianText
    private lateinit var asinLabel: MeridianText
    private lateinit var fnsku: MeridianText
    private lateinit var fnskuLabel: MeridianText
    private lateinit var title: MeridianText
    private lateinit var thumbnail: MeridianThumbnail

    fun initSkuLayout(view: View) {
        this.thumbnail = view.findViewById(R.id.sku_thumbnail)
        this.title = view.findViewById(R.id.sku_title)
        this.mskuLabel = view.findViewById(R.id.sku_msku_label)
        this.msku = view.findViewById(R.id.sku_msku)
        this.fnskuLabel = view.findViewById(R.id.sku_fnsku_label)
        this.fnsku = view.findViewById(R.id.sku_fnsku)
        this.asinLabel = view.findViewById(R.id.sku_asin_label)
        this.asin = view.findViewById(R.id.sku_asin)

        // The headings depend only on the translator, so they are set once at bind time rather
        // than on every update.
        initHeadings()
    }

    fun updateSkuValues(layoutSkuDetails: LayoutSkuDetails) {
        imageLoader.loadIntoImageView(ImageLoaderData(layoutSkuDetails.imageUrl, thumbnail))

        // msku and title are always written, unlike asin and fnsku, which can be hidden.
        msku.setText(layoutSkuDetails.msku)

        checkAndDisplayField(layoutSkuDetails.asin, asin, asinLabel)

        checkAndDisplayField(layoutSkuDetails.fnsku, fnsku, fnskuLabel)

        title.setText(layoutSkuDetails.title)
    }

    /**
     * Shows or hides a value and its label as a pair. A null, empty or whitespace-only value hides
     * both.
     */
    private fun checkAndDisplayField(
        textToDisplay: String?,
        attributeField: MeridianText,
        attributeLabel: MeridianText
    ) {
        if (textToDisplay.isNullOrBlank()) {
            attributeField.visibility = View.GONE
            attributeLabel.visibility = View.GONE
        } else {
            // Visibility is set back to VISIBLE explicitly, so a field hidden by an earlier update
            // reappears when a later update has a value.
            attributeField.visibility = View.VISIBLE
            attributeLabel.visibility = View.VISIBLE
            attributeField.setText(textToDisplay)
        }
    }

    /**
     * Each heading gets a trailing colon; for example, a translated "ASIN" is displayed as
     * "ASIN:".
     */
    private fun initHeadings() {
        mskuLabel.setText(formatHeading(stringTranslator.translate(
            VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_MSKU_LABEL
        )))
        asinLabel.setText(formatHeading(stringTranslator.translate(
            VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_ASIN_LABEL
        )))
        fnskuLabel.setText(formatHeading(stringTranslator.translate(
            VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_FNSKU_LABEL
        )))
    }

    /**
     * Appends a colon to the heading
     * **/
    fun formatHeading(heading: String) = String.format("%s:", heading)

}
