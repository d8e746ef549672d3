/*
 * Shows a list of ESkuDetail matches and reports which one the user tapped. initMultiESkuLayout
 * must run before updateList or resetList, because it binds the list and heading views and
 * attaches an adapter. updateList refills two parallel lists, one holding the source details and
 * one holding the rows built from them, then sets the heading and redraws the list. resetList
 * empties both lists. A tap on a row of the default adapter posts the detail at that row's
 * position through parentItemClickLiveEventData, so both lists must keep the same order and
 * length.
 */
package com.amazon.vikreta.widgets.productdetails

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.amazon.meridian.list.ListAdapter
import com.amazon.meridian.list.MeridianList
import com.amazon.meridian.list.MeridianListItem
import com.amazon.meridian.list.OnListItemClickListener
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.widgets.R
import com.amazon.vikreta.widgets.VikretaWidgetsMetricKeys
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds
import kotlin.Pair

class MultiESkuLayout (
    private val stringTranslator: StringTranslator
    ) {

    private lateinit var multiESkuListHeading: MeridianText
    private lateinit var multiESkuList: MeridianList
    /**
     * This is the list passed to the default adapter, so it is cleared and refilled in place.
     * Assigning a new list would not reach that adapter.
     */
    private val mListItems = ArrayList<MeridianListItem>()
    /**
     * Holds the source details in display order. A row's click position indexes into this list.
     */
    private val eSkuDetailListItems = ArrayList<ESkuDetail>()
    /**
     * Observers receive a success event carrying the tapped detail, or a reset event from
     * resetList.
     */
    val parentItemClickLiveEventData = MutableLiveData<LiveDataEvent<ESkuDetail>>()

    fun initMultiESkuLayout(view: View, listAdapter: ListAdapter? = null) {

        // A caller-supplied adapter is used as it is. Click events reach
        // parentItemClickLiveEventData only through the default adapter.
        this.multiESkuList = view.findViewById<MeridianList>(R.id.multi_eSku_list).apply {
            setAdapter(listAdapter ?: getDefaultListAdapter(this.context))
        }

        this.multiESkuListHeading = view.findViewById(R.id.multi_eSku_list_heading)
    }

    fun updateList(eSkuDetailList: List<ESkuDetail>, listHeading: String? = null) {

        with(eSkuDetailListItems) {
            clear()
            addAll(eSkuDetailList)
        }

        with(mListItems) {
            clear()
            addAll(buildListItems(eSkuDetailList) as ArrayList<MeridianListItem>)
        }

        // With three details and no heading given, the translator gets the pair
        // ("{numberOfMatches}", "3").
        multiESkuListHeading.setText(
            listHeading ?: stringTranslator.translate(
                VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_WIDGETS_MULTIPLE_SKU_FOUND_MESSAGE,
                Pair("{numberOfMatches}", eSkuDetailList.size.toString())
            )
        )

        // The adapter is notified only after both lists are refilled, so it never sees them out of
        // step.
        multiESkuList.adapter?.notifyDataSetChanged()
    }

    fun resetList() {
        eSkuDetailListItems.clear()
        mListItems.clear()
        multiESkuList.adapter?.notifyDataSetChanged()
        multiESkuListHeading.setText(null)
        // Observers get a reset event, so a selection from before the reset is not left standing.
        parentItemClickLiveEventData.postValue(LiveDataEvent.newResetInstance())
    }

    private fun getDefaultListAdapter(context: Context): ListAdapter
            = ListAdapter(context, mListItems, object : OnListItemClickListener {

        // Looks up the detail at the same position, which relies on the detail list and the row
        // list staying aligned.
        override fun onParentItemClicked(position: Int, listItem: MeridianListItem) {
            VMetrics.addCounter(
                ::getDefaultListAdapter.name,
                VikretaWidgetsMetricKeys.MULTI_ESKU_LIST_CLICK_COUNT.metricKey,
                1.0
            )
            parentItemClickLiveEventData.postValue(
                LiveDataEvent.newSuccessInstance(eSkuDetailListItems[position])
            )
        }

        // Action, checkbox and toggle callbacks are empty, because every row is built as a PARENT
        // item.
        override fun onActionItemClicked(position: Int, listItem: MeridianListItem) {

        }

        override fun onCheckBoxItemChecked(
            position: Int,
            listItem: MeridianListItem,
            isChecked: Boolean
        ) {

        }

        override fun onToggleItemChecked(position: Int, listItem: MeridianListItem, isChecked: Boolean) {

        }

    })

    private fun buildListItems(eSkuDetailList: List<ESkuDetail>)
            = eSkuDetailList.map { eSku -> buildListItem(eSku) }

    /**
     * For channelSku "X1" and msku "M1", the label is the translated FNSKU label plus ": X1", a
     * line break, then the translated MSKU label plus ": M1". A blank channelSku leaves only the
     * MSKU line.
     */
    private fun buildListItem(eSkuDetail: ESkuDetail)
            = MeridianListItem(
        type = MeridianListItem.Type.PARENT,
        label = getFnskuLabel(eSkuDetail.channelSku) +
                stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_MSKU_LABEL) +
                ": ${eSkuDetail.msku}",
        text = eSkuDetail.title
    )

    /**
     * Returns "" for a null, empty or whitespace-only channelSku, so that line is left out.
     * Otherwise the trailing newline puts the MSKU text on its own line.
     */
    private fun getFnskuLabel(channelSku: String?) = if(channelSku.isNullOrBlank())
        ""
    else
        stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_FNSKU_LABEL) +
                ": $channelSku" + "\n"

}
