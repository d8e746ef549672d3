/*
 * Lists the pick screen's tabs in display order, each with the string ID for its translated
 * heading; the ordinal doubles as tab position.
 */
package com.amazon.vikreta.orders.pick

import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds
import com.amazon.vikreta.orders.OrdersStringTranslatorIds

enum class PickActivityTabs(val headingTranslatorStringIds: TranslatorStringIds) {
    CREATE(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_CREATE_PICK_LIST_TAB_HEADING),
    ACTIVE(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_ACTIVE_PICK_LIST_TAB_HEADING),
    COMPLETED(OrdersStringTranslatorIds.VIKRETA_APP_ORDERS_COMPLETED_PICK_LIST_TAB_HEADING);
}
