/*
 * Holds one country's sign-in domain, registration domain and association handle.
 */
package com.amazon.vikreta.mobilecore.login

data class CountryAuthData(
    var authDomain: String,
    var registrationDomain: String,
    var assocHandle: String
)
