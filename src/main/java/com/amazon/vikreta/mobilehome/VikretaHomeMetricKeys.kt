/*
 * Defines the fixed set of metric keys for the home module. Each constant carries the string
 * stored in metricKey, and that string need not match the constant's name. For example,
 * MED_PRIORITY_IN_APP_UPDATE_SUCCESS holds "in_app_update_med_priority_success", so code that
 * reports or matches metrics should use metricKey rather than name.
 */
package com.amazon.vikreta.mobilehome

/**
 * Metric keys for home module keeps every key of every metric in one place.
 */
enum class VikretaHomeMetricKeys(val metricKey: String) {
    NO_INTERNT_SCREEN_SHOW_COUNT("no_internet_screen_show_count"),

    UNAUTHORISED_ERROR_COUNT("unauthorised_error_count"),

    UNAUTHENTICATED_ERROR_COUNT("unauthenticated_error_count"),

    LOGIN_SUCCESS_COUNT("login_success_count"),

    LOGOUT_FAILED_COUNT("logout_failed_count"),

    COUNTRY_SELECTION_CLICK_COUNT("country_selection_click_count"),

    COUNTRY_CODE_NOT_FOUND_COUNT("country_code_not_found_count"),

    ACTIVITY_SELECTION_FROM_HOME_CLICK_COUNT("activity_selection_from_home_click_count"),

    /**
     * In AppUpdate metrics
     */
    MED_PRIORITY_IN_APP_UPDATE_SUCCESS("in_app_update_med_priority_success"),

    MED_PRIORITY_IN_APP_UPDATE_FAILED("in_app_update_med_priority_failed"),

    /**
     * The stored key ends in "canceled", so any lookup by string must use that spelling, not the
     * one in the constant's name.
     */
    MED_PRIORITY_IN_APP_UPDATE_CANCELLED("in_app_update_med_priority_canceled"),

    MED_PRIORITY_IN_APP_UPDATE_DOWNLOAD_BUTTON_CLICK_COUNT("in_app_update_med_priority_download_click_count"),

    MED_PRIORITY_IN_APP_UPDATE_INSTALL_BUTTON_CLICK_COUNT("in_app_update_med_priority_install_click_count"),

    MED_PRIORITY_IN_APP_UPDATE_FETCHING_UPDATE_INFO_FAILED("in_app_update_med_priority_fetching_app_info_failed")
}
