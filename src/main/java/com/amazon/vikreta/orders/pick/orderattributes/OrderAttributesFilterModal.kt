/*
 * Shows a modal dialog with one checkbox per attribute option, so the user can choose which order
 * attributes to filter on. The constructor builds the modal from a list layout and a shared
 * submit/cancel button layout. It fills the heading and button labels through the translator, then
 * adds a checkbox for each option to the list container and keeps them in option order. Each
 * checkbox carries the option's raw value as its tag, so callers reading
 * ordersAttributesCheckBoxList can map ticked boxes back to values. Cancel dismisses the modal,
 * but apply only gets a label here, so the caller must attach its click handler.
 */
package com.amazon.vikreta.orders.pick.orderattributes

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.amazon.meridian.button.MeridianButton
import com.amazon.meridian.checkbox.MeridianCheckbox
import com.amazon.meridian.modal.MeridianModal
import com.amazon.meridian.text.MeridianText
import com.amazon.vikreta.commons.logging.VLog
import com.amazon.vikreta.commons.metrics.VMetrics
import com.amazon.vikreta.mobilecore.data.model.warehouse.AttributeOption
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersMetricKeys
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import com.amazon.vikreta.orders.R
import com.amazon.vikreta.widgets.VikretaWidgetsStringTranslatorIds

class OrderAttributesFilterModal(private val attributeOptions: List<AttributeOption>, private val context: Context, private val stringTranslator: StringTranslator) {

    val modal: MeridianModal = MeridianModal(context, null,
        R.layout.order_attribute_select_list_layout, null,
        com.amazon.vikreta.widgets.R.layout.modal_submit_buttons_layout,
        stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ORDER_ATTRIBUTE_MODAL_TITLE),
        true)

    /**
     * Both buttons are looked up in the modal's view, so modal must be declared above them:
     * property initializers run top to bottom, before init.
     */
    val orderAttributesFilterModalSubmitButton: MeridianButton = modal.findViewById(com.amazon.vikreta.widgets.R.id.modal_apply_button)
    val orderAttributesFilterModalCancelButton: MeridianButton = modal.findViewById(com.amazon.vikreta.widgets.R.id.modal_cancel_button)

    private val checkBoxList = ArrayList<MeridianCheckbox>()

    /**
     * Read-only view of checkBoxList, in the same order as attributeOptions.
     */
    val ordersAttributesCheckBoxList: List<MeridianCheckbox>
        get() = checkBoxList

    init {
        val layout = modal.findViewById<LinearLayout>(R.id.order_attributes)
        modal.findViewById<MeridianText>(R.id.order_attributes_filter_label)
            .setText(stringTranslator.translate(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ORDER_ATTRIBUTE_MODAL_CONTENT_HEADING))
        orderAttributesFilterModalCancelButton.text = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_CANCEL_BUTTON_LABEL)
        orderAttributesFilterModalCancelButton.setOnClickListener { dismiss() }
        orderAttributesFilterModalSubmitButton.text = stringTranslator.translate(VikretaWidgetsStringTranslatorIds.VIKRETA_APP_WIDGETS_APPLY_BUTTON_LABEL)
        attributeOptions.forEach {
            val checkbox = MeridianCheckbox(context)
            // A null result means the stringId has no translation, and the label then falls back
            // to the option's raw value.
            val orderAttributeTranslation = getOrderAttributeTranslation(it.stringId)
            checkbox.text = orderAttributeTranslation ?: it.value
            // The tag stores the raw value, not the displayed label, so filtering does not depend
            // on the language.
            checkbox.setTag(it.value)
            checkbox.setHorizontalGravity(Gravity.START)
            layout.addView(checkbox)
            checkBoxList.add(checkbox)
        }
    }

    fun show() {
        modal.show()
    }

    fun dismiss() {
        modal.dismiss()
    }

    /**
     * The key must exactly match the name of a translator ID constant. valueOf throws
     * IllegalArgumentException for any other name, and that is logged, counted and returned as
     * null. For example, a key with no matching constant makes the checkbox show it.value.
     */
    private fun getOrderAttributeTranslation(key: String): String? {
        return try {
            stringTranslator.translate(OrdersStringTranslatorIds.valueOf(key))
        } catch (e: IllegalArgumentException) {
            VLog.e("Undefined order attribute translation for $key")
            VMetrics.addCounter("getOrderAttributeTranslation", OrdersMetricKeys.ORDER_ATTRIBUTE_TRANSLATION_NOT_FOUND_ERROR_COUNT.metricKey)
            null
        }
    }
}
