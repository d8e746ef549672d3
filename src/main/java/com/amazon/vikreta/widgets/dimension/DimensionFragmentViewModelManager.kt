/*
 * Validates a SKU's length, breadth, height and weight against hard and soft limits held in
 * ProductDimensions, and returns translated error or warning text, with null meaning the value
 * passed. Each check converts the entered measure into the product's unit with
 * DimensionUnitConverter, then compares it to the limits with a small tolerance. The hard check
 * runs first; the soft check runs only when the hard check passed and the ML recommendation
 * confidence for that dimension is "HIGH". isUpdateRequired chains the four per-dimension checks
 * and then a girth check, and getUpdatedEskuDetails writes edited values back into a copied
 * ESkuDetail.
 */
package com.amazon.vikreta.widgets.dimension

import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.mobilecore.data.model.product.Dimension
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.data.model.product.ProductDimensions
import com.amazon.vikreta.mobilecore.data.model.product.RecommendedDimensionBO
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import com.amazon.vikreta.widgets.dimension.data.DimensionType
import com.amazon.vikreta.widgets.dimension.data.EditableDimension
import org.apache.commons.lang3.StringUtils

class DimensionFragmentViewModelManager(
    private val dimensionUnitConverter: DimensionUnitConverter,
    private val stringTranslator: StringTranslator,
    private val mlDimensionRecommendationManager: MLDimensionRecommendationManager
) {
    private companion object {
        /**
         * Tolerance for comparing converted doubles, so rounding from unit conversion is not
         * reported: with max 10.0 and a converted value of 10.0000004, the excess is 4e-7, below
         * this threshold, so no message is produced.
         */
        const val FLOATING_POINT_THRESHOLD = 0.000001
    }

    /**
     * Each lambda picks the hard min and max fields for its dimension. BREADTH reads the width
     * fields, and length, breadth and height all compare in lengthUOM while weight uses weightUOM.
     */
    val hardDimensionValidationMap: Map<DimensionType, (EditableDimension, ProductDimensions, Boolean) -> String?> = mapOf(
        DimensionType.LENGTH to { length, productDimensions, isHardCheckEnabled ->
            buildHardCheckValidationMessage(length,
                DimensionType.LENGTH,
                productDimensions.hardMinLength,
                productDimensions.hardMaxLength,
                productDimensions.lengthUOM,
                isHardCheckEnabled)
        },
        DimensionType.BREADTH to { breadth, productDimensions, isHardCheckEnabled ->
            buildHardCheckValidationMessage(breadth,
                DimensionType.BREADTH,
                productDimensions.hardMinWidth,
                productDimensions.hardMaxWidth,
                productDimensions.lengthUOM,
                isHardCheckEnabled)
        },
        DimensionType.HEIGHT to { height, productDimensions, isHardCheckEnabled ->
            buildHardCheckValidationMessage(
                height,
                DimensionType.HEIGHT,
                productDimensions.hardMinHeight,
                productDimensions.hardMaxHeight,
                productDimensions.lengthUOM,
                isHardCheckEnabled
            )
        },
        DimensionType.WEIGHT to { weight, productDimensions, isHardCheckEnabled ->
            buildHardCheckValidationMessage(
                weight,
                DimensionType.WEIGHT,
                productDimensions.hardMinWeight,
                productDimensions.hardMaxWeight,
                productDimensions.weightUOM,
                isHardCheckEnabled
            )
        }
    )

    /**
     * Same layout as the hard map, but the enabled flag passed on is worked out per dimension by
     * softCheckRequired from that dimension's override type.
     */
    val softDimensionValidationMap: Map<DimensionType, (EditableDimension, ProductDimensions, Boolean, Boolean) -> String?> = mapOf(
        DimensionType.LENGTH to { length, productDimensions, isSoftCheckEnabled, mLFeatureFlag ->
            buildSoftCheckValidationMessage(
                length,
                DimensionType.LENGTH,
                productDimensions.softMinLength,
                productDimensions.softMaxLength,
                productDimensions.lengthUOM,
                softCheckRequired(productDimensions.lengthOverrideType, isSoftCheckEnabled, mLFeatureFlag)
            )
        },
        DimensionType.BREADTH to { breadth, productDimensions, isSoftCheckEnabled, mLFeatureFlag ->
            buildSoftCheckValidationMessage(
                breadth,
                DimensionType.BREADTH,
                productDimensions.softMinWidth,
                productDimensions.softMaxWidth,
                productDimensions.lengthUOM,
                softCheckRequired(productDimensions.widthOverrideType, isSoftCheckEnabled, mLFeatureFlag)
            )
        },
        DimensionType.HEIGHT to { height, productDimensions, isSoftCheckEnabled, mLFeatureFlag ->
            buildSoftCheckValidationMessage(
                height,
                DimensionType.HEIGHT,
                productDimensions.softMinHeight,
                productDimensions.softMaxHeight,
                productDimensions.lengthUOM,
                softCheckRequired(productDimensions.heightOverrideType, isSoftCheckEnabled, mLFeatureFlag)
            )
        },
        DimensionType.WEIGHT to { weight, productDimensions, isSoftCheckEnabled, mLFeatureFlag ->
            buildSoftCheckValidationMessage(
                weight,
                DimensionType.WEIGHT,
                productDimensions.softMinWeight,
                productDimensions.softMaxWeight,
                productDimensions.weightUOM,
                softCheckRequired(productDimensions.weightOverrideType, isSoftCheckEnabled, mLFeatureFlag)
            )
        }
    )

    /**
     * Returns true when any dimension or the girth yields a message, whether it is an error, a
     * warning or a conversion failure.
     */
    fun isUpdateRequired(eSkuDetail: ESkuDetail, isSoftCheckEnabled: Boolean = true,
                         isHardCheckEnabled: Boolean = true, mLFeatureFlag: Boolean): Boolean {
        val dimensionMap = mlDimensionRecommendationManager.buildRecommendedDimensionBOMap(eSkuDetail.productDimensions)
        // The linked map fixes the order LENGTH, BREADTH, HEIGHT, WEIGHT. map evaluates all four
        // checks before firstOrNull picks the first message. The girth check runs only when all
        // four are null, and the elvis binds before != null, so the whole chain is tested for
        // null.
        return linkedMapOf(Pair(DimensionType.LENGTH, eSkuDetail.length),
            Pair(DimensionType.BREADTH, eSkuDetail.width),
            Pair(DimensionType.HEIGHT, eSkuDetail.height),
            Pair(DimensionType.WEIGHT, eSkuDetail.weight))
            .map { (dimensionType, dimension) ->
                getHardCheckOrSoftCheckErrorMessage(dimensionMap,
                    dimensionType,
                    dimension,
                    eSkuDetail.productDimensions,
                    isSoftCheckEnabled,
                    isHardCheckEnabled,
                    mLFeatureFlag)
            }.firstOrNull { it != null }
            ?: buildGirthCheckValidationMessage(EditableDimension(eSkuDetail.length),
                EditableDimension(eSkuDetail.width),
                EditableDimension(eSkuDetail.height),
                eSkuDetail.productDimensions,
                isHardCheckEnabled) != null
    }

    /**
     * Builds a copy of eskuDetail from the edited values; validDimension is stored as given and is
     * not recomputed here.
     */
    fun getUpdatedEskuDetails(
        eskuDetail: ESkuDetail,
        length: EditableDimension,
        breadth: EditableDimension,
        height: EditableDimension,
        weight: EditableDimension,
        validDimension: Boolean
    ): ESkuDetail {

        // These product units are the conversion targets, so the stored product dimensions stay
        // comparable with the limits used by the checks.
        val lengthUnitOfMeasure = eskuDetail.productDimensions.lengthUOM
        val weightUnitOfMeasure = eskuDetail.productDimensions.weightUOM

        // The product dimensions hold values converted to the product's units. The top-level
        // dimensions keep the measure in the unit the user entered.
        return eskuDetail.copy(
            productDimensions = eskuDetail.productDimensions.copy(
                length = convertDimension(length, lengthUnitOfMeasure),
                width = convertDimension(breadth, lengthUnitOfMeasure),
                height = convertDimension(height, lengthUnitOfMeasure),
                weight = convertDimension(weight, weightUnitOfMeasure),
                lengthOverrideType = length.dimensionOverrideType,
                widthOverrideType = breadth.dimensionOverrideType,
                heightOverrideType = height.dimensionOverrideType,
                weightOverrideType = weight.dimensionOverrideType
            ),
            length = buildDimension(length),
            width = buildDimension(breadth),
            height = buildDimension(height),
            weight = buildDimension(weight),
            validDimensions = validDimension
        )
    }

    /**
     * Hard-only check of estimated girth against hardMaxGirth, in girthUOM. It returns null when
     * hard checks are off.
     */
    fun buildGirthCheckValidationMessage(
        length: EditableDimension,
        breadth: EditableDimension,
        height: EditableDimension,
        productDimensions: ProductDimensions,
        isHardCheckEnabled: Boolean
    ): String? {
        if (!isHardCheckEnabled) return null

        return try {
            // Sides without a measure are dropped, and the rest are converted to girthUOM and
            // sorted from largest to smallest.
            val listGreatestToLeast = listOf(length, breadth, height)
                .filter { it.measure != null }.map { convertDimension(it, productDimensions.girthUOM) }
                .sortedDescending()

            // Girth is only estimated when all three sides have a measure; otherwise no message is
            // produced.
            if (listGreatestToLeast.size != 3) return null

            // Longest side plus twice the sum of the other two: sides 30, 20 and 10 give 30 + 2 ×
            // (20 + 10) = 90.
            val estimatedGirth = (listGreatestToLeast[0] + 2 * (listGreatestToLeast[1] + listGreatestToLeast[2]))
            val maxGirthLimit = productDimensions.hardMaxGirth

            // A null limit means there is no girth restriction.
            if (maxGirthLimit != null && estimatedGirth > maxGirthLimit) {
                stringTranslator.translate(
                    VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_GIRTH_CHECK_ERROR,
                    Pair("{maxGirth}", productDimensions.hardMaxGirth.toString()),
                    Pair("{uom}", productDimensions.girthUOM)
                )
            } else {
                null
            }
        } catch (e: RuntimeException) {
            VLog.e("Dimension conversion failed while building girth error message", throwable = e)
            stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_CONVERSION_FAILED_ERROR_MESSAGE)
        }
    }

    /**
     * Hard limits report the "cannot be greater" and "cannot be less" errors.
     */
    private fun buildHardCheckValidationMessage(
        editableDimension: EditableDimension,
        dimensionType: DimensionType,
        min: Double?,
        max: Double?,
        targetUom: String,
        isHardCheckEnabled: Boolean
    ): String? {
        return buildErrorMessage(editableDimension,
            dimensionType,
            min,
            max,
            targetUom,
            isHardCheckEnabled,
            VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_CANNOT_BE_GREATER_ERROR,
            VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_CANNOT_BE_LESS_ERROR)
    }

    /**
     * Soft limits pass the two estimated-value warning strings in the max-message and min-message
     * slots of buildErrorMessage.
     */
    private fun buildSoftCheckValidationMessage(
        editableDimension: EditableDimension,
        dimensionType: DimensionType,
        min: Double?,
        max: Double?,
        targetUom: String,
        isSoftCheckEnabled: Boolean
    ): String? {
        return buildErrorMessage(editableDimension,
            dimensionType,
            min,
            max,
            targetUom,
            isSoftCheckEnabled,
            VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_ESTIMATED_IS_LESS_WARNING,
            VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_ESTIMATED_IS_MORE_WARNING)
    }

    /**
     * Shared limit check used by both the hard and soft paths.
     */
    private fun buildErrorMessage(
        editableDimension: EditableDimension,
        dimensionType: DimensionType,
        min: Double?,
        max: Double?,
        targetUom: String,
        isCheckEnabled: Boolean,
        maxLimitReachedErrorString: TranslatorStringIds,
        minLimitNotReachedString: TranslatorStringIds,
    ): String? {
        // A missing or non-positive measure gives the greater-than-zero error before the enabled
        // flag is read, so it is reported even when checks are disabled.
        if (editableDimension.measure == null || (editableDimension.measure ?: 0.0) <= 0) {
            return stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_GREATER_THAN_ZERO_ERROR_MESSAGE,
                Pair("{dimension}", dimensionType.value))
        }

        if(!isCheckEnabled) return null

        // Conversion may throw; any RuntimeException is logged and turned into the
        // conversion-failed message.
        return try {
            val valueToCompareTo = convertDimension(editableDimension, targetUom)

            when {
                // Max is tested before min, so if the limits overlap only the max message appears.
                // Example: max 50.0 cm and an entry of 20 in converted to 50.8 gives an excess of
                // 0.8, which yields the greater message with {value} 50.0 and {uom} cm.
                max != null && valueToCompareTo - max > FLOATING_POINT_THRESHOLD -> stringTranslator.translate(maxLimitReachedErrorString,
                    Pair("{dimension}", dimensionType.value),
                    Pair("{value}", max.toString()),
                    Pair("{uom}", targetUom))
                // Symmetric lower bound; a value within FLOATING_POINT_THRESHOLD below min still
                // passes.
                min!= null && min - valueToCompareTo > FLOATING_POINT_THRESHOLD -> stringTranslator.translate(minLimitNotReachedString,
                    Pair("{dimension}", dimensionType.value),
                    Pair("{value}", min.toString()),
                    Pair("{uom}", targetUom))
                else -> null
            }
        } catch (e: RuntimeException) {
            VLog.e("Dimension conversion failed while building error message", throwable = e)
            stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_DIMENSION_CONVERSION_FAILED_ERROR_MESSAGE)
        }
    }

    /**
     * Keeps the user's own unit and override type; a null measure is stored as 0.0.
     */
    private fun buildDimension(editableDimension: EditableDimension) = Dimension(
        measure = editableDimension.measure ?: 0.0,
        unitOfMeasure = editableDimension.unitOfMeasure,
        dimensionOverrideType = editableDimension.dimensionOverrideType
    )

    /**
     * A null measure is converted as 0.0. Any exception from the converter propagates to the
     * callers, which catch RuntimeException.
     */
    private fun convertDimension(editableDimension: EditableDimension, targetUom: String) = dimensionUnitConverter.convert(
        editableDimension.measure ?: 0.0,
        editableDimension.unitOfMeasure,
        targetUom
    )

    //Should skip checks for items manipulated by sellers
    private fun softCheckRequired(overrideType: String?, isSoftCheckEnabled: Boolean, mLFeatureFlag: Boolean): Boolean {
        // A seller override turns off the soft check only when the ML flag is on; otherwise the
        // caller's flag is kept. StringUtils.equals handles a null overrideType without throwing.
        return if (mLFeatureFlag && StringUtils.equals(overrideType, "SELLER_OVERRIDE")) false else isSoftCheckEnabled
    }

    /**
     * Per-dimension result for isUpdateRequired, using the ML recommendation map to decide whether
     * the soft check applies.
     */
    private fun getHardCheckOrSoftCheckErrorMessage(
        recommendedDimensionBOMap: Map<String, RecommendedDimensionBO>,
        dimensionType: DimensionType,
        dimension: Dimension,
        productDimensions: ProductDimensions,
        isSoftCheckEnabled: Boolean,
        isHardCheckEnabled: Boolean,
        mLFeatureFlag: Boolean
    ): String? {
        // A dimension type missing from the map gives null, which counts as passing.
        val hardCheckResult = hardDimensionValidationMap[dimensionType]?.invoke(EditableDimension(dimension), productDimensions, isHardCheckEnabled)
        // The hard result is returned as is, whether an error or null, unless it is null and the
        // confidence is exactly "HIGH".
        if (hardCheckResult != null
            || mlDimensionRecommendationManager.getConfidence(recommendedDimensionBOMap, dimensionType) != "HIGH"
        )
            return hardCheckResult
        // Reached only for a passing hard check with "HIGH" confidence, so soft warnings apply
        // only to those dimensions.
        return softDimensionValidationMap[dimensionType]?.invoke(EditableDimension(dimension), productDimensions, isSoftCheckEnabled, mLFeatureFlag)
    }
}
