/*
 * Reads the dimension recommendations attached to a product, indexes them by their dimension type
 * string and judges each by its confidence value. buildFeedbackData emits one feedback entry for
 * each of length, width, height and weight whose recommendation has confidence "HIGH". Each entry
 * pairs the product's stored value with the edited one, and weight is first converted to kilograms
 * by the injected converter. buildAccurateRecommendedDimensionDataForUpdate instead copies the
 * product's stored values, tagged with an override type, for each dimension whose confidence is
 * "ACCURATE" and that does not already carry that tag.
 */
package com.amazon.vikreta.widgets.dimension

import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlagKey
import com.amazon.vikreta.mobilecore.data.model.access.FeatureFlags
import com.amazon.vikreta.mobilecore.data.model.product.Dimension
import com.amazon.vikreta.mobilecore.data.model.product.ProductDimensions
import com.amazon.vikreta.mobilecore.data.model.product.RecommendedDimensionBO
import com.amazon.vikreta.widgets.dimension.data.DimensionType
import com.amazon.vikreta.widgets.dimension.data.EditableDimension
import com.amazon.vikreta.widgets.dimension.repo.data.DimensionRecommendationFeedback
import com.amazon.vikreta.widgets.dimension.repo.data.ProductDimensionsFeedbackModel

import org.apache.commons.lang3.StringUtils

class MLDimensionRecommendationManager(private val dimensionUnitConverter: DimensionUnitConverter) {
    companion object {
        /**
         * Lower-case "kg" resolves to the converter's KG unit, and weight feedback is always
         * expressed in it.
         */
        private const val SSRS_WEIGHT_UOM = "kg"
    }

    fun isMLFeatureEnabled(featureFlags: FeatureFlags?): Boolean {
        // Comparing with true makes a null featureFlags, or any flag value other than true, yield
        // false.
        return featureFlags?.getFeatureFlag(FeatureFlagKey.IS_ML_RECOMMENDED_DIMENSIONS_ENABLED) == true
    }

    fun getConfidence(
        recommendedDimensionBOMap: Map<String, RecommendedDimensionBO>,
        dimensionType: DimensionType,
    ): String? {
        // A missing entry or missing data gives a null confidence, which never passes the
        // "ACCURATE" check.
        return recommendedDimensionBOMap[dimensionType.upperCaseValue]?.recommendedDimensionDataBO?.confidence
    }

    fun buildRecommendedDimensionBOMap(productDimensions: ProductDimensions): Map<String, RecommendedDimensionBO> {
        // associateBy keeps the last recommendation when two share a dimensionType, and a null
        // list gives an empty map, so every lookup returns null.
        return productDimensions.recommendedDimensionBOList?.associateBy { it.dimensionType } ?: mapOf()
    }

    fun buildFeedbackData(
        length: EditableDimension,
        width: EditableDimension,
        height: EditableDimension,
        weight: EditableDimension,
        productDimensions: ProductDimensions,
    ): ProductDimensionsFeedbackModel? {
        val recommendedDimensionBOMap = buildRecommendedDimensionBOMap(productDimensions)

        // listOfNotNull drops each dimension without a "HIGH" recommendation. Width is looked up
        // under BREADTH, and width and height reuse lengthUOM. The weight conversion runs even
        // when weight has no recommendation, so a null edited weight measure throws
        // NullPointerException, and an unsupported weight unit throws the bad-request exception.
        val feedbackList = listOfNotNull(
            buildDimensionRecommendationFeedback(
                recommendedDimensionBO = recommendedDimensionBOMap[DimensionType.LENGTH.upperCaseValue],
                dimension = length,
                preRecommendationUOM = productDimensions.lengthUOM,
                preRecommendationMeasurement = productDimensions.length,
            ),
            buildDimensionRecommendationFeedback(
                recommendedDimensionBO = recommendedDimensionBOMap[DimensionType.BREADTH.upperCaseValue],
                dimension = width,
                preRecommendationUOM = productDimensions.lengthUOM,
                preRecommendationMeasurement = productDimensions.width,
            ),
            buildDimensionRecommendationFeedback(
                recommendedDimensionBO = recommendedDimensionBOMap[DimensionType.HEIGHT.upperCaseValue],
                dimension = height,
                preRecommendationUOM = productDimensions.lengthUOM,
                preRecommendationMeasurement = productDimensions.height,
            ),
            buildDimensionRecommendationFeedback(
                recommendedDimensionBO = recommendedDimensionBOMap[DimensionType.WEIGHT.upperCaseValue],
                dimension = EditableDimension(
                    Dimension(
                        measure = dimensionUnitConverter.convert(
                            value = weight.measure!!,
                            sourceUnit = weight.unitOfMeasure,
                            targetUnit = SSRS_WEIGHT_UOM
                        ),
                        unitOfMeasure = SSRS_WEIGHT_UOM,
                        dimensionOverrideType = weight.dimensionOverrideType
                    )
                ),
                preRecommendationUOM = productDimensions.weightUOM,
                preRecommendationMeasurement = productDimensions.weight,
            ),
        )

        // When no dimension qualifies, the caller gets null rather than a model with an empty
        // list.
        return if (feedbackList.isEmpty()) {
            null
        } else {
            ProductDimensionsFeedbackModel(
                asin = productDimensions.asin,
                encryptedMerchantId = productDimensions.encryptedMerchantId,
                dimensionRecommendationFeedbackList = feedbackList,
            )
        }
    }

    /**
     * Example: with the flag on, HEIGHT confidence "ACCURATE" and a null heightOverrideType, the
     * result holds one HEIGHT entry with the stored height and lengthUOM. With the flag off, the
     * map is empty.
     */
    fun buildAccurateRecommendedDimensionDataForUpdate(
        mLFeatureFlag: Boolean,
        productDimensions: ProductDimensions,
    ): MutableMap<DimensionType, Dimension> {
        val accurateDimensions = mutableMapOf<DimensionType, Dimension>()
        if (mLFeatureFlag) { // ML FF is enabled
            val recommendedDimensionBOMap = buildRecommendedDimensionBOMap(productDimensions)
            // Each dimension is checked on its own, so the map can hold anywhere from zero to four
            // entries.
            if (updateRequiredForDimension(
                    getConfidence(recommendedDimensionBOMap, DimensionType.LENGTH),
                    productDimensions.lengthOverrideType)
            ) {
                accurateDimensions[DimensionType.LENGTH] = Dimension(
                    measure = productDimensions.length,
                    unitOfMeasure = productDimensions.lengthUOM,
                    dimensionOverrideType = "AMAZON_OVERRIDE"
                )
            }

            if (updateRequiredForDimension(
                    getConfidence(recommendedDimensionBOMap, DimensionType.BREADTH),
                    productDimensions.widthOverrideType)
            ) {
                // The width value is stored under the BREADTH key and shares lengthUOM with length
                // and height.
                accurateDimensions[DimensionType.BREADTH] = Dimension(
                    measure = productDimensions.width,
                    unitOfMeasure = productDimensions.lengthUOM,
                    dimensionOverrideType = "AMAZON_OVERRIDE"
                )
            }

            if (updateRequiredForDimension(
                    getConfidence(recommendedDimensionBOMap, DimensionType.HEIGHT),
                    productDimensions.heightOverrideType)
            ) {
                accurateDimensions[DimensionType.HEIGHT] = Dimension(
                    measure = productDimensions.height,
                    unitOfMeasure = productDimensions.lengthUOM,
                    dimensionOverrideType = "AMAZON_OVERRIDE"
                )
            }

            if (updateRequiredForDimension(
                    getConfidence(recommendedDimensionBOMap, DimensionType.WEIGHT),
                    productDimensions.weightOverrideType)
            ) {
                // Weight keeps the product's own weightUOM here and is not converted to kilograms
                // as in the feedback path.
                accurateDimensions[DimensionType.WEIGHT] = Dimension(
                    measure = productDimensions.weight,
                    unitOfMeasure = productDimensions.weightUOM,
                    dimensionOverrideType = "AMAZON_OVERRIDE"
                )
            }
        }
        return accurateDimensions
    }

    /**
     * Both checks are exact, case-sensitive string comparisons. A null confidence gives false, and
     * a null override type counts as not yet overridden.
     */
    private fun updateRequiredForDimension(confidence: String?, overrideType: String?): Boolean {
        return confidence == "ACCURATE"
                && overrideType != "AMAZON_OVERRIDE"
    }

    private fun buildDimensionRecommendationFeedback(
        recommendedDimensionBO: RecommendedDimensionBO?,
        dimension: EditableDimension,
        preRecommendationUOM: String,
        preRecommendationMeasurement: Double,
    ): DimensionRecommendationFeedback? {
        // StringUtils.equals is null-safe, so a null confidence simply yields no feedback.
        return if (recommendedDimensionBO != null && StringUtils.equals(recommendedDimensionBO.recommendedDimensionDataBO.confidence, "HIGH")) {
            // The post-recommendation and recommendation units both take the edited dimension's
            // unit. The !! on its measure throws when the edited value is missing.
            DimensionRecommendationFeedback(
                dimensionType = recommendedDimensionBO.dimensionType,
                preRecommendationFeedbackDimensionUOM = preRecommendationUOM,
                postRecommendationFeedbackDimensionUOM = dimension.unitOfMeasure,
                recommendationDimensionUOM = dimension.unitOfMeasure,
                preRecommendationFeedbackValue = preRecommendationMeasurement,
                postRecommendationFeedbackValue = dimension.measure!!,
                recommendedDimensionDataBO = recommendedDimensionBO.recommendedDimensionDataBO
            )
        } else {
            null
        }
    }
}
