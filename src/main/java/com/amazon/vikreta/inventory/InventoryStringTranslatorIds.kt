/*
 * Holds the inventory screens' user-facing text ids as enum constants, each paired with an English
 * fallback string. The constants implement TranslatorStringIds, and their fallbackString property
 * is served from the private constructor value. The application module passes the full values()
 * list to the StringTranslator, so a constant added here is handed over with no further wiring.
 * The groups cover top-bar headings, the inbound and adjustment screens, MRP entry and FBA
 * eligibility error messages.
 */
package com.amazon.vikreta.inventory

import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds

/**
 * fallback is private; it is exposed outside the enum only through the fallbackString override at
 * the end of the body.
 */
enum class InventoryStringTranslatorIds(private val fallback: String) : TranslatorStringIds {
    /**
     * The inbound heading and the receive action button text further down both read Inbound, yet
     * they are separate ids and so can be given different texts.
     */
    VIKRETA_APP_INVENTORY_TOP_BAR_INBOUND_HEADING("Inbound"),
    VIKRETA_APP_INVENTORY_TOP_BAR_REMOVE_HEADING("Remove"),
    // INBOUND ACTIVITY STRING TOKENS
    VIKRETA_APP_INVENTORY_INBOUND_SCAN_OR_ENTER_PRODUCT_ID_HINT("Scan or enter product ID"),
    /**
     * The inbound and adjustment screens have their own ids with the same English text, such as
     * the empty-sku and empty-bin messages, so each screen's wording can change on its own.
     */
    VIKRETA_APP_INVENTORY_INBOUND_EMPTY_SKU_ERROR_MESSAGE("Please enter a valid sku"),
    VIKRETA_APP_INVENTORY_INBOUND_SCAN_OR_ENTER_BIN_HINT("Scan or enter bin"),
    VIKRETA_APP_INVENTORY_INBOUND_OR_LABEL("OR"),
    VIKRETA_APP_INVENTORY_INBOUND_SELECT_BIN("Select Bin"),
    VIKRETA_APP_INVENTORY_INBOUND_SELECT_BIN_FROM_LIST("Select from list"),
    VIKRETA_APP_INVENTORY_INBOUND_EMPTY_BIN_ERROR_MESSAGE("Please enter a valid bin"),
    VIKRETA_APP_INVENTORY_INBOUND_SCAN_BIN_ERROR_MESSAGE("Failed Bin Scanning"),
    VIKRETA_APP_INVENTORY_INBOUND_QUANTITY_TEXT("Quantity"),
    VIKRETA_APP_INVENTORY_INBOUND_NEXT_BUTTON_LABEL("Next"),
    VIKRETA_APP_INVENTORY_INBOUND_MARK_AS_UNSELLABLE_CHECKBOX_TEXT("Mark as unsellable"),
    VIKRETA_APP_INVENTORY_INBOUND_INCORRECT_QUANTITY_ERROR_MESSAGE("Incorrect quantity"),
    VIKRETA_APP_INVENTORY_INBOUND_RECEIVE_ACTION_BUTTON_TEXT("Inbound"),
    /**
     * {itemId} and {binId} are plain characters inside the fallback; nothing in this enum replaces
     * them, so any code that fills in the message has to use these exact token names.
     */
    VIKRETA_APP_INVENTORY_INBOUND_STOW_SUCCESS_MESSAGE("Item: {itemId} inbounded successfully to bin: {binId}"),
    VIKRETA_APP_INVENTORY_INBOUND_STOW_FAILURE_MESSAGE("Inbound Failed"),
    VIKRETA_APP_INVENTORY_SCANNER_ERROR_MESSAGE("Unable to scan. Please check your network or camera permissions."),
    VIKRETA_APP_INVENTORY_INBOUND_DIFFERENT_ID_SCANNED_ERROR_MESSAGE("Please scan the correct Item."),
    /**
     * This text differs from the adjustment incorrect-quantity message below only in the capital
     * Q; the two are distinct ids.
     */
    VIKRETA_APP_INVENTORY_ADJUSTMENT_QUANTITY_ERROR("Incorrect Quantity"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_OR_ENTER_PRODUCT_ID_HINT("Scan or enter product ID"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_ENTER_SOURCE_BIN_LABEL("Source Bin Id"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_BIN_LABEL("Press to Scan bin"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_SELECT_SOURCE_DISPOSITION("Source Inventory"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_SELECT_DISPOSITION_FROM_LIST("Select from list"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_QUANTITY_TEXT("Quantity"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_SKU_TEXT("Press to Scan Sku"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_EMPTY_SKU_ERROR_MESSAGE("Please enter a valid sku"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_EMPTY_BIN_ERROR_MESSAGE("Please enter a valid bin"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_SCAN_ERROR_MESSAGE("Failed to Scan"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_INCORRECT_QUANTITY_ERROR_MESSAGE("Incorrect quantity"),
    /**
     * The message carries two tokens, {number} and {binId}, both left in braces for the caller to
     * fill in.
     */
    VIKRETA_APP_INVENTORY_ADJUSTMENT_MAX_QUANTITY_ERROR_MESSAGE("Maximum {number} units can be removed from Bin {binId} for this SKU."),
    /**
     * {date} stays a literal token in the fallback, just like the tokens in the other messages.
     */
    VIKRETA_APP_INVENTORY_ADJUSTMENT_EXPIRATION_DATE_TEXT("Current expiration date: {date}"),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_GET_WSKU_ERROR_MESSAGE("Failed to get wskus for item."),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_ADJUST_SUCCESS_MESSAGE("The adjustment has been successfully done."),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_ADJUST_ERROR_MESSAGE("Failed to do the adjustment."),
    VIKRETA_APP_INVENTORY_ADJUSTMENT_ADJUST_ACTION_BUTTON_TEXT("Submit"),

    //MRP Related text
    VIKRETA_APP_INVENTORY_MRP_UNIT("INR"),
    /**
     * The rupee symbol pairs with the INR unit text just above; both are looked up by their own
     * ids.
     */
    VIKRETA_APP_INVENTORY_MRP_SYMBOL("₹"),
    VIKRETA_APP_INVENTORY_MRP_INPUT_LABEL("Product MRP"),
    /**
     * This choice and the custom-MRP choice below are the two dropdown options for supplying an
     * MRP value.
     */
    VIKRETA_APP_INVENTORY_MRP_DROPDOWN_SELECT_PRODUCT_MRP_CHOICE("Select Product MRP"),
    VIKRETA_APP_INVENTORY_MRP_DROPDOWN_ENTER_CUSTOM_MRP_CHOICE("Enter custom MRP"),
    VIKRETA_APP_INVENTORY_MRP_NOT_ENTERED_ALERT_MESSAGE("MRP value not entered. Please select/enter MRP value to proceed."),
    /**
     * This text is for a first failed validation and asks the user to re-enter the MRP to save it.
     */
    VIKRETA_APP_INVENTORY_MRP_VALIDATION_FAILED_FIRST_WARNING_MESSAGE("Please re-check the MRP value. If it is correct, please re-enter and save."),
    VIKRETA_APP_INVENTORY_MRP_POPUP_CONFIRM_BUTTON_TEXT("Confirm"),
    VIKRETA_APP_INVENTORY_MRP_POPUP_CANCEL_BUTTON_TEXT("Cancel"),

    // FBA Eligibility Errors
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_FBA_INELIGIBLE_ERROR_MESSAGE("Item not eligible for FBA Onsite fulfillment, please work with management to ensure the product is listed as FBA inventory in Seller Central."),
    /**
     * The FBA eligibility constants spell ELIGIBILITTY exactly as shown, so any reference has to
     * use that same spelling.
     */
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_CONFLICTING_BARCODE("The barcode and ASIN for this item are conflicting. Please confirm that the information provided within Seller Central is accurate."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_FNSKU_MISSING("This item is missing an FNSKU within the Seller Central listing. Review the listing to ensure that all required information is filled out."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_RESTRICTED_ITEM("This item has been blocked by FBA and therefore is not eligible for fulfillment."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_RESTRICTED_CATEGORY("This item belongs to a restricted category which has been blocked by FBA and therefore is not eligible for fulfillment."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_GL_CONDITION_EXCLUDED("This item cannot be stored because used, non-media goods are not eligible for fulfillment."),
    /**
     * Several FBA reasons share this exact fallback text, including ITEM_NOT_ELIGIBLE_FOR_NODE,
     * NOT_GIFT_ELIGIBLE and NOT_GIFT_FULFILLABLE, but each stays a separate id that can be
     * translated on its own.
     */
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_GL_EXCLUDED("This item cannot be stored because it is not eligible for fulfillment."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_HAZMAT("This item is classified as hazmat and therefore cannot be stored because this node is not setup to process hazmat products."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_INDIA_MERCHANT_NO_TAX_DOCUMENT_FOR_FC("Cannot inbound the item as merchant does not have a tax document for the warehouse."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_INVALID_DESTINATION("The provided destination country for the merchant is invalid. Please review the listing and country uploaded."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_INVALID_NODE("Cannot inbound to this warehouse as the node ID is invalid."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_EXCLUDED_FROM_COMMINGLING("This item is not eligible for commingling and requires a unique FNSKU and stickering before being stored."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_ITEM_STRANDED("This product is currently flagged as Stranded. Please review your Stranded Inventory in Seller Central in order to relist the product."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_ITEM_UNDER_HAZMAT_REVIEW("This item is currently under hazmat review and therefore cannot be stored."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MALFORMED_LINE_ITEM("This item cannot be stored as the line item is malformed."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MEDIA_REGION_EXCLUDED("This item has a region code restricted for this marketplace and is therefore cannot be stored."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MELTABLE_RESTRICTION("This is a heat-sensitive product and cannot be stored because it is not eligible for fulfillment."),
    /**
     * This is the only message in the enum that points the user toward opening a support case.
     */
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MERCHANT_TERMINATED("The merchant tied to your node is no longer active. If you believe this error message is displaying incorrectly, create a case within Seller Central for the Support team."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MEXICO_MERCHANT_RFC_STATUS_NOT_READY("Cannot inbound the item as merchant RFC status is not ready."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MISSING_CATALOG_INFO("This item is missing catalog information within the Seller Central listing. Review the listing to ensure that all required information is filled out."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MISSING_DIMENSIONS("This item is missing dimensions within the Seller Central listing. Review the listing to ensure that all required information is filled out."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MISSING_MSKU_QTY_HEADER("Cannot inbound the item as MSKU quantity header is missing."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MISSING_NODE_HEADER("Cannot inbound the item as node header is missing."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MISSING_WEIGHT("This item is missing weights within the Seller Central listing. Review the listing to ensure that all required information is filled out."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_NO_BINDING("This item is not bounded within the Seller Central listing. Review the listing to ensure that all required information is filled out."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_MISSING_TITLE("This item is missing a title within the Seller Central listing. Review the listing to ensure that all required information is filled out."),
    /**
     * Its text is identical to GL_EXCLUDED and to the two gift entries that follow.
     */
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_ITEM_NOT_ELIGIBLE_FOR_NODE("This item cannot be stored because it is not eligible for fulfillment."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_NOT_GIFT_ELIGIBLE("This item cannot be stored because it is not eligible for fulfillment."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_NOT_GIFT_FULFILLABLE("This item cannot be stored because it is not eligible for fulfillment."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_NOT_IN_PRODUCT_CATALOG("This item is missing necessary information within Seller Central. Please add the necessary product information for your home marketplace country."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_OVER_ASIN_GUIDANCE("This item is currently at the maximum inventory capacity and therefore this product cannot be stored."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_OVERSIZE_LIQUID_IN_GLASS_RESTRICTION("This is an oversize glass product which contains a liquid, and therefore is currently not eligible for fulfillment."),
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_PARENT_IAID("This item cannot be stored, please create a listing for this item against the child ASIN."),
    /**
     * The semicolon closes the constant list; Kotlin needs it before any member can follow in an
     * enum body.
     */
    VIKRETA_APP_INVENTORY_INBOUND_FBA_ELIGIBILITTY_ERROR_UNFULFILLABLE_IN_DESTINATION_MP("This item will not be fulfillable from the provided shipping request destination country and is therefore unable to be stored.");

    /**
     * The getter has no backing field and returns the constructor's fallback on every read.
     */
    override val fallbackString get() = fallback
}
