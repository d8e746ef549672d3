/*
 * Base URLs for AWUI: two regional beta hosts and one production host per Country, chosen by
 * AwuiEndpointSelector.
 */
package com.amazon.vikreta.mobilecore.config.endpoints.awui

enum class AwuiEndpoints(val value: String) {
    EU_BETA("https://eu-beta.portal.example"),
    NA_BETA("https://na-beta.portal.example"),
    IN_PROD("https://in.portal.example"),
    US_PROD("https://us.portal.example"),
    MX_PROD("https://mx.portal.example"),
    BR_PROD("https://br.portal.example"),
    AE_PROD("https://ae.portal.example"),
    UK_PROD("https://uk.portal.example"),
    SA_PROD("https://sa.portal.example"),
    DE_PROD("https://de.portal.example")
}
