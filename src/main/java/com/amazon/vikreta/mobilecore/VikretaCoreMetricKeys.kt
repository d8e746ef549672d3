/*
 * Names the metric keys of the core layer, grouped by feature, each holding its string in
 * metricKey. Most strings are a camel-case operation name followed by _count, _time or
 * _error_count, and operations tracked all three ways get one key per suffix.
 */
package com.amazon.vikreta.mobilecore

enum class VikretaCoreMetricKeys(val metricKey: String) {
    //****************** Feature flag ********************
    GET_FEATURE_FLAG_MAP_COUNT("getFeatureFlagMap_count"),
    /**
     * The _count, _time and _error_count trio recurs below for warehouse details, setup flags,
     * string translations and user details.
     */
    GET_FEATURE_FLAG_MAP_TIME("getFeatureFlagMap_time"),
    GET_FEATURE_FLAG_MAP_ERROR_COUNT("getFeatureFlagMap_error_count"),

    //****************** Warehouse ********************
    GET_WAREHOUSE_DETAILS_COUNT("getWarehouseDetails_count"),
    GET_WAREHOUSE_DETAILS_TIME("getWarehouseDetails_time"),
    GET_WAREHOUSE_DETAILS_ERROR_COUNT("getWarehouseDetails_error_count"),

    GET_WAREHOUSE_SETUP_FLAGS_COUNT("getWarehouseSetupFlags_count"),
    GET_WAREHOUSE_SETUP_FLAGS_TIME("getWarehouseSetupFlags_time"),
    GET_WAREHOUSE_SETUP_FLAGS_ERROR_COUNT("getWarehouseSetupFlags_error_count"),

    //****************** TRANSLATOR ********************
    GET_STRING_TRANSLATIONS_COUNT("getStringTranslations_count"),
    GET_STRING_TRANSLATIONS_ERROR_COUNT("getStringTranslations_error_count"),
    /**
     * These two translation keys stand alone, with no _time or _error_count partner.
     */
    STRING_TRANSLATIONS_NOT_PRESENT_COUNT("stringTranslationsNotPresent_count"),
    TRANSLATION_FOR_STRING_NOT_DEFINED_COUNT("translationForStringNotDefined_count"),
    GET_STRING_TRANSLATIONS_TIME("getStringTranslations_time"),

    //****************** App Title Bar ********************
    HELP_CLICK_COUNT("help_click_count"),
    /**
     * The title bar click keys use snake-case strings, unlike the camel-case operation names of
     * the other keys.
     */
    LOGOUT_CLICK_COUNT("logout_click_count"),
    INBOUND_CLICK_COUNT("inbound_click_count"),

    //****************** Hostselector ****************
    HOST_SELECTOR_NO_ENDPOINT_FOUND_ERROR_COUNT("hostSelectorNoEndpointFoundError_count"),

    //****************** User ********************
    GET_USER_DETAILS_TIME("getUserDetails_time"),
    GET_USER_DETAILS_COUNT("getUserDetails_count"),
    GET_USER_DETAILS_ERROR_COUNT("getUserDetails_error_count"),

    //****************** Access DataStore ********************
    APP_ACCESS_NOT_ENABLED_COUNT("appAccessNotEnabled_count"),
    /**
     * Access keys are split by level, app and feature, and have no timing or error partner.
     */
    FEATURE_ACCESS_NOT_ENABLED_COUNT("featureAccessNotEnabled_count"),

    //****************** Logout User ********************
    MAP_LOGOUT_USER_ERROR_COUNT("mapLogoutUser_error_count"),
}
