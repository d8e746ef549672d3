/*
 * Runs the inbound repository against DATA and reads results back through the inventory
 * repository. Stock received into C-1 must show in the next bin lookup, the ineligible E2 must
 * fail with its codes, and an unknown MRP must pass only at the second warning.
 */
package backend

import com.amazon.vikreta.inventory.data.shared.InventoryDataModule
import com.amazon.vikreta.inventory.data.shared.InventoryServiceClient
import com.amazon.vikreta.inventory.inbound.data.InboundDataRepository
import com.amazon.vikreta.inventory.inbound.data.InboundRemoteDataSource
import com.amazon.vikreta.inventory.inbound.data.InboundServiceClient
import com.amazon.vikreta.inventory.inbound.data.model.ReceiveAndStoreRequest
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRemoteDataSource
import com.amazon.vikreta.mobilecore.warehouse.WarehouseRepository
import com.amazon.vikreta.mobilecore.warehouse.WarehouseServiceClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Inbound lookups, the eligibility and MRP checks and receive-and-store through the app's inbound repository. */
class InboundClientTest : AppBackendTest() {

    /**
     * Lazy, so it is built inside a test on the httpService that startBackend just made; it also
     * takes a warehouse repository on the same service.
     */
    private val inbound by lazy {
        InboundDataRepository(InboundRemoteDataSource(httpService.createClient(InboundServiceClient::class.java)),
            WarehouseRepository(WarehouseRemoteDataSource(httpService.createClient(WarehouseServiceClient::class.java))))
    }
    private val inventory by lazy {
        // Built through InventoryDataModule's own providers, the remote data source first.
        InventoryDataModule().let { it.providesInventoryDataRepository(it.providesInventoryRemoteDataSource(httpService.createClient(InventoryServiceClient::class.java))) }
    }

    @Test
    fun receiveAndStoreAddsStockThatTheNextBinLookupShows() {
        // 890001 is an external id of E1 only, so single() also checks that just one eSKU matches.
        val item = inbound.getProductDetails("890001").blockingGet().eskuDetailList.single()
        // 0.25 is E1's weight in DATA; the delta 0.0 asks for an exact match.
        assertEquals(0.25, inbound.getLarderItemIdDetails(item.esku, true).blockingGet().weight.measure, 0.0)

        // DATA holds no stock in C-1, so whatever is there afterwards comes from this call.
        inbound.receiveAndStore(ReceiveAndStoreRequest(itemId = item.esku, quantity = 4, disposition = "GOOD", containerId = "C-1")).blockingAwait()

        assertEquals(4, inventory.getBinsForItem(item.esku, null).blockingGet().single { it.containerId == "C-1" }.quantity)
    }

    @Test
    fun anIneligibleItemFailsWithItsErrorCodes() {
        val error = assertThrows(VikretaMobileBadRequestException::class.java) { inbound.getLarderItemIdDetails("E2", true).blockingGet() }
        // The message is E2's ineligible list from DATA, as JSON.
        assertEquals("[\"ERROR_HAZMAT\"]", error.message)
    }

    @Test
    fun anUnknownMrpIsRefusedUntilTheSecondWarningSavesIt() {
        // 180.0 is already among E1's mrps in DATA, so the first step accepts it.
        assertEquals(true, inbound.saveMrpAfterValidation("E1", "INITIAL_VERIFICATION", 180.0, "INR").blockingGet().isMrpEligible)
        assertEquals(false, inbound.saveMrpAfterValidation("E1", "FIRST_WARNING", 199.0, "INR").blockingGet().isMrpEligible)
        // The second warning also passes E1's mid X1 and the price again, and this step saves it.
        assertEquals(true, inbound.saveMrpAfterValidation("E1", "SECOND_WARNING", 199.0, "INR", "X1", 199.0).blockingGet().isMrpEligible)
        // Saving appends, so [180.0] becomes [180.0, 199.0].
        assertEquals(arrayListOf(180.0, 199.0), inventory.getMrpsForItem("E1").blockingGet())
    }
}
