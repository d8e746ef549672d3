/*
 * Tests the dimension manager's validation rules against the limits of the default eSku. It covers
 * the hard minimum and maximum for each dimension with unit conversion, the girth cap, the soft
 * range, and whether a stored item needs updating. The manager is built directly from
 * DimensionModule's provider functions, with one unit converter shared by the manager and the ML
 * recommendation manager.
 */
package com.amazon.vikreta.widgets.dimension

import com.amazon.vikreta.commons.tests.schedulers.TrampolineSchedulerProvider
import com.amazon.vikreta.mobilecore.data.model.product.Dimension
import com.amazon.vikreta.mobilecore.data.model.product.RecommendedDimensionBO
import com.amazon.vikreta.mobilecore.data.model.product.RecommendedDimensionDataBO
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.dimension.data.DimensionType
import com.amazon.vikreta.widgets.dimension.data.EditableDimension
import com.amazon.vikreta.widgets.dimension.modules.DimensionModule
import com.amazon.vikreta.widgets.eSku
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DimensionFragmentViewModelManagerTest {

    private val module = DimensionModule()
    private val converter = module.providesDimensionUnitConverter()
    private val manager = module.providesDimensionFragmentViewModelManager(
        converter, StringTranslator(TrampolineSchedulerProvider()), module.providesMLDimensionRecommendationManager(converter)
    )
    /**
     * Hard length and width run from 1 to 100 cm and weight from 0.01 to 30 kg; soft length runs
     * from 5 to 50 cm, and girth is capped at 300 cm.
     */
    private val limits = eSku().productDimensions

    /**
     * Only the unit of the base Dimension matters, since measure is then overwritten; null stands
     * for an empty field.
     */
    private fun entered(measure: Double?, unit: String = "cm") =
        EditableDimension(Dimension(0.0, unit)).apply { this.measure = measure }

    /**
     * getValue throws if a type has no validator, and the last argument turns the range check on
     * or off.
     */
    private fun hard(type: DimensionType, dimension: EditableDimension, enabled: Boolean = true) =
        manager.hardDimensionValidationMap.getValue(type)(dimension, limits, enabled)

    @Test
    fun hardLimitsAreCheckedInTheProductsUnit() {
        // 20 in is 50.8 cm, inside the 100 cm limit, while 40 in is 101.6 cm, over it. Messages
        // quote the limit in the product's unit.
        assertNull(hard(DimensionType.LENGTH, entered(20.0, "in")))
        assertEquals("Item length cannot be greater than 100.0 cm.", hard(DimensionType.LENGTH, entered(40.0, "in")))
        // 0.3 in is 0.762 cm, under the 1 cm minimum, and 70 lb is about 31.75 kg, over 30 kg.
        assertEquals("Item width cannot be less than 1.0 cm.", hard(DimensionType.BREADTH, entered(0.3, "in")))
        assertEquals("Item weight cannot be greater than 30.0 kg.", hard(DimensionType.WEIGHT, entered(70.0, "lb")))
        // Turned off, the range is not checked, but a missing or non-positive value still is.
        assertNull(hard(DimensionType.LENGTH, entered(500.0), enabled = false))
        assertEquals("height should be greater than 0.", hard(DimensionType.HEIGHT, entered(null), enabled = false))
    }

    @Test
    fun girthIsTheLongestSidePlusTwiceTheOthers() {
        // 100 plus twice (50 plus 50) is exactly 300, which is allowed; with 51 the girth is 302
        // and fails.
        assertNull(manager.buildGirthCheckValidationMessage(entered(100.0), entered(50.0), entered(50.0), limits, true))
        assertEquals(
            "Item girth cannot be more than 300.0 cm",
            manager.buildGirthCheckValidationMessage(entered(100.0), entered(51.0), entered(50.0), limits, true)
        )
        // A missing side skips the girth check.
        assertNull(manager.buildGirthCheckValidationMessage(entered(100.0), entered(null), entered(90.0), limits, true))
        // With the check off, a girth of 100 plus twice (90 plus 90), which is 460, still passes.
        assertNull(manager.buildGirthCheckValidationMessage(entered(100.0), entered(90.0), entered(90.0), limits, false))
    }

    @Test
    fun softRangeWarnsUnlessTheSellerOverrodeWithTheMlFeatureOn() {
        val soft = manager.softDimensionValidationMap.getValue(DimensionType.LENGTH)
        val sellerOverridden = limits.copy(lengthOverrideType = "SELLER_OVERRIDE")

        // 4 cm is under the soft minimum of 5 cm, and the fourth argument is the ML feature flag.
        assertEquals("Estimated length is more than 5.0 cm.", soft(entered(4.0), limits, true, false))
        assertEquals("Estimated length is more than 5.0 cm.", soft(entered(4.0), sellerOverridden, true, false))
        // A seller override suppresses the warning only when the ML flag is on.
        assertNull(soft(entered(4.0), sellerOverridden, true, true))
        // With the third argument false, nothing is reported.
        assertNull(soft(entered(4.0), limits, false, false))
    }

    @Test
    fun updateIsRequiredWhenAStoredDimensionFailsACheck() {
        // The default item is within every limit.
        assertFalse(manager.isUpdateRequired(eSku(), mLFeatureFlag = false))
        // 150 cm exceeds the 100 cm hard maximum, which requires an update unless hard checks are
        // disabled.
        val tooLong = eSku().let { it.copy(length = Dimension(150.0, "cm")) }
        assertTrue(manager.isUpdateRequired(tooLong, mLFeatureFlag = false))
        assertFalse(manager.isUpdateRequired(tooLong, isHardCheckEnabled = false, mLFeatureFlag = false))

        // The soft range counts only for a dimension whose recommendation is of HIGH confidence.
        val short = eSku().let { it.copy(length = Dimension(4.0, "cm")) }
        // 4 cm is below the soft minimum, yet without a recommendation that alone does not require
        // an update.
        assertFalse(manager.isUpdateRequired(short, mLFeatureFlag = false))
        // A HIGH-confidence LENGTH recommendation makes the same short length require an update.
        val highLength = listOf(RecommendedDimensionBO("LENGTH", "cm", RecommendedDimensionDataBO("HIGH")))
        assertTrue(manager.isUpdateRequired(
            short.copy(productDimensions = short.productDimensions.copy(recommendedDimensionBOList = highLength)),
            mLFeatureFlag = false
        ))
    }
}
