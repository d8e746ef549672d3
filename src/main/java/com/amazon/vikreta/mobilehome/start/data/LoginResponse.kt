/*
 * Represents one step of the login, authorization, logout, country-selection or connectivity flow
 * as a status plus an optional string payload and an optional Throwable. The companion factories
 * each fix the status and decide which other field is filled. A failure message, a warehouse id or
 * a country string goes into data, and only errorUnknown sets error. The meaning of data therefore
 * depends on status, so read status before using data.
 */
package com.amazon.vikreta.mobilehome.start.data

/**
 * All three fields are vars assigned in the init block from the constructor arguments, so any
 * holder of an instance can overwrite them later.
 */
class LoginResponse(st: LoginStatus, data: String?, error: Throwable?) {

    var status: LoginStatus
    var data: String?
    var error: Throwable?

    init {
        status = st
        this.data = data
        this.error = error
    }

    /**
     * The no-argument form yields status NONE with null data and null error; it is the only way to
     * reach NONE in this class.
     */
    constructor() : this(LoginStatus.NONE, null, null)

    companion object {

        // @JvmStatic exposes each factory as a static method on LoginResponse, so Java code can
        // call it without going through Companion.
        @JvmStatic
        fun initAuthentication(): LoginResponse {
            return LoginResponse(LoginStatus.AUTHENTICATION_INIT, null, null)
        }

        @JvmStatic
        fun authenticationSuccess(): LoginResponse {
            return LoginResponse(LoginStatus.AUTHENTICATION_SUCCESS, null, null)
        }

        @JvmStatic
        fun authenticationFailed(data: String): LoginResponse {
            return LoginResponse(LoginStatus.AUTHENTICATION_FAILED, data, null)
        }

        @JvmStatic
        fun initAuthorization(): LoginResponse {
            return LoginResponse(LoginStatus.AUTHORIZATION_INIT, null, null)
        }

        // Here the payload is the warehouse id rather than a message: authorizationSuccess("W1")
        // gives status AUTHORIZATION_SUCCESS, data "W1" and error null.
        @JvmStatic
        fun authorizationSuccess(warehouseId: String): LoginResponse {
            return LoginResponse(LoginStatus.AUTHORIZATION_SUCCESS, warehouseId, null)
        }

        @JvmStatic
        fun authorizationFailed(data: String): LoginResponse {
            return LoginResponse(LoginStatus.AUTHORIZATION_FAILED, data, null)
        }

        @JvmStatic
        fun initLogout(): LoginResponse {
            return LoginResponse(LoginStatus.LOGOUT_INIT, null, null)
        }

        @JvmStatic
        fun logoutSuccess(): LoginResponse {
            return LoginResponse(LoginStatus.LOGOUT_SUCCESS, null, null)
        }

        @JvmStatic
        fun logoutFailed(): LoginResponse {
            return LoginResponse(LoginStatus.LOGOUT_FAILURE, null, null)
        }

        @JvmStatic
        fun noCountryFound(): LoginResponse {
            return LoginResponse(LoginStatus.COUNTRY_SELECTION_NOT_FOUND, null, null)
        }

        @JvmStatic
        fun initCountrySelection(): LoginResponse {
            return LoginResponse(LoginStatus.COUNTRY_SELECTION_INIT, null, null)
        }

        @JvmStatic
        fun countryFound(data: String): LoginResponse {
            return LoginResponse(LoginStatus.COUNTRY_SELECTION_FOUND, data, null)
        }

        @JvmStatic
        fun countryChange(): LoginResponse {
            return LoginResponse(LoginStatus.COUNTRY_SELECTION_CHANGE, null, null)
        }

        @JvmStatic
        fun notOnBoarded(data: String): LoginResponse {
            return LoginResponse(LoginStatus.NOT_ONBOARDED_CORRECTLY, data, null)
        }

        @JvmStatic
        fun internetConnected(): LoginResponse {
            return LoginResponse(LoginStatus.INTERNET_SUCCESS, null, null)
        }

        @JvmStatic
        fun noInternet(): LoginResponse {
            return LoginResponse(LoginStatus.INTERNET_FAILURE, null, null)
        }

        // This is the only factory that fills error; data stays null, so the cause must be read
        // from error.
        @JvmStatic
        fun errorUnknown(error: Throwable): LoginResponse {
            return LoginResponse(LoginStatus.ERROR_UNKNOWN, null, error)
        }

        @JvmStatic
        fun closeApp(): LoginResponse {
            return LoginResponse(LoginStatus.CLOSE_APP, null, null)
        }
    }
}
