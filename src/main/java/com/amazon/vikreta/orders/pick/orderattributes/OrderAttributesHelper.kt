/*
 * Turns an order group's nullable attribute flags into display labels and tests them against a set
 * of selected filter values. Both methods treat null as false through BooleanUtils. Single and
 * multi are a pair: any hasSingleOrders value other than true counts as multi-unit.
 */
package com.amazon.vikreta.orders.pick.orderattributes

import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.OrdersStringTranslatorIds
import org.apache.commons.lang3.BooleanUtils

class OrderAttributesHelper(private val stringTranslator: StringTranslator) {

    /**
     * Labels come in a fixed order: fast track, gift and hazmat, then exactly one of single-unit
     * or multi-unit. The list is therefore never empty; for example, all-null flags give just the
     * multi-unit label.
     */
    fun getOrderAttributesTag(hasFastTrackOrders: Boolean?, hasGiftOrders: Boolean?, hasHazmatOrders: Boolean?, hasSingleOrders: Boolean?): List<String> {
        val orderAttributesList = mutableListOf<String>()

        if (BooleanUtils.isTrue(hasFastTrackOrders)) {
            orderAttributesList.add(stringTranslator.translate(OrdersStringTranslatorIds.LARDER_APP_FAST_TRACK_ORDER_LABEL))
        }
        if (BooleanUtils.isTrue(hasGiftOrders)) {
            orderAttributesList.add(stringTranslator.translate(OrdersStringTranslatorIds.LARDER_APP_GIFT_ORDER_LABEL))
        }
        if (BooleanUtils.isTrue(hasHazmatOrders)) {
            orderAttributesList.add(stringTranslator.translate(OrdersStringTranslatorIds.LARDER_APP_HAZMAT_ORDER_LABEL))
        }
        if (BooleanUtils.isTrue(hasSingleOrders)) {
            orderAttributesList.add(stringTranslator.translate(OrdersStringTranslatorIds.LARDER_APP_SINGLE_UNIT_ORDERS_TEXT))
        } else {
            orderAttributesList.add(stringTranslator.translate(OrdersStringTranslatorIds.LARDER_APP_MULTI_UNIT_ORDERS_TEXT))
        }

        return orderAttributesList
    }

    /**
     * An empty set means no filter, so everything passes. Otherwise the attributes are ORed: one
     * true flag whose enum name is in the set is enough. For example, gift=true with
     * {HAS_HAZMAT_ORDERS} gives false, and single=null with {HAS_MULTI_ORDERS} gives true.
     */
    fun isOrderAttributePresentInAttributesList(hasFastTrackOrders: Boolean?, hasGiftOrders: Boolean?, hasHazmatOrders: Boolean?,
        hasSingleOrders: Boolean?, orderAttributesValueSet: Set<String>): Boolean {
        if (orderAttributesValueSet.isEmpty()) {
            return true
        }
        if (BooleanUtils.isTrue(hasFastTrackOrders) && orderAttributesValueSet.contains(OrderAttributesValues.HAS_FAST_TRACK_ORDERS.toString())) {
            return true
        }
        if (BooleanUtils.isTrue(hasGiftOrders) && orderAttributesValueSet.contains(OrderAttributesValues.HAS_GIFT_ORDERS.toString())) {
            return true
        }
        if (BooleanUtils.isTrue(hasHazmatOrders) && orderAttributesValueSet.contains(OrderAttributesValues.HAS_HAZMAT_ORDERS.toString())) {
            return true
        }
        if (BooleanUtils.isTrue(hasSingleOrders) && orderAttributesValueSet.contains(OrderAttributesValues.HAS_SINGLE_ORDERS.toString())) {
            return true
        }
        if (BooleanUtils.isNotTrue(hasSingleOrders) && orderAttributesValueSet.contains(OrderAttributesValues.HAS_MULTI_ORDERS.toString())) {
            return true
        }
        return false
    }
}
