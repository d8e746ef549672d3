/*
 * Feeds hand-built ProductDimensions into MLDimensionRecommendationManager and checks which
 * recommendations lead to an automatic update and which to feedback. One test covers ACCURATE
 * recommendations and override types; the other covers HIGH ones and the feedback model.
 */
package com.amazon.vikreta.widgets.dimension

import com.amazon.vikreta.mobilecore.data.model.product.Dimension
import com.amazon.vikreta.mobilecore.data.model.product.ProductDimensions
import com.amazon.vikreta.mobilecore.data.model.product.RecommendedDimensionBO
import com.amazon.vikreta.mobilecore.data.model.product.RecommendedDimensionDataBO
import com.amazon.vikreta.widgets.dimension.data.DimensionType
import com.amazon.vikreta.widgets.dimension.data.EditableDimension
import com.amazon.vikreta.widgets.dimension.repo.data.DimensionRecommendationFeedback
import com.amazon.vikreta.widgets.dimension.repo.data.ProductDimensionsFeedbackModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MLDimensionRecommendationManagerTest {

    private val manager = MLDimensionRecommendationManager(DimensionUnitConverter())

    /**
     * Every recommendation here is in cm with value 9.0; only type and confidence vary.
     */
    private fun recommendation(type: String, confidence: String) =
        RecommendedDimensionBO(type, "cm", RecommendedDimensionDataBO(confidence, recommendedValue = 9.0))

    /**
     * Length always carries AMAZON_OVERRIDE, and the width's override type is set per call. The
     * expectations below read 5.0 cm as the width and 1.5 kg as the weight.
     */
    private fun productDimensions(vararg recommendations: RecommendedDimensionBO, widthOverrideType: String? = null) =
        ProductDimensions(
            "merchant", "esku-1", "B000TEST", 10.0, 5.0, 2.0, 1.5, "cm", "kg", "cm",
            recommendedDimensionBOList = recommendations.toList(),
            lengthOverrideType = "AMAZON_OVERRIDE",
            widthOverrideType = widthOverrideType
        )

    @Test
    fun accurateRecommendationsAreUpdatedUnlessThatDimensionIsAlreadyOverridden() {
        val dimensions = productDimensions(
            recommendation("LENGTH", "ACCURATE"),
            recommendation("WIDTH", "ACCURATE"),
            recommendation("HEIGHT", "HIGH")
        )

        // Only WIDTH qualifies, since length is already overridden and HEIGHT is HIGH rather than
        // ACCURATE. Its entry, under BREADTH, carries the current width of 5.0 cm, not the
        // recommended 9.0, and is marked AMAZON_OVERRIDE.
        val update = manager.buildAccurateRecommendedDimensionDataForUpdate(true, dimensions)

        // Length is already AMAZON_OVERRIDE; width is not, whatever length's override type is.
        assertEquals(mapOf(DimensionType.BREADTH to Dimension(5.0, "cm", "AMAZON_OVERRIDE")), update)
        assertTrue(manager.buildAccurateRecommendedDimensionDataForUpdate(
            true, productDimensions(recommendation("WIDTH", "ACCURATE"), widthOverrideType = "AMAZON_OVERRIDE")).isEmpty())
        // With the first argument false nothing is updated, not even the ACCURATE width.
        assertTrue(manager.buildAccurateRecommendedDimensionDataForUpdate(false, dimensions).isEmpty())
    }

    @Test
    fun feedbackIsSentForHighConfidenceOnlyWithWeightInKilograms() {
        val dimensions = productDimensions(recommendation("LENGTH", "ACCURATE"), recommendation("WEIGHT", "HIGH"))
        val edited = { measure: Double, unit: String -> EditableDimension(Dimension(measure, unit)) }

        // Only the HIGH weight gives feedback; the ACCURATE length gives none. The entered 4 lb is
        // reported as 4 × 0.453592 = 1.814368 kg, next to the old 1.5 kg.
        val feedback = manager.buildFeedbackData(
            edited(11.0, "cm"), edited(5.0, "cm"), edited(2.0, "cm"), edited(4.0, "lb"), dimensions
        )

        val weightBO = recommendation("WEIGHT", "HIGH")
        assertEquals(
            ProductDimensionsFeedbackModel(
                "B000TEST", "merchant",
                listOf(DimensionRecommendationFeedback("WEIGHT", "kg", "kg", "kg", 1.5, 4.0 * 0.453592, weightBO.recommendedDimensionDataBO))
            ),
            feedback
        )
        // Without a HIGH recommendation there is no feedback model at all.
        assertNull(manager.buildFeedbackData(
            edited(11.0, "cm"), edited(5.0, "cm"), edited(2.0, "cm"), edited(1.0, "kg"),
            productDimensions(recommendation("LENGTH", "ACCURATE"))
        ))
    }
}
