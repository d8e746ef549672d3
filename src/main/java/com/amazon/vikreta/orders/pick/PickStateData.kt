/*
 * Mutable state for the pick screen; both fields stay null until assigned.
 */
package com.amazon.vikreta.orders.pick

data class PickStateData(var throttlingStatus: Boolean? = null,
                         var selectedOrScannedOrEnteredPickListId: String? = null)
