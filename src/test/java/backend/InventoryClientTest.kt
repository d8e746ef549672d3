/*
 * Checks an inventory adjustment from end to end: E1 is found by external id and by msku, two GOOD
 * units leave A-1, and the rest is read back through both the adjustment and inventory
 * repositories. A second test asks for more than is on hand and expects the server's message with
 * the stock unchanged.
 */
package backend

import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryDataRepository
import com.amazon.vikreta.inventory.adjustment.data.AdjustInventoryRemoteDataSource
import com.amazon.vikreta.inventory.adjustment.data.AdjustmentType
import com.amazon.vikreta.inventory.adjustment.data.InventoryAdjustmentServiceClient
import com.amazon.vikreta.inventory.adjustment.data.model.AdjustInventoryRequest
import com.amazon.vikreta.inventory.data.shared.BinItemInfo
import com.amazon.vikreta.inventory.data.shared.InventoryDataModule
import com.amazon.vikreta.inventory.data.shared.InventoryServiceClient
import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileBadRequestException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Inventory lookups and adjustments through the app's adjustment and inventory repositories. */
class InventoryClientTest : AppBackendTest() {

    private val adjustment by lazy {
        AdjustInventoryDataRepository(AdjustInventoryRemoteDataSource(httpService.createClient(InventoryAdjustmentServiceClient::class.java)))
    }
    private val inventory by lazy {
        InventoryDataModule().let { it.providesInventoryDataRepository(it.providesInventoryRemoteDataSource(httpService.createClient(InventoryServiceClient::class.java))) }
    }

    /**
     * Each request removes GOOD units of E1 from A-1, where DATA holds 5, so only the quantity
     * differs between tests.
     */
    private fun remove(quantity: Int) = AdjustInventoryRequest(listOf("E1"), adjustmentType = "REMOVE",
        sourceDisposition = "GOOD", sourceContainer = "A-1", quantity = quantity)

    @Test
    fun anAdjustmentLowersTheQuantityTheNextDispositionLookupShows() {
        assertEquals(listOf("E1"), adjustment.getProductByAnyId("890001").blockingGet().eskuDetailList.map { it.esku })
        // M1 is the msku of both products; only E1 has stock in A-1.
        assertEquals(listOf("E1"), adjustment.getESkusForScannedIdInSourceContainer("M1", "A-1").blockingGet().eskuDetailList.map { it.esku })
        // W1 is the wsku on E1's GOOD row in A-1.
        assertEquals(arrayListOf("W1"), adjustment.getWskuForItem("E1", "A-1").blockingGet())

        adjustment.submitInventoryForAdjustment(remove(2)).blockingAwait()

        val left = adjustment.getValidSourceDispositionsWithQuantity("A-1", "E1", AdjustmentType.REMOVE).blockingGet()
        // 5 GOOD minus the 2 removed leaves 3, and the row keeps its expiration epoch.
        assertEquals(3, left["GOOD"]!!.quantity)
        assertEquals(1830297600L, left["GOOD"]!!.expirationEpoch)
        // Rows keep DATA's order; the BAD row has no wsku, and E1 appears in its place.
        assertEquals(listOf(BinItemInfo("A-1", 3, "W1"), BinItemInfo("A-1", 1, "E1")), inventory.getBinsForItem("E1", null).blockingGet())
        // An adjustment leaves the MRP list as DATA has it.
        assertEquals(arrayListOf(180.0), inventory.getMrpsForItem("E1").blockingGet())
    }

    @Test
    fun removingMoreThanIsOnHandFailsWithTheServersMessageAndChangesNothing() {
        // 6 is one more than the 5 GOOD units in A-1.
        val error = assertThrows(VikretaMobileBadRequestException::class.java) { adjustment.submitInventoryForAdjustment(remove(6)).blockingAwait() }
        assertEquals("Only 5 of E1 GOOD in bin A-1", error.message)
        // Still 5: the refused request changed nothing.
        assertEquals(5, adjustment.getValidSourceDispositionsWithQuantity("A-1", "E1", AdjustmentType.REMOVE).blockingGet()["GOOD"]!!.quantity)
    }
}
