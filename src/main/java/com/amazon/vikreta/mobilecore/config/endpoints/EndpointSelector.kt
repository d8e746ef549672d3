/*
 * Contract for resolving a service endpoint, where null means none was found.
 */
package com.amazon.vikreta.mobilecore.config.endpoints

interface EndpointSelector {
    fun getEndpoint(): String?
}
