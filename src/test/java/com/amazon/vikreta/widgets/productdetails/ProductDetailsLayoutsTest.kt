/*
 * Renders the SKU details layout and the multi-eSku picker from AppComponents inside a Robolectric
 * activity, then reads the resulting Meridian views. The first test fills a host inflated from a
 * layout that holds the SKU views. The second builds a host with just a heading and a list, shows
 * two matches and clicks one. It collects the pick from the layout's click LiveData.
 */
package com.amazon.vikreta.widgets.productdetails

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.amazon.meridian.list.MeridianList
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.widgets.AppComponents
import com.amazon.vikreta.widgets.R
import com.amazon.vikreta.widgets.eSku
import com.amazon.vikreta.widgets.productdetails.data.LayoutSkuDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductDetailsLayoutsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val widgets = AppComponents(activity).widgets

    private fun text(view: View, id: Int) = view.findViewById<MeridianText>(id)

    @Test
    fun skuDetailsShowTheProductAndHideWhatItLacks() {
        // The expiry widget layout holds the sku_* views that this test reads.
        val host = LayoutInflater.from(activity).inflate(R.layout.expiration_and_manufacturing_widget, null)
        val layout = widgets.skuDetailsLayout()
        layout.initSkuLayout(host)

        layout.updateSkuValues(LayoutSkuDetails(eSku()))
        assertEquals(
            listOf("Steel water bottle", "SKU:", "MSKU-BOTTLE", "FNSKU:", "X00FNSKU1", "ASIN:", "B000TEST"),
            listOf(R.id.sku_title, R.id.sku_msku_label, R.id.sku_msku, R.id.sku_fnsku_label, R.id.sku_fnsku,
                R.id.sku_asin_label, R.id.sku_asin).map { text(host, it).text.toString() }
        )

        // With ASIN and FNSKU null, their values and labels are hidden with GONE, while the MSKU
        // is still shown.
        layout.updateSkuValues(LayoutSkuDetails("Mug", "MSKU-MUG", null, null, null))
        assertEquals("MSKU-MUG", text(host, R.id.sku_msku).text.toString())
        assertEquals(
            listOf(View.GONE, View.GONE, View.GONE, View.GONE),
            listOf(R.id.sku_asin, R.id.sku_asin_label, R.id.sku_fnsku, R.id.sku_fnsku_label)
                .map { text(host, it).visibility }
        )
    }

    @Test
    fun oneOfSeveralESkusIsPicked() {
        val host = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(MeridianText(activity).apply { id = R.id.multi_eSku_list_heading })
            addView(MeridianList(activity).apply { id = R.id.multi_eSku_list })
        }
        // Setting it as the content view attaches the list, so it can lay out and create item
        // views once the looper idles.
        activity.setContentView(host)
        val layout = widgets.multiESkuLayout()
        layout.initMultiESkuLayout(host)
        val picked = mutableListOf<ESkuDetail>()
        // observeForever needs no lifecycle owner; each click event's eSku is collected.
        layout.parentItemClickLiveEventData.observeForever { event -> event.consumeOnSuccess { picked += it } }

        // The second match lacks a channel SKU, yet its row still reads "SKU: MSKU-BOTTLE".
        val matches = listOf(eSku("ESKU-1"), eSku("ESKU-2", channelSku = null))
        layout.updateList(matches)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("2 matches found for this SKU. Please select the correct SKU.", text(host, R.id.multi_eSku_list_heading).text.toString())
        val list = host.findViewById<MeridianList>(R.id.multi_eSku_list)
        // Position 1 is the second match, so the click must hand back ESKU-2.
        val second = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("SKU: MSKU-BOTTLE", second.findViewById<MeridianText>(com.amazon.meridian.R.id.meridian_list_item_label).text.toString())
        second.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ESKU-2"), picked.map { it.esku })
    }
}
