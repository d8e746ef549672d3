/*
 * Lists the widget text ids a StringTranslator resolves, each paired with an English fallback
 * string that the enum returns through fallbackString. VikretaWidgetsApplicationModule registers
 * the full values() list with the translator in its eager initialization provider. Any entry added
 * here is registered with no further wiring. Some fallbacks hold braced placeholders such as
 * {fnsku} or {dimension}.
 */
package com.amazon.vikreta.widgets

import com.amazon.vikreta.mobilecore.translator.TranslatorStringIds

/**
 * fallback is private, so outside code can read it only through fallbackString.
 */
enum class VikretaWidgetsStringTranslatorIds(private val fallback: String) : TranslatorStringIds {

    /**
     * Product details elements.
     */
    VIKRETA_APP_WIDGETS_MSKU_LABEL("SKU"),
    VIKRETA_APP_WIDGETS_FNSKU_LABEL("FNSKU"),
    VIKRETA_APP_WIDGETS_ASIN_LABEL("ASIN"),
    VIKRETA_APP_WIDGETS_UNABLE_TO_LOAD_SKU_DETAILS_ERROR_MESSAGE("Unable to load SKU details. Please try again"),

    /**
     * Expiry widget elements.
     */
    VIKRETA_APP_WIDGETS_EXPIRY_SHELF_LIFE_INVALID_ERROR_MESSAGE("Shelf life days must be between 0 and 5000"),
    /**
     * Carries two placeholders, {fnsku} and {padDays}; renaming either changes the token text in
     * the fallback.
     */
    VIKRETA_APP_WIDGETS_EXPIRY_PADDED_DATE_IN_PAST_ERROR_MESSAGE("Cannot inbound {fnsku} since it has less than {padDays} days till expiry"),
    VIKRETA_APP_WIDGETS_EXPIRY_DATE_IN_PAST_ERROR_MESSAGE("Cannot inbound expired item"),
    VIKRETA_APP_WIDGETS_EXPIRY_DATE_FOR_EXPIRED_ITEM_INVALID_ERROR_MESSAGE("Item has not reached its expiration yet"),
    VIKRETA_APP_WIDGETS_EXPIRY_ENTER_VALID_MANUFACTURING_DATE("enter manufacturing date"),
    VIKRETA_APP_WIDGETS_EXPIRY_ENTER_VALID_SHELF_LIFE("enter valid shelf life in days"),
    VIKRETA_APP_WIDGETS_EXPIRY_DATE("Expiry Date"),
    VIKRETA_APP_WIDGETS_SKU_QUANTITY_TEXT("Quantity"),
    VIKRETA_APP_WIDGETS_MANUFACTURING_DATE("Manufacture Date"),
    VIKRETA_APP_WIDGETS_EXPIRY_DATE_INPUT_HINT("Enter Expiry Date"),
    VIKRETA_APP_WIDGETS_MANUFACTURING_DATE_INPUT_HINT("Enter Manufacture Date"),
    VIKRETA_APP_WIDGETS_SHELF_LIFE_HEADING_TEXT("Shelf life in days"),

    /**
     * Select sku widget elements.
     */
    VIKRETA_APP_WIDGETS_WIDGETS_MULTIPLE_SKU_FOUND_MESSAGE("{numberOfMatches} matches found for this SKU. Please select the correct SKU."),

    /**
     * Dimensions widget elements.
     */
    VIKRETA_APP_WIDGETS_DIMENSION_GREATER_THAN_ZERO_ERROR_MESSAGE("{dimension} should be greater than 0."),
    /**
     * This entry and the three below it each carry the same three placeholders: {dimension},
     * {value} and {uom}.
     */
    VIKRETA_APP_WIDGETS_DIMENSION_CANNOT_BE_GREATER_ERROR("Item {dimension} cannot be greater than {value} {uom}."),
    VIKRETA_APP_WIDGETS_DIMENSION_CANNOT_BE_LESS_ERROR("Item {dimension} cannot be less than {value} {uom}."),
    VIKRETA_APP_WIDGETS_DIMENSION_ESTIMATED_IS_LESS_WARNING("Estimated {dimension} is less than {value} {uom}."),
    VIKRETA_APP_WIDGETS_DIMENSION_ESTIMATED_IS_MORE_WARNING("Estimated {dimension} is more than {value} {uom}."),
    /**
     * Uses {maxGirth} and {uom} rather than the {value} token of the dimension limit messages
     * above.
     */
    VIKRETA_APP_WIDGETS_GIRTH_CHECK_ERROR("Item girth cannot be more than {maxGirth} {uom}"),
    VIKRETA_APP_WIDGETS_DIMENSION_UPDATE_ERROR_INVALID_DIMENSION("Invalid Dimension, please verify"),
    VIKRETA_APP_WIDGETS_DIMENSION_DETAILS_HEADING("Dimensions"),
    VIKRETA_APP_WIDGETS_DIMENSION_UPDATE_SUCCESSFUL_MESSAGE("Dimension updated successfully"),
    VIKRETA_APP_WIDGETS_DIMENSION_EDIT_LINK_TEXT("Edit"),
    VIKRETA_APP_WIDGETS_DIMENSION_WEIGHT_DETAILS_LABEL("Weight"),
    /**
     * A single fixed label, not built from the length, width and height labels further down.
     */
    VIKRETA_APP_WIDGETS_DIMENSION_MEASUREMENT_DETAILS_LABEL("LXWXH"),
    VIKRETA_APP_WIDGETS_DIMENSION_CONVERSION_FAILED_ERROR_MESSAGE("Dimension conversion failed"),
    VIKRETA_APP_WIDGETS_DIMENSION_UPDATE_BUTTON_LABEL("Update"),

    /**
     * Date Range widget elements.
     */
    VIKRETA_APP_WIDGETS_DATE_RANGE_PICKER_MODAL_TITLE("Select date"),
    VIKRETA_APP_WIDGETS_DATE_RANGE_PICKER_START_DATE_TEXT_PLACEHOLDER("Start date"),
    VIKRETA_APP_WIDGETS_DATE_RANGE_PICKER_END_DATE_TEXT_PLACEHOLDER("End date"),
    VIKRETA_APP_WIDGETS_CANCEL_BUTTON_LABEL("Cancel"),
    VIKRETA_APP_WIDGETS_APPLY_BUTTON_LABEL("Apply"),
    /**
     * Its only placeholder is {numberOfDays}, which appears in the text just once.
     */
    VIKRETA_APP_WIDGETS_DATE_RANGE_MODAL_ERROR_MESSAGE("End date cannot be less than or more than {numberOfDays} days from start date."),

    /**
     * Date picker widget elements.
     */
    VIKRETA_APP_WIDGETS_DATE_TODAY_TEXT("Today"),
    VIKRETA_APP_WIDGETS_DATE_TOMORROW_TEXT("Tomorrow"),

    /**
     * Finish button widget elements.
     */
    VIKRETA_APP_WIDGETS_FINISH_BUTTON_LABEL("Finish"),

    /**
     * Dimension picker widget elements.
     */
    VIKRETA_APP_WIDGETS_ENTER_DIMENSION_HEADING_TEXT("Enter Dimension"),
    VIKRETA_APP_WIDGETS_ENTER_WEIGHT_HEADING_TEXT("Enter Weight"),
    VIKRETA_APP_WIDGETS_LENGTH_INPUT_LABEL("Length"),
    /**
     * The id says BREADTH, but its fallback text is Width.
     */
    VIKRETA_APP_WIDGETS_BREADTH_INPUT_LABEL("Width"),
    VIKRETA_APP_WIDGETS_HEIGHT_INPUT_LABEL("Height"),
    /**
     * Same fallback text as the weight details label above, but a separate id, so the two have
     * separate translation entries.
     */
    VIKRETA_APP_WIDGETS_WEIGHT_INPUT_LABEL("Weight"),

    /**
     * The only entry with the LARDER_APP prefix instead of VIKRETA_APP_WIDGETS; it is still
     * registered, because the whole enum is.
     */
    LARDER_APP_DIMENSION_CANNOT_BE_EDITED_MESSAGE("Some fields cannot be edited. Please raise a case in seller-flex web portal if you feel non-editable values are incorrect."),
    /**
     * The semicolon closes the entry list so the member below can follow; new entries go above it.
     */
    ;

    /**
     * Satisfies TranslatorStringIds by returning the constructor fallback unchanged.
     */
    override val fallbackString: String
        get() = fallback
}
