/*
 * Pages through DATA's four shipments three at a time with the manage-orders repository, then
 * filters them by status.
 */
package backend

import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataRepository
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersRemoteDataSource
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersServiceClient
import com.amazon.vikreta.orders.manageOrders.data.model.CustomerShipmentsInputModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** Paged and filtered orders through the app's manage-orders repository. */
class OrdersClientTest : AppBackendTest() {

    private val orders by lazy {
        ManageOrdersDataRepository(ManageOrdersRemoteDataSource(httpService.createClient(ManageOrdersServiceClient::class.java)))
    }

    @Test
    fun ordersComePagedByShipTimeAndFiltered() {
        val first = orders.getCustomerShipments(CustomerShipmentsInputModel(3, 0)).blockingGet()
        // Sorted by ship day, then time: S3 a day back, S4 today at 10:00, then S1 ahead of S2,
        // which share day 1 at 14:00.
        assertEquals(listOf("S3", "S4", "S1"), first.customerShipments.map { it.shipmentId })
        // The total counts all four shipments, not only this page.
        assertEquals(4, first.totalShipments)
        assertEquals(false, first.upToDate)
        // The second page starts at the index the first one returned; it holds the last shipment,
        // so upToDate turns true.
        val second = orders.getCustomerShipments(CustomerShipmentsInputModel(3, first.nextStartShipmentIndex)).blockingGet()
        assertEquals(listOf("S2"), second.customerShipments.map { it.shipmentId })
        assertEquals(true, second.upToDate)

        // Only S4 is PACKED, so its order O4 comes back alone.
        val packed = orders.getCustomerShipments(CustomerShipmentsInputModel(3, 0, shipmentStatus = "PACKED")).blockingGet()
        assertEquals(listOf("O4"), packed.customerShipments.map { it.orderId })
    }
}
