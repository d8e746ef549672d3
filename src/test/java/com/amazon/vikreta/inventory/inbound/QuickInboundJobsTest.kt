/*
 * Steps through QuickInboundActivity against the backend that InventoryScreens starts. The SKU
 * step takes a product and a quantity. Some products then pass through MRP, expiry or dimension
 * steps before the bin step, which receives the units into a typed, scanned or recommended bin. A
 * success finishes the activity and starts a fresh QuickInboundActivity with the success message
 * in an extra, which inboundTo reads back. Effects on the server are checked through stock() and
 * direct GET calls, and start() lets a test change the backend data before the screen opens.
 */
package com.amazon.vikreta.inventory.inbound

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.checkbox.MeridianCheckbox
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.list.MeridianList
import com.amazon.meridian.select.MeridianSelect
import com.amazon.vikreta.inventory.InventoryScreens
import com.amazon.vikreta.inventory.R
import com.amazon.vikreta.inventory.inbound.bin.BinFragment
import com.amazon.vikreta.inventory.inbound.quickinbound.QuickInboundActivity
import com.amazon.vikreta.inventory.inbound.sku.SkuFragment
import com.amazon.vikreta.mobilecore.translator.CoreStringTranslatorIds
import com.amazon.vikreta.widgets.date.DateConverter
import com.amazon.vikreta.widgets.dimension.DimensionFragment
import com.amazon.vikreta.widgets.expiry.ExpiryFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

/** The quick inbound screen, step by step, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuickInboundJobsTest : InventoryScreens() {

    private lateinit var activity: QuickInboundActivity
    private lateinit var sku: SkuFragment

    private fun start(edit: (JsonObject) -> Unit = {}) {
        startBackend(edit)
        activity = launch(QuickInboundActivity::class.java)
        sku = activity.fragment(SkuFragment::class.java)
    }

    private val productId get() = sku.view<MeridianInput>(R.id.sku_id_edit_text)
    private val quantity get() = sku.view<MeridianInput>(R.id.sku_quantity_edit_text)
    /**
     * The getters look their views up again on each use, so they always read what the SKU fragment
     * currently holds.
     */
    private val next get() = sku.view<MeridianButton>(R.id.submit_quantity_button)

    /**
     * The step can be driven only once both the quantity field and the next button are showing.
     */
    private fun awaitQuantity() = idleUntil { quantity.shown() && next.shown() }

    /** The bin step: the bin typed, then Inbound. Returns the screen the success starts. */
    private fun inboundTo(binId: String): String? {
        // fragment() waits until BinFragment is resumed, so this call also waits for the SKU step
        // to hand over.
        val bin = activity.fragment(BinFragment::class.java)
        val input = bin.view<MeridianInput>(R.id.bin_id_edit_text)
        input.type(binId)
        val inbound = bin.view<MeridianButton>(R.id.inbound_button)
        idleUntil { inbound.shown() && inbound.isEnabled }
        inbound.performClick()
        // A success finishes this activity and starts a new QuickInboundActivity; if neither
        // happens, idleUntil throws after ten seconds.
        idleUntil { activity.isFinishing }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(QuickInboundActivity::class.java.name, next.component!!.className)
        return next.getStringExtra("BaseActivitySuccessToastMessageKey")
    }

    @Test
    fun chosenProductIsReceivedIntoARecommendedBin() {
        start()
        productId.type("8901234500024")
        idleUntil { sku.view<View>(R.id.multi_esku_layout).shown() }
        val list = sku.view<MeridianList>(R.id.multi_eSku_list)
        list.measure(0, 0)
        // Measuring and laying out by hand gives row 0 a view holder to click.
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        awaitQuantity()
        // The quantity starts at 1 once a product is chosen.
        assertEquals("1", quantity.editText.text.toString())
        quantity.editText.setText("3")
        next.performClick()

        val bin = activity.fragment(BinFragment::class.java)
        val recommended = bin.view<MeridianSelect>(R.id.recommended_bin_select)
        // The wait is for three adapter entries; the assertion below reads bins only from
        // positions 1 and 2.
        idleUntil { recommended.shown() && recommended.adapter.count == 3 }
        assertEquals(listOf("B-02-1", "B-02-3"), (1..2).map { recommended.adapter.getItem(it) })
        // Choosing position 1 fills B-02-1 into the bin field, which the next assertion checks.
        recommended.setSelection(1, false)
        val inbound = bin.view<MeridianButton>(R.id.inbound_button)
        idleUntil { inbound.shown() }
        assertEquals("B-02-1", bin.view<MeridianInput>(R.id.bin_id_edit_text).editText.text.toString())
        inbound.performClick()
        idleUntil { activity.isFinishing }

        // 28 is the mug's GOOD stock the server reports in B-02-1 after these 3 units arrive.
        assertEquals(28, stock("B-02-1", "E-MUG-01", "GOOD"))
        assertEquals("Item: E-MUG-01 inbounded successfully to bin: B-02-1",
            shadowOf(activity).nextStartedActivity.getStringExtra("BaseActivitySuccessToastMessageKey"))
    }

    @Test
    fun binHoldingTwoLotsOfTheItemIsRecommendedOnce() {
        // The existing mug stock in B-02-1 gets a wsku, and a second lot of 10 with another wsku
        // is added to the same bin.
        start { data ->
            val stock = data.getAsJsonArray("stock")
            stock.map { it.asJsonObject }.first { it.get("containerId").asString == "B-02-1" && it.get("esku").asString == "E-MUG-01" }
                .addProperty("wsku", "W-MUG-01-A")
            stock.add(JsonParser.parseString("{'containerId': 'B-02-1', 'esku': 'E-MUG-01', 'disposition': 'GOOD', 'quantity': 10, 'wsku': 'W-MUG-01-B'}"))
        }
        productId.type("CH-MUG-01")
        awaitQuantity()
        next.performClick()

        val recommended = activity.fragment(BinFragment::class.java).view<MeridianSelect>(R.id.recommended_bin_select)
        idleUntil { recommended.shown() }
        // Two lots in B-02-1 still give one B-02-1 entry; reading every position after 0 catches a
        // duplicate.
        assertEquals(listOf("B-02-1", "B-02-3"), (1 until recommended.adapter.count).map { recommended.adapter.getItem(it) })
    }

    @Test
    fun unsellableItemIsReceivedAsBadIntoAScannedBin() {
        start()
        scan("CH-MUG-01")
        awaitQuantity()
        // Each further scan of the same item counts one more.
        scan("CH-MUG-01")
        idleUntil { quantity.editText.text.toString() == "2" }
        // Marking the item unsellable makes the units go in as BAD rather than GOOD.
        sku.view<MeridianCheckbox>(R.id.unsellable_check_box).performClick()
        next.performClick()

        val bin = activity.fragment(BinFragment::class.java)
        scan("B-02-3")
        val inbound = bin.view<MeridianButton>(R.id.inbound_button)
        idleUntil { inbound.shown() }
        assertEquals("B-02-3", bin.view<MeridianInput>(R.id.bin_id_edit_text).editText.text.toString())
        inbound.performClick()
        idleUntil { activity.isFinishing }
        // The server reports 4 BAD mug units in B-02-3 after these 2 arrive.
        assertEquals(4, stock("B-02-3", "E-MUG-01", "BAD"))
    }

    @Test
    fun itemWithMrpAndExpiryGoesThroughBothSteps() {
        start()
        productId.type("CH-TEA-250")
        awaitQuantity()
        val mrps = sku.view<MeridianSelect>(R.id.select_mrp_list)
        idleUntil { mrps.shown() }
        // The tea's two MRPs are listed from position 1 onwards.
        assertEquals(listOf("180", "195"), (1..2).map { mrps.adapter.getItem(it) })
        // Choosing 195 and idling lets the screen take the selection before next is pressed.
        mrps.setSelection(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        next.performClick()

        val expiry = activity.fragment(ExpiryFragment::class.java)
        // The date is 200 days ahead; the picker's positive button stores it as the expiry.
        val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 200) }
        expiry.view<EditText>(R.id.expiry_date_input).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        inboundTo("A-01-2")
        val held = get("/api/inventory/valid-source-dispositions-with-quantity/containers/A-01-2/items/E-TEA-250/adjustments/REMOVE")
            .asJsonObject.getAsJsonObject("GOOD")
        assertEquals(13, held.get("quantity").asInt)
        // The server stores the expiry as the epoch seconds that
        // DateConverter.getEndDateTimeInSeconds gives for the chosen day.
        assertEquals(DateConverter.getEndDateTimeInSeconds(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)), held.get("expirationEpoch").asLong)
    }

    @Test
    fun doneOnTheQuantityOfAnItemWithMrpAsksForTheMrpFirst() {
        start()
        productId.type("CH-TEA-250")
        awaitQuantity()

        // Pressing done on the quantity before choosing an MRP shows the MRP alert and opens no
        // expiry step.
        quantity.type("2")

        val alert = sku.view<MeridianAlert>(R.id.mrp_alert)
        idleUntil { alert.shown() }
        assertEquals("MRP value not entered. Please select/enter MRP value to proceed.", alert.message)
        assertNull(activity.supportFragmentManager.findFragmentByTag(ExpiryFragment::class.java.simpleName))
    }

    @Test
    fun unsellableExpirableItemSkipsTheExpiryStep() {
        start()
        productId.type("CH-TEA-250")
        awaitQuantity()
        val mrps = sku.view<MeridianSelect>(R.id.select_mrp_list)
        idleUntil { mrps.shown() }
        // Here the MRP is 180, and unsellable sends the item straight to the bin step with no
        // expiry fragment.
        mrps.setSelection(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        sku.view<MeridianCheckbox>(R.id.unsellable_check_box).performClick()
        next.performClick()

        activity.fragment(BinFragment::class.java)
        assertNull(activity.supportFragmentManager.findFragmentByTag(ExpiryFragment::class.java.simpleName))
        inboundTo("A-01-2")
        assertEquals(4, stock("A-01-2", "E-TEA-250", "BAD"))
    }

    @Test
    fun ineligibleItemShowsItsTranslatedEligibilityError() {
        start { data ->
            data.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("esku").asString == "E-MUG-02" }
                .add("ineligible", JsonParser.parseString("[\"ERROR_NOT_A_KNOWN_CODE\"]"))
        }
        productId.type("8901234500031")
        idleUntil { activity.toasts().isNotEmpty() }
        assertEquals("This item is classified as hazmat and therefore cannot be stored because this node is not setup to process hazmat products.",
            activity.toasts().last().message)
        // For an ineligible item the quantity stays hidden and the product field stays open for
        // another try.
        assertFalse(quantity.shown())
        assertTrue(productId.isEnabled)

        // A code the app has no text for gives the generic problem text.
        productId.type("E-MUG-02")
        idleUntil { activity.toasts().size == 2 }
        assertEquals(CoreStringTranslatorIds.VIKRETA_APP_CORE_GENERIC_PROBLEM_TEXT.fallbackString,
            activity.toasts().last().message)
    }

    @Test
    fun requiredDimensionCheckOpensTheDimensionStepAndTheUpdateReachesTheServer() {
        start { data ->
            data.getAsJsonObject("dimensionCheck").addProperty("HARD_CHECK", true)
            data.getAsJsonArray("products").map { it.asJsonObject }.first { it.get("esku").asString == "E-MUG-01" }
                .getAsJsonObject("productDimensions").addProperty("hardMaxLength", 8.0)
        }
        productId.type("CH-MUG-01")
        val dimension = activity.fragment(DimensionFragment::class.java)
        val length = dimension.view<MeridianInput>(R.id.dimen_update_length).editText
        // 7.5 stays under the 8.0 hard maximum set above.
        length.setText("7.5")
        val update = dimension.view<MeridianButton>(R.id.dimension_update_button)
        idleUntil { update.isEnabled }
        update.performClick()

        // Back on the SKU step, which goes on with the new dimensions.
        idleUntil { sku.isResumed }
        awaitQuantity()
        // The server's product details now hold 7.5 as the length measure.
        assertEquals(7.5, get("/api/inbound/product-details/larder-item-ids/E-MUG-01").asJsonObject
            .getAsJsonObject("length").get("measure").asDouble, 1e-9)
        next.performClick()
        assertEquals("Item: E-MUG-01 inbounded successfully to bin: B-02-1", inboundTo("B-02-1"))
    }

    @Test
    fun backOnTheSkuStepResetsIt() {
        start()
        productId.type("CH-MUG-01")
        awaitQuantity()

        // One back press on the SKU step hides the quantity, the next button and the details box,
        // and enables the product field again without finishing the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { !quantity.shown() }
        assertTrue(productId.isEnabled)
        assertFalse(next.shown())
        assertFalse(sku.view<View>(R.id.sku_details_box).shown())
        assertFalse(activity.isFinishing)
    }
}
