/*
 * MRP verification steps, each carrying a string equal to its constant name.
 */
package com.amazon.vikreta.inventory.inbound.data.model

enum class MrpVerificationState(val mrpVerificationState: String) {
    INITIAL_VERIFICATION("INITIAL_VERIFICATION"),
    FIRST_WARNING("FIRST_WARNING"),
    SECOND_WARNING("SECOND_WARNING")
}
