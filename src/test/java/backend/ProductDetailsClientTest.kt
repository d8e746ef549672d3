/*
 * Reads the dimension-check flags, updates E1's dimensions, reads them back through the inbound
 * item lookup, then sends feedback. A second test sends feedback for an ASIN not in DATA and
 * expects a server error; both repositories are lazy, so they use the current test's httpService.
 */
package backend

import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository
import com.amazon.vikreta.inventory.inbound.data.InboundRemoteDataSource
import com.amazon.vikreta.inventory.inbound.data.InboundServiceClient
import com.amazon.vikreta.mobilecore.data.model.product.Dimension
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileServerException
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRemoteDataSource
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository
import com.amazon.vikreta.mobilecore.warehouse.WarehouseServiceClient
import com.amazon.vikreta.widgets.dimension.data.EditableDimension
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRemoteSource
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateRepository
import com.amazon.vikreta.widgets.dimension.repo.DimensionUpdateServiceClient
import com.amazon.vikreta.widgets.dimension.repo.data.ProductDimensionsFeedbackModel
import com.amazon.vikreta.widgets.dimension.repo.data.UpdateDimensionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The dimension check, a dimension update and feedback through the app's dimension repository. */
class ProductDetailsClientTest : AppBackendTest() {

    private val dimensions by lazy {
        DimensionUpdateRepository(DimensionUpdateRemoteSource(httpService.createClient(DimensionUpdateServiceClient::class.java)))
    }
    private val inbound by lazy {
        InboundDataRepository(InboundRemoteDataSource(httpService.createClient(InboundServiceClient::class.java)),
            WarehouseRepository(WarehouseRemoteDataSource(httpService.createClient(WarehouseServiceClient::class.java))))
    }

    /**
     * Starts from a measure of 1.0 and overwrites it with the value under test; only the unit
     * passes through from the constructor.
     */
    private fun edited(measure: Double, unit: String) = EditableDimension(Dimension(1.0, unit)).apply { this.measure = measure }

    @Test
    fun anUpdateChangesTheDimensionsTheNextItemLookupShows() {
        // Matches DATA's dimensionCheck entry for entry.
        assertEquals(mapOf("HARD_CHECK" to false, "SOFT_CHECK" to true), dimensions.getDimensionCheckFlags().blockingGet())

        // Length, width, height and weight, changed from E1's 12, 8, 5 and 0.25 in DATA.
        dimensions.updateDimension(UpdateDimensionModel(edited(20.0, "cm"), edited(10.0, "cm"), edited(6.0, "cm"),
            edited(0.5, "kg"), "W1")).blockingAwait()

        val item = inbound.getLarderItemIdDetails("E1").blockingGet()
        // All four come back as sent.
        assertEquals(listOf(20.0, 10.0, 6.0, 0.5), listOf(item.length, item.width, item.height, item.weight).map { it.measure })
        // A1 and X1 are E1's asin and mid, so this call completes.
        dimensions.publishDimensionRecommendationFeedback(ProductDimensionsFeedbackModel("A1", "X1", listOf())).blockingAwait()
    }

    @Test
    fun feedbackOnAnUnknownProductFails() {
        assertThrows(VikretaMobileServerException::class.java) {
            // No product in DATA has asin A9.
            dimensions.publishDimensionRecommendationFeedback(ProductDimensionsFeedbackModel("A9", "X1", listOf())).blockingAwait()
        }
    }
}
