/*
 * Defines the string keys under which the orders feature reports metrics. Backend operations
 * mostly get a triple of camelCase keys ending in _time, _count and _error_count. UI events and
 * fragment transaction failures use single snake_case counters instead. Each constant carries its
 * reported text in metricKey, so callers pass the enum and each string is written in one place.
 */
package com.amazon.vikreta.orders

/**
 * metricKey, not the constant name, is the text reported, and the two can differ. For example,
 * VALIDATE_PICK_TASK_TIME reports validatePickTaskId_time, and
 * GET_RECOMMENDED_PICK_LIST_FOR_CPTS_TIME reports getRecommendedPickListsForCpts_time, so search
 * by the string when tracing a metric back to code.
 */
enum class OrdersMetricKeys(val metricKey: String) {
    /**
     * Keys for fetching pick lists come in time, count and error-count triples, one triple each
     * for active, completed and missed lists.
     */
    GET_ACTIVE_PICK_LISTS_TIME("getActivePickLists_time"),
    GET_ACTIVE_PICK_LISTS_COUNT("getActivePickLists_count"),
    GET_ACTIVE_PICK_LISTS_ERROR_COUNT("getActivePickLists_error_count"),
    GET_COMPLETED_PICK_LISTS_TIME("getCompletedPickLists_time"),
    GET_COMPLETED_PICK_LISTS_COUNT("getCompletedPickLists_count"),
    GET_COMPLETED_PICK_LISTS_ERROR_COUNT("getCompletedPickLists_error_count"),
    GET_MISSED_PICK_LISTS_TIME("getMissedPickLists_time"),
    GET_MISSED_PICK_LISTS_COUNT("getMissedPickLists_count"),
    GET_MISSED_PICK_LISTS_ERROR_COUNT("getMissedPickLists_error_count"),
    /**
     * The scan button click has its own counter, kept apart from the time, count and error triple
     * for the scan itself that follows.
     */
    SCAN_PICK_LIST_ID_BUTTON_CLICKED_COUNT("scanPickListIdButtonClicked_count"),
    SCAN_PICK_LIST_ID_COUNT("scanPickListId_count"),
    SCAN_PICK_LIST_ID_TIME("scanPickListId_time"),
    SCAN_PICK_LIST_ID_ERROR_COUNT("scanPickListId_error_count"),
    VALIDATE_PICK_TASK_TIME("validatePickTaskId_time"),
    VALIDATE_PICK_TASK_COUNT("validatePickTaskId_count"),
    VALIDATE_PICK_TASK_ERROR_COUNT("validatePickTaskId_error_count"),
    /**
     * Scheduled and unscheduled CPT lookups have separate triples. The unscheduled one lists count
     * before time, which changes nothing in the keys themselves.
     */
    GET_CPTS_FOR_RECOMMENDED_PICK_LISTS_TIME("getCptsForRecommendedPickLists_time"),
    GET_CPTS_FOR_RECOMMENDED_PICK_LISTS_COUNT("getCptsForRecommendedPickLists_count"),
    GET_CPTS_FOR_RECOMMENDED_PICK_LISTS_ERROR_COUNT("getCptsForRecommendedPickLists_error_count"),
    GET_CPTS_FOR_UNSCHEDULED_RECOMMENDED_PICK_LISTS_COUNT("getCptsForUnscheduledRecommendedPickLists_count"),
    GET_CPTS_FOR_UNSCHEDULED_RECOMMENDED_PICK_LISTS_TIME("getCptsForUnscheduledRecommendedPickLists_time"),
    GET_CPTS_FOR_UNSCHEDULED_RECOMMENDED_PICK_LISTS_ERROR_COUNT("getCptsForUnscheduledRecommendedPickLists_error_count"),
    GET_MISSED_ORDER_COUNT_TIME("getMissedOrderCount_time"),
    GET_MISSED_ORDER_COUNT_COUNT("getMissedOrderCount_count"),
    GET_MISSED_ORDER_COUNT_ERROR_COUNT("getMissedOrderCount_error_count"),
    GET_PICK_THROTTLING_STATUS_TIME("getPickThrottlingStatus_time"),
    GET_PICK_THROTTLING_STATUS_COUNT("getPickThrottlingStatus_count"),
    GET_PICK_THROTTLING_STATUS_ERROR_COUNT("getPickThrottlingStatus_error_count"),
    SAVE_PICK_PREFERENCES_TIME("savePickPreferences_time"),
    SAVE_PICK_PREFERENCES_COUNT("savePickPreferences_count"),
    SAVE_PICK_PREFERENCES_ERROR_COUNT("savePickPreferences_error_count"),
    GET_RECOMMENDED_PICK_LIST_FOR_CPTS_TIME("getRecommendedPickListsForCpts_time"),
    GET_RECOMMENDED_PICK_LIST_FOR_CPTS_COUNT("getRecommendedPickListsForCpts_count"),
    GET_RECOMMENDED_PICK_LIST_FOR_CPTS_ERROR_COUNT("getRecommendedPickListsForCpts_error_count"),
    GET_PICK_LIST_DETAILS_TIME("getPickListDetails_time"),
    GET_PICK_LIST_DETAILS_COUNT("getPickListDetails_count"),
    GET_PICK_LIST_DETAILS_ERROR_COUNT("getPickListDetails_error_count"),
    GET_BIN_ITEM_DETAILS_TIME("getBinItemDetails_time"),
    GET_BIN_ITEM_DETAILS_COUNT("getBinItemDetails_count"),
    GET_BIN_ITEM_DETAILS_ERROR_COUNT("getBinItemDetails_error_count"),
    CREATE_PICK_LIST_BY_FILTER_TIME("createPickListByFilter_time"),
    CREATE_PICK_LIST_BY_FILTER_COUNT("createPickListByFilter_count"),
    CREATE_PICK_LIST_BY_FILTER_ERROR_COUNT("createPickListByFilter_error_count"),
    /**
     * From here on the keys are snake_case and name single UI events, such as selections, clicks,
     * searches and filters, rather than timed calls.
     */
    ACTIVE_PICK_LIST_SELECTED_COUNT("active_pick_list_selected_count"),
    COMPLETED_PICK_LIST_SELECTED_COUNT("completed_pick_list_selected_count"),
    ACTIVATE_PICK_LIST_BUTTON_CLICK_COUNT("activate_pick_list_button_click_count"),
    PICK_LIST_DETAILS_ITEM_CHECKBOX_SELECTED_COUNT("pick_list_details_item_checkbox_selected_count"),
    PICK_LIST_DETAILS_ITEM_CHECKBOX_UNSELECTED_COUNT("pick_list_details_item_checkbox_unselected_count"),
    PICK_LIST_ID_SEARCH_COUNT("pick_list_id_search_count"),
    PICK_LIST_DATE_FILTER_APPLIED_COUNT("pick_list_date_filter_applied_count"),
    PICK_LIST_ATTRIBUTES_FILTER_APPLIED_COUNT("pick_list_attributes_filter_applied_count"),
    PICK_LIST_DETAILS_FINISH_BUTTON_CLICK_COUNT("pick_list_details_finish_button_click_count"),
    MANAGE_ORDERS_DATE_FILTER_APPLIED_COUNT("manage_orders_date_filter_applied_count"),
    /**
     * Each screen has its own fragment-transaction error counter, so failures can be told apart by
     * screen.
     */
    CREATE_PICK_LIST_FRAGMENT_TRANSACTION_ERROR_COUNT("create_pick_list_fragment_transaction_error_count"),
    ACTIVE_PICK_LIST_FRAGMENT_TRANSACTION_ERROR_COUNT("active_pick_list_fragment_transaction_error_count"),
    SCAN_PICK_LIST_FRAGMENT_TRANSACTION_ERROR_COUNT("scan_pick_list_fragment_transaction_error_count"),
    COMPLETE_PICK_LIST_FRAGMENT_TRANSACTION_ERROR_COUNT("complete_pick_list_fragment_transaction_error_count"),
    PICK_LIST_DETAILS_FRAGMENT_TRANSACTION_ERROR_COUNT("pick_list_details_fragment_transaction_error_count"),
    /**
     * This counter is tied to missing order-attribute translations. Unlike the other snake_case
     * keys, it names a lookup failure rather than a user action.
     */
    ORDER_ATTRIBUTE_TRANSLATION_NOT_FOUND_ERROR_COUNT("order_attribute_translation_not_found_error_count"),
    MANAGE_ORDERS_FRAGMENT_TRANSACTION_ERROR_COUNT("manage_orders_fragment_transaction_error_count"),
    GET_CUSTOMER_SHIPMENTS_TIME("getCustomerShipments_time"),
    GET_CUSTOMER_SHIPMENTS_COUNT("getCustomerShipments_count"),
    GET_CUSTOMER_SHIPMENTS_ERROR_COUNT("getCustomerShipments_error_count"),
    /**
     * This key prefixes the operation with the view model name, keeping its count apart from
     * GET_CUSTOMER_SHIPMENTS_ERROR_COUNT above.
     */
    GET_CUSTOMER_SHIPMENTS_FRAGMENT_VIEW_MODEL_ERROR_COUNT("manageOrdersFragmentViewModel_getCustomerShipments_error_count"),
    /**
     * The constant names say URL while the keys say Map, as in getEskuToImageUrlMap_time.
     */
    GET_ESKU_TO_IMAGE_URL_TIME("getEskuToImageUrlMap_time"),
    GET_ESKU_TO_IMAGE_URL_COUNT("getEskuToImageUrlMap_count"),
    GET_ESKU_TO_IMAGE_URL_ERROR_COUNT("getEskuToImageUrlMap_error_count")
}
