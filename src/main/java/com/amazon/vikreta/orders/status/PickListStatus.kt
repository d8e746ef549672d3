package com.amazon.vikreta.orders.status

/**
 * Pick list status.
 */
enum class PickListStatus {
    /**
     * Declaration order fixes each ordinal, so reordering changes any ordinal-based comparison or
     * stored ordinal.
     */
    ACTIVE,
    NEW,
    COMPLETED
}
