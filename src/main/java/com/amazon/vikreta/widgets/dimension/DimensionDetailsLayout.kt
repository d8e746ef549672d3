package com.amazon.vikreta.widgets.dimension

import android.view.Gravity
import android.view.View
import com.amazon.meridian.box.MeridianBox
import com.amazon.meridian.link.MeridianLink
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.R
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds

/**
 * This class has functional methods for dimension layout and sit alongside generic helper methods
 */
class DimensionDetailsLayout(val stringTranslator: StringTranslator) {

    lateinit var dimensionDetailsBox: MeridianBox
    lateinit var dimensionDetailsHeading: MeridianText
    lateinit var dimensionUpdateLink: MeridianLink
    lateinit var measurementDetails: MeridianText
    lateinit var weightDetails: MeridianText
    lateinit var measurementDetailsHeading: MeridianText
    lateinit var weightDetailsHeading: MeridianText

    /**
     * initialize dimension sub-layout's view components
     *
     * @param view initialize components from given view
     * @param editOnClickListener listener to update dimension layout
     */
    fun initializeDimensionLayoutViewComponents(view: View, editOnClickListener: (() -> Unit)?) {
        // Must run before enableDimensionDetailsBox or formatHeading's callers touch these views.
        // Reading a lateinit field first throws UninitializedPropertyAccessException.
        measurementDetails = view.findViewById(R.id.dimension_measurement_details)
        weightDetails = view.findViewById(R.id.dimension_weight_details)
        dimensionUpdateLink = view.findViewById(R.id.dimension_update_link)
        dimensionDetailsBox = view.findViewById(R.id.dimension_details_box)
        dimensionDetailsHeading = view.findViewById(R.id.dimension_details_heading)
        measurementDetailsHeading = view.findViewById(R.id.dimension_measurement_heading)
        weightDetailsHeading = view.findViewById(R.id.dimension_weight_heading)

        // Runs after every lookup above because it writes to the headings and the link.
        initializeDimensionUpdateBox(editOnClickListener)
    }

    /**
     * Populate dimension fields and make them visible
     *
     * @param eSkuDetails contains dimension eSkuDetails to populate view
     */
    fun enableDimensionDetailsBox(eSkuDetails: ESkuDetail?) {
        // A null detail leaves the box and its texts exactly as they were, so the box keeps its
        // prior visibility.
        if (eSkuDetails != null) {
            // Three decimals, e.g. 1.25 kg gives "1.250 kg". String.format uses the default
            // locale, so the decimal separator follows the device.
            weightDetails.text = String.format("%.3f %s", eSkuDetails.weight.measure, eSkuDetails.weight.unitOfMeasure)
            // Two decimals per side in length x width x height order, e.g. "10.00 cm x 5.50 cm x
            // 2.00 cm".
            measurementDetails.text = String.format("%.2f %s x %.2f %s x %.2f %s", eSkuDetails.length.measure, eSkuDetails.length.unitOfMeasure,
                    eSkuDetails.width.measure, eSkuDetails.width.unitOfMeasure, eSkuDetails.height.measure, eSkuDetails.height.unitOfMeasure)
            dimensionDetailsBox.visibility = View.VISIBLE
        }
    }

    /**
     * Initialize updates for dimension layout through edit button
     *
     * @param editOnClickListener If provided, it will perform action on edit button
     */
    private fun initializeDimensionUpdateBox(editOnClickListener: (() -> Unit)?) {
        dimensionDetailsHeading.text = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_DETAILS_HEADING)
        weightDetailsHeading.text = formatHeading(stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_WEIGHT_DETAILS_LABEL))
        measurementDetailsHeading.text = formatHeading(stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_MEASUREMENT_DETAILS_LABEL))

        // Without a listener the edit link is removed from the layout, leaving the details
        // read-only.
        if (editOnClickListener != null) {
            dimensionUpdateLink.text = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_EDIT_LINK_TEXT)
            dimensionUpdateLink.setOnClickListener { editOnClickListener.invoke() }
            dimensionUpdateLink.gravity = Gravity.RIGHT
        } else {
            dimensionUpdateLink.visibility = View.GONE
        }
    }

    /**
     * Add colon at the end of heading
     */
    private fun formatHeading(heading: String) =
            String.format("%s:", heading)
}
