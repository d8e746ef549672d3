/*
 * Tests the pick-list repository against DATA's shipments and its completed list PL-9. The
 * activation test chains calls: it takes the CPT with new orders, picks its single-order
 * suggestion, and creates a pick list from a filter made of that suggestion's fields. It then
 * checks that the count drops and the list is active, with S1 bound to stock in A-1.
 */
package backend

import com.amazon.vikreta.mobilecore.exceptions.VikretaMobileServerException
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import com.amazon.vikreta.orders.pick.data.PickListRemoteDataSource
import com.amazon.vikreta.orders.pick.data.PicklistServiceClient
import com.amazon.vikreta.orders.pick.data.model.RecommendedPickListsForCptsInput
import com.amazon.vikreta.orders.pick.data.model.SalesChannelFilter
import com.amazon.vikreta.orders.pick.data.model.ShipmentSearchFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Pick-list suggestions, activation, active, completed and missed lists through the app's pick repository. */
class PickClientTest : AppBackendTest() {

    private val pick by lazy { PickListDataRepository(PickListRemoteDataSource(httpService.createClient(PicklistServiceClient::class.java))) }

    /**
     * The current time in the warehouse zone from DATA, so the day used here is the warehouse's,
     * not the machine's.
     */
    private fun today() = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"))

    @Test
    fun anActivatedListIsActiveAndItsOrdersLeaveTheRecommendedCount() {
        assertEquals("PICK_LIST_THROTTLING_ALL", pick.getPickThrottlingStatus().blockingGet())
        // single() fails unless exactly one CPT has new orders; S1 and S2 share it, giving 2.
        val cpt = pick.getCptsForRecommendedPickLists().blockingGet().single { it.newOrders > 0 }
        assertEquals(2L, cpt.newOrders)
        // S1 (one unit) and S2 (a gift of two units) ship at the same time: two suggestions.
        val single = pick.getRecommendedPickListsForCpts(RecommendedPickListsForCptsInput(listOf(cpt.startTime))).blockingGet()
            .single { it.hasSingleOrders == true }

        // The filter as CreatePickListFragmentViewModel.activatePickList builds it.
        val id = pick.createPickListByFilter(ShipmentSearchFilter(single.expectedShipEpoch, single.expectedShipEpoch,
            single.hasHazmatOrders, single.hasSingleOrders, single.hasGiftOrders, single.hasFastTrackOrders, single.hasPrimeOrders,
            batchSize = single.numberOfOrders, salesChannelFilterList = listOf(SalesChannelFilter(false, "AMAZON_IN")))).blockingGet()

        // S1 is now in a list, so only S2 stays new: 2 becomes 1.
        assertEquals(1L, pick.getCptsForRecommendedPickLists().blockingGet().single { it.startTime == cpt.startTime }.newOrders)
        // A window from now to seven days ahead.
        val end = today().apply { add(Calendar.DATE, 7) }
        assertEquals(listOf(id), pick.getActivePickLists(today(), end).blockingGet().map { it.id })
        assertEquals(mapOf("S1" to "BOUND"), pick.getPickListDetails(id).blockingGet().orderStatuses)
        // S1's one unit of E1 comes from A-1, the only container in DATA holding E1.
        val binItem = pick.getBinItemDetails(id).blockingGet().binItems.single()
        assertEquals("A-1", binItem.binItem.containerId)
        assertEquals(mapOf("S1" to 1), binItem.shipmentIdToQuantity)
    }

    @Test
    fun missedOrdersAreCountedAndSuggested() {
        // S3, set a day back, is the one missed order, suggested as a list of one.
        assertEquals(1, pick.getMissedOrderCount().blockingGet())
        assertEquals(listOf(1), pick.getMissedPickLists().blockingGet().map { it.numberOfOrders })
    }

    @Test
    fun completedListsAreThoseCreatedThatDayWithAnyAskedAttribute() {
        // Today's date in the warehouse zone, in the yyyy-MM-dd form the call takes.
        val day = SimpleDateFormat("yyyy-MM-dd").apply { timeZone = TimeZone.getTimeZone("Asia/Kolkata") }.format(today().time)
        assertEquals(listOf("PL-9"), pick.getCompletedPickLists(day, listOf(), listOf("HAS_SINGLE_ORDERS")).blockingGet().map { it.id })
        // PL-9 holds no gift order, so asking for gift orders finds nothing.
        assertEquals(listOf<String>(), pick.getCompletedPickLists(day, listOf(), listOf("HAS_GIFT_ORDERS")).blockingGet().map { it.id })
    }

    @Test
    fun anUnknownPickListFails() {
        // PL-404 is not in DATA.
        assertThrows(VikretaMobileServerException::class.java) { pick.getPickListDetails("PL-404").blockingGet() }
    }
}
