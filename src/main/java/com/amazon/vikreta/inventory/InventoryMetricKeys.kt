/*
 * Maps each inventory metric constant to the exact key string kept in metricKey. Many operations
 * come as a set of variants that share a stem and differ only by suffix, for example
 * SCAN_SKU_COUNT, SCAN_SKU_TIME and SCAN_SKU_ERROR_COUNT, or the three
 * DIMENSION_FRAGMENT_TRANSACTION entries. The constant name and its key string are independent, so
 * renaming a constant leaves the key unchanged, while editing a string changes the key itself.
 */
package com.amazon.vikreta.inventory

/**
 * metricKey is a public, read-only value fixed per constant; the key strings mix snake_case and
 * camelCase stems and are kept exactly as written.
 */
enum class InventoryMetricKeys(val metricKey: String) {
    SCAN_SKU_COUNT("scan_sku_count"),
    SCAN_SKU_TIME("scan_sku_time"),
    SCAN_SKU_ERROR_COUNT("scan_sku_error_count"),
    SKU_DETAILS_ERROR_COUNT("sku_details_error_count"),
    /**
     * The stem keeps the camelCase form loadEskusForScannedId even though the constant name is
     * upper snake case, so the key does not follow from the name.
     */
    LOAD_ESKUS_FOR_SCANNED_ID_TIME("loadEskusForScannedId_time"),
    LOAD_ESKUS_FOR_SCANNED_ID_COUNT("loadEskusForScannedId_count"),
    NEXT_BUTTON_SKU_PAGE_CLICK_COUNT("next_button_sku_page_click_count"),
    MULTI_ESKU_LIST_SKU_PAGE_CLICK_COUNT("multi_esku_list_sku_page_click_count"),
    PRODUCT_DETAILS_ERROR_COUNT("product_details_error_count"),
    UNKNOWN_FBA_ELIGIBILITY_ERROR_COUNT("unknown_fba_eligibility_error_count"),
    EDIT_DIMENSION_LINK_CLICKED_COUNT("edit_dimension_link_clicked_count"),
    SELECT_UNSELLABLE_CHECK_COUNT("select_unsellable_check_count"),
    SILENT_DIMENSION_UPDATE_ERROR_COUNT("silent_dimension_update_error_count"),
    /**
     * The constant name says INBOUNDED but its key is inbound_quantity_count, so the key cannot be
     * derived from the name.
     */
    INBOUNDED_QUANTITY_COUNT("inbound_quantity_count"),
    ADJUSTMENT_SCAN_SKU_QUANTITY_COUNT("adjustment_scan_sku_quantity_count"),
    /**
     * The key mixes styles inside one string, with validDisposition in camelCase between
     * snake_case parts; the TIME entry below repeats that stem.
     */
    GET_VALID_DISPOSITION_WITH_BIN_AND_SKU_COUNT("get_validDisposition_with_bin_and_sku_count"),
    GET_VALID_DISPOSITION_WITH_BIN_AND_SKU_TIME("get_validDisposition_with_bin_and_sku_time"),
    DIMENSION_FRAGMENT_TRANSACTION_TIME("dimension_fragment_transaction_time"),
    DIMENSION_FRAGMENT_TRANSACTION_COUNT("dimension_fragment_transaction_count"),
    DIMENSION_FRAGMENT_TRANSACTION_ERROR_COUNT("dimension_fragment_transaction_error_count"),
    EXPIRY_FRAGMENT_TRANSACTION_TIME("expiry_fragment_transaction_time"),
    EXPIRY_FRAGMENT_TRANSACTION_COUNT("expiry_fragment_transaction_count"),
    EXPIRY_FRAGMENT_TRANSACTION_ERROR_COUNT("expiry_fragment_transaction_error_count"),
    SCAN_BIN_COUNT("scan_bin_count"),
    SCAN_BIN_COUNT_ADJUSTMENT("scan_bin_count_adjustment"),
    SELECT_BIN_COUNT("select_bin_count"),
    SCAN_BIN_ERROR_COUNT("scan_bin_error_count"),
    SCAN_BIN_TIME("scan_bin_time"),
    BIN_FRAGMENT_TRANSACTION_TIME("bin_fragment_transaction_time"),
    BIN_FRAGMENT_TRANSACTION_COUNT("bin_fragment_transaction_count"),
    BIN_FRAGMENT_TRANSACTION_ERROR_COUNT("bin_fragment_transaction_error_count"),
    BIN_LIST_SKU_INFO_LOAD_ERROR_COUNT("bin_list_sku_info_load_error_count"),
    /**
     * This error key uses the stem receiveAndStow while the count and time keys that follow use
     * receiveAndStore; each string is kept exactly as given.
     */
    RECEIVE_AND_STOW_ERROR_COUNT("receiveAndStow_error_count"),
    RECEIVE_AND_STORE_COUNT("receiveAndStore_count"),
    RECEIVE_AND_STORE_TIME("receiveAndStore_time"),
    /**
     * The MFN-channel pair and the plain inbound pair below differ only by the ToMFNChannel part
     * of the stem, so their keys stay distinct.
     */
    GET_PRODUCT_DETAILS_FOR_INBOUND_TO_MFN_CHANNEL_COUNT("getProductDetailsForInboundToMFNChannel_count"),
    GET_PRODUCT_DETAILS_FOR_INBOUND_TO_MFN_CHANNEL_TIME("getProductDetailsForInboundToMFNChannel_time"),
    GET_PRODUCT_DETAILS_FOR_INBOUND_COUNT("getProductDetailsForInbound_count"),
    GET_PRODUCT_DETAILS_FOR_INBOUND_TIME("getProductDetailsForInbound_time"),
    GET_LARDER_ITEM_DETAILS_COUNT("getLarderItemIdDetails_count"),
    GET_LARDER_ITEM_DETAILS_TIME("getLarderItemIdDetails_time"),
    GET_MRPS_FOR_ITEM_COUNT("getMrpsForItem_count"),
    GET_MRPS_FOR_ITEM_TIME("getMrpsForItem_time"),
    GET_MRPS_FOR_ITEM_ERROR_COUNT("getMrpsForItem_error_count"),
    GET_WSKU_FOR_ITEM_COUNT("getWskuForItem_count"),
    GET_WSKU_FOR_ITEM_TIME("getWskuForItem_time"),
    GET_WSKU_FOR_ITEM_ERROR_COUNT("getWskuForItem_error_count"),
    SAVE_MRP_AFTER_VALIDATION_COUNT("saveMrpAfterValidation_count"),
    SAVE_MRP_AFTER_VALIDATION_TIME("saveMrpAfterValidation_time"),
    SAVE_MRP_AFTER_VALIDATION_ERROR_COUNT("saveMrpAfterValidation_error_count"),
    ADJUST_INVENTORY_ERROR_COUNT("adjust_inventory_error_count"),
    ADJUSTED_QUANTITY_COUNT("adjusted_quantity_count"),
    REMOVE_FRAGMENT_TRANSACTION_ERROR_COUNT("remove_fragment_transaction_error_count")
}
