package com.amazon.vikreta.inventory.inbound.data.model

/**
 * The disposition options for a received produce item.
 */

enum class Disposition(val dispositionValue: String) {
    /**
     * ReceiveAndStoreRequest holds disposition as a plain String, not this enum.
     */
    GOOD("GOOD"),
    BAD("BAD")
}
