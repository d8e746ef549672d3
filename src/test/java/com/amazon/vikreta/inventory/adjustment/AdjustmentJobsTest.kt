/*
 * Walks through the remove screen of AdjustmentActivity against the backend that InventoryScreens
 * starts, in order: product, bin, disposition, then quantity and submit. start() sets the auto
 * merchant selection flag in the backend data before the screen opens. Each getter looks its view
 * up in RemoveFragment again on every use. Outcomes are checked on the screen (toasts, alerts,
 * shown and enabled state) and through the stock the server reports afterwards via stock().
 */
package com.amazon.vikreta.inventory.adjustment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.amazon.meridian.alert.MeridianAlert
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.input.MeridianInput
import com.amazon.meridian.list.MeridianList
import com.amazon.meridian.select.MeridianSelect
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.inventory.InventoryScreens
import com.amazon.vikreta.inventory.R
import com.amazon.vikreta.inventory.adjustment.remove.RemoveFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The adjustment (remove) screen against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdjustmentJobsTest : InventoryScreens() {

    private lateinit var activity: AdjustmentActivity
    private lateinit var remove: RemoveFragment

    private fun start(autoMerchantSelection: Boolean = false, edit: (JsonObject) -> Unit = {}) {
        startBackend {
            // The flag is set inside the edit callback, so it is part of the data the backend
            // starts with; any extra edit from the test runs after it.
            it.getAsJsonObject("featureFlags").addProperty("ENABLE_AUTO_MERCHANT_SELECTION_FOR_INVENTORY_ADJUSTMENT", autoMerchantSelection)
            edit(it)
        }
        activity = launch(AdjustmentActivity::class.java)
        // fragment() waits until RemoveFragment is resumed, so the views the getters read exist
        // when the tests use them.
        remove = activity.fragment(RemoveFragment::class.java)
    }

    private val productId get() = remove.view<MeridianInput>(R.id.sku_id_text)
    private val bin get() = remove.view<MeridianInput>(R.id.src_container_txt)
    private val disposition get() = remove.view<MeridianSelect>(R.id.src_container_inventory_type)
    private val quantity get() = remove.view<MeridianInput>(R.id.src_container_inventory_qty)
    private val submit get() = activity.findViewById<MeridianButton>(R.id.submit_details)

    /** Picks the product at [position] from the list of several. */
    private fun choose(position: Int) {
        idleUntil { remove.view<NestedScrollView>(R.id.multi_esku_scroll_view).shown() }
        val list = remove.view<MeridianList>(R.id.multi_eSku_list)
        // The list is measured and laid out by hand because no layout pass runs here; without it
        // findViewHolderForAdapterPosition returns null and the !! fails.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { remove.view<View>(R.id.src_container_details).shown() }
    }

    private fun chooseDisposition(name: String) {
        idleUntil { disposition.shown() }
        // first throws when no entry equals the name, so a missing disposition fails the test at
        // this point.
        val position = (0 until disposition.adapter.count).first { disposition.adapter.getItem(it) == name }
        // As the list's choice is made: the selection is reported once the spinner lays out.
        disposition.setSelection(position, false)
        idleUntil { quantity.shown() }
    }

    /** Types the bin, chooses GOOD and submits the quantity. */
    private fun removeGood(binId: String, units: String) {
        bin.type(binId)
        chooseDisposition("GOOD")
        idleUntil { submit.shown() }
        quantity.editText.setText(units)
        // Idling after setting the text lets the screen handle the quantity before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        submit.performClick()
    }

    @Test
    fun scannedProductIsRemovedFromTheChosenBinAndDisposition() {
        start()
        // The mug's barcode belongs to two merchants' products.
        scan("8901234500024")
        choose(0)
        assertEquals("Ceramic mug, white", remove.view<MeridianText>(R.id.sku_title).text.toString())

        removeGood("B-02-1", "4")
        // A successful removal finishes the activity, so waiting for isFinishing is how the test
        // knows the submit has completed.
        idleUntil { activity.isFinishing }

        // 21 is the mug's GOOD stock the server reports in B-02-1 after the 4 units are removed.
        assertEquals(21, stock("B-02-1", "E-MUG-01", "GOOD"))
        // A fresh screen is started with the success message for its toast.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AdjustmentActivity::class.java.name, next.component!!.className)
        assertEquals("The adjustment has been successfully done.", next.getStringExtra("BaseActivitySuccessToastMessageKey"))
    }

    @Test
    fun quantityAboveWhatTheBinHoldsIsCutToIt() {
        start()
        productId.type("CH-TEA-250")
        idleUntil { remove.view<View>(R.id.src_container_details).shown() }
        // The bin is scanned: a long press switches the scanner to bins.
        remove.view<MeridianButton>(R.id.src_container_scan_btn).performLongClick()
        scan("A-01-1")
        chooseDisposition("GOOD")
        assertEquals("A-01-1", bin.editText.text.toString())
        // The bin's stock of the item carries an expiry, which is shown.
        val alert = remove.view<MeridianAlert>(R.id.src_container_inventory_alert)
        idleUntil { alert.shown() }
        // The alert message is passed as the assertion message, so a wrong prefix shows the actual
        // text.
        assertTrue(alert.message, alert.message!!.startsWith("Current expiration date: "))

        quantity.editText.setText("50")
        // 50 is more than the bin holds, so a toast appears and the field is rewritten to the 40
        // units the toast names.
        idleUntil { activity.toasts().isNotEmpty() }

        assertEquals("40", quantity.editText.text.toString())
        assertEquals("Maximum 40 units can be removed from Bin A-01-1 for this SKU.", activity.toasts().last().message)
        submit.performClick()
        idleUntil { activity.isFinishing }
        // Submitting the capped 40 empties the item's GOOD stock in A-01-1.
        assertEquals(0, stock("A-01-1", "E-TEA-250", "GOOD"))
    }

    @Test
    fun doneOnAnEmptyQuantityShowsTheQuantityError() {
        start()
        productId.type("CH-TEA-250")
        idleUntil { remove.view<View>(R.id.src_container_details).shown() }
        bin.type("A-01-1")
        chooseDisposition("GOOD")

        // Typing an empty string and pressing done takes the empty-quantity path of the done
        // action.
        quantity.type("")

        idleUntil { activity.toasts().isNotEmpty() }
        assertEquals("Incorrect quantity", activity.toasts().last().message)
    }

    @Test
    fun quantityWithinTheBinsTwoLotsIsTakenFromBoth() {
        // A second MRP lot of the tea in A-01-1: 40 + 8 units, GOOD.
        start { it.getAsJsonArray("stock").add(JsonParser.parseString(
            "{'containerId': 'A-01-1', 'esku': 'E-TEA-250', 'disposition': 'GOOD', 'quantity': 8, 'wsku': 'W-TEA-250-195'}")) }
        productId.type("CH-TEA-250")
        idleUntil { remove.view<View>(R.id.src_container_details).shown() }
        removeGood("A-01-1", "45")
        // Waiting for either outcome turns an error into a toast rather than a timeout; the empty
        // toast list then shows that no error occurred.
        idleUntil { activity.isFinishing || activity.toasts().isNotEmpty() }

        assertEquals(listOf<String?>(), activity.toasts().map { it.message })
        // 45 is more than the 40-unit lot holds, so both lots are drawn on, and 3 of the 48 units
        // remain.
        assertEquals(3, stock("A-01-1", "E-TEA-250", "GOOD"))
    }

    @Test
    fun unknownProductShowsTheServersError() {
        start()
        productId.type("NO-SUCH-ITEM")
        idleUntil { activity.toasts().isNotEmpty() }

        assertEquals("No product found for NO-SUCH-ITEM", activity.toasts().last().message)
        // After the error the product field is enabled again and the bin details stay hidden, so
        // the user can retry.
        assertTrue(productId.isEnabled)
        assertFalse(remove.view<View>(R.id.src_container_details).shown())
    }

    @Test
    fun binWithoutTheProductShowsTheServersErrorWhenTheMerchantIsChosenByBin() {
        // With auto merchant selection no product is picked from a list; the bin typed decides it,
        // and here the server reports the product missing from C-09-9.
        start(autoMerchantSelection = true)
        productId.type("8901234500024")
        idleUntil { remove.view<View>(R.id.src_container_details).shown() }
        bin.type("C-09-9")
        idleUntil { activity.toasts().isNotEmpty() }

        assertEquals("No product found for 8901234500024 in bin C-09-9", activity.toasts().last().message)
    }

    @Test
    fun backUndoesOneStepAtATime() {
        start()
        productId.type("CH-MUG-01")
        idleUntil { remove.view<View>(R.id.src_container_details).shown() }
        bin.type("B-02-1")
        chooseDisposition("GOOD")

        // Each back press clears only the latest step: first the quantity (the disposition goes
        // back to position 0), then the disposition (the bin is emptied), then the bin details;
        // the third press still leaves the activity open.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { !quantity.shown() }
        assertTrue(disposition.isEnabled)
        assertEquals(0, disposition.selectedItemPosition)

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { !disposition.shown() }
        assertTrue(bin.isEnabled)
        assertEquals("", bin.editText.text.toString())

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { !remove.view<View>(R.id.src_container_details).shown() }
        assertTrue(productId.isEnabled)
        assertFalse(activity.isFinishing)
    }
}
