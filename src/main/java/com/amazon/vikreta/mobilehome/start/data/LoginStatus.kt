/*
 * Lists the states a LoginResponse can report: NONE comes only from the no-argument LoginResponse
 * constructor, and each other constant has exactly one LoginResponse factory.
 */
package com.amazon.vikreta.mobilehome.start.data

enum class LoginStatus {
    NONE,
    AUTHENTICATION_INIT,
    AUTHENTICATION_SUCCESS,
    AUTHENTICATION_FAILED,
    AUTHORIZATION_INIT,
    AUTHORIZATION_SUCCESS,
    AUTHORIZATION_FAILED,
    LOGOUT_INIT,
    LOGOUT_SUCCESS,
    LOGOUT_FAILURE,
    COUNTRY_SELECTION_NOT_FOUND,
    COUNTRY_SELECTION_INIT,
    COUNTRY_SELECTION_FOUND,
    COUNTRY_SELECTION_CHANGE,
    INTERNET_SUCCESS,
    INTERNET_FAILURE,
    NOT_ONBOARDED_CORRECTLY,
    ERROR_UNKNOWN,
    CLOSE_APP
}
