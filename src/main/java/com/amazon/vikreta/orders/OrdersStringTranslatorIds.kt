/*
 * Lists the display strings of the orders screens as an enum of translator IDs, each carrying its
 * fallbackString, the English text declared with it. The whole set is handed to StringTranslator
 * by VikretaOrdersApplicationModule.eagerInitialization, which passes values().toList(). A
 * constant added here is therefore registered without further wiring.
 */
package com.amazon.vikreta.orders

import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds

/**
 * The constructor argument overrides TranslatorStringIds.fallbackString, so every constant must
 * give one.
 */
enum class OrdersStringTranslatorIds(override val fallbackString: String) : TranslatorStringIds {
    /**
     * Vikreta app
     */
    VIKRETA_APP_ORDERS_TOP_BAR_PICK_HEADING("Pick"),
    VIKRETA_APP_ORDERS_CREATE_PICK_LIST_TAB_HEADING("Create"),
    VIKRETA_APP_ORDERS_ACTIVE_PICK_LIST_TAB_HEADING("Active"),
    VIKRETA_APP_ORDERS_COMPLETED_PICK_LIST_TAB_HEADING("Completed"),
    VIKRETA_APP_ORDERS_SEARCH_BY_PICK_LIST_ID_INPUT_PLACEHOLDER("Enter Picklist ID"),
    VIKRETA_APP_ORDERS_SCAN_PICK_LIST_BUTTON_LABEL("Scan"),
    VIKRETA_APP_ORDERS_ORDER_ATTRIBUTE_MODAL_CONTENT_HEADING("Attributes"),
    VIKRETA_APP_ORDERS_ORDER_ATTRIBUTE_MODAL_TITLE("Filter by"),
    VIKRETA_APP_ORDERS_ATTRIBUTE_LABEL("Attributes"),
    VIKRETA_APP_ORDERS_NUMBER_OF_ORDERS_LABEL("Orders"),
    VIKRETA_APP_ORDERS_PRIORITY_LABEL("Priority"),
    VIKRETA_APP_ORDERS_PICK_ITEMS_BUTTON_LABEL("Pick items"),
    VIKRETA_APP_ORDERS_ACTIVATE_PICK_LIST_BUTTON_LABEL("Activate"),
    VIKRETA_APP_ORDERS_ACTIVATED_PICK_LIST_BUTTON_LABEL("Activated"),
    VIKRETA_APP_ORDERS_MISSED_PICK_LIST_ALERT_TEXT("Missed picklist"),
    VIKRETA_APP_ORDERS_MISSED_ORDERS_TEXT("Missed orders"),
    /**
     * The heading is shared across tabs, while the message text has separate entries for the
     * active, create and completed tabs.
     */
    VIKRETA_APP_ORDERS_NO_PICK_LIST_FOUND_MESSAGE_HEADING("No Picklists!"),
    VIKRETA_APP_ORDERS_NO_ACTIVE_PICK_LIST_FOUND_MESSAGE_TEXT("No active picklist found"),
    VIKRETA_APP_ORDERS_NO_CREATE_PICK_LIST_FOUND_MESSAGE_TEXT("No orders to create picklist"),
    /**
     * The text holds a {pickListId} placeholder and is split over two string literals that are
     * joined at compile time. Keep the token exactly as written when editing the text.
     */
    VIKRETA_APP_ORDERS_PICK_LIST_SUCCESSFULLY_ACTIVATED_TEXT(
        "Picklist {pickListId} is now active!." +
                "You can view the active picklist in Active Tab."
    ),
    VIKRETA_APP_ORDERS_PICK_LIST_ID_LABEL("Picklist ID"),
    VIKRETA_APP_ORDERS_SHIP_OUT_TIME_LABEL("Ship out time"),
    VIKRETA_APP_ORDERS_TOTAL_NUMBER_OF_UNITS_LABEL("Units"),
    VIKRETA_APP_ORDERS_NUMBER_OF_SHIPPED_UNITS_LABEL("Shipped"),
    VIKRETA_APP_ORDERS_NUMBER_OF_PACKED_UNITS_LABEL("Packed"),
    VIKRETA_APP_ORDERS_NUMBER_OF_CANCELLED_UNITS_LABEL("Cancelled"),
    VIKRETA_APP_ORDERS_NUMBER_OF_PICKED_UNITS_LABEL("Picked"),
    VIKRETA_APP_ORDERS_BIN_ID_LABEL("Bin"),
    VIKRETA_APP_ORDERS_ZONE_ID_LABEL("Zone"),
    VIKRETA_APP_ORDERS_SCANNER_ERROR_MESSAGE("Unable to scan. Please check your network or camera permissions."),
    VIKRETA_APP_ORDERS_SCANNER_EMPTY_PICKLIST_ID_ERROR_MESSAGE("Please scan a valid picklistId"),
    /**
     * These five entries carry the LARDER_APP prefix instead of VIKRETA_APP_ORDERS, and they are
     * registered along with the rest all the same.
     */
    LARDER_APP_SINGLE_UNIT_ORDERS_TEXT("Single-unit orders"),
    LARDER_APP_MULTI_UNIT_ORDERS_TEXT("Multi unit orders"),
    LARDER_APP_FAST_TRACK_ORDER_LABEL("FastTrack"),
    LARDER_APP_GIFT_ORDER_LABEL("Gift"),
    LARDER_APP_HAZMAT_ORDER_LABEL("Hazmat"),
    VIKRETA_APP_ORDERS_NO_COMPLETED_PICK_LIST_FOUND_MESSAGE_TEXT("No completed picklist found"),
    VIKRETA_APP_ORDERS_TOP_BAR_MANAGE_ORDERS_HEADING("Manage Orders"),
    VIKRETA_APP_ORDERS_MANAGE_ORDERS_STATUS_LABEL("Status"),
    VIKRETA_APP_ORDERS_MANAGE_ORDERS_CHANNEL_LABEL("Channel"),
    VIKRETA_APP_ORDERS_MANAGE_ORDERS_SHIP_BY_LABEL("Ship By"),
    VIKRETA_APP_ORDERS_MANAGE_ORDERS_QUANTITY_LABEL("Quantity"),
    VIKRETA_APP_ORDERS_SEARCH_BAR_ALL_ORDERS_TEXT("All orders"),
    VIKRETA_APP_ORDERS_NO_ORDERS_FOUND_MESSAGE_TEXT("No orders found!"),
    /**
     * Several order status labels differ from their constant names. For example, CONFIRMED shows
     * Ready to Pick, BOUND shows Ready to Pack, and INVOICE_AVAILABLE shows Missing Invoice Now
     * Available.
     */
    VIKRETA_APP_ORDERS_STATUS_CREATED("Created"),
    VIKRETA_APP_ORDERS_STATUS_CONFIRMED("Ready to Pick"),
    VIKRETA_APP_ORDERS_STATUS_BOUND("Ready to Pack"),
    VIKRETA_APP_ORDERS_STATUS_PACKED("Packed"),
    VIKRETA_APP_ORDERS_STATUS_PENDING_INVOICE("Pending Invoice"),
    VIKRETA_APP_ORDERS_STATUS_INVOICE_AVAILABLE("Missing Invoice Now Available"),
    VIKRETA_APP_ORDERS_STATUS_MANIFESTED("Manifested"),
    VIKRETA_APP_ORDERS_STATUS_SHIPPED("Shipped"),
    VIKRETA_APP_ORDERS_STATUS_CANCELLED("Cancelled"),
    VIKRETA_APP_ORDERS_STATUS_SIDELINED("Sidelined");
}
