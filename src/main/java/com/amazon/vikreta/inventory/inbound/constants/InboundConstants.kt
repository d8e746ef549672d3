/*
 * Holds MSKU, a shared string constant whose value is "msku".
 */
package com.amazon.vikreta.inventory.inbound.constants

class InboundConstants {
    companion object {
        const val MSKU = "msku"
    }
}
