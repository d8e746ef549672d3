/*
 * Three dicap states, each holding its own name as a string.
 */
package com.amazon.vikreta.inventory.inbound.data.model

enum class DicapState(val dicapState: String) {
    SUCCEED("SUCCEED"),
    FAILED("FAILED"),
    NOT_CALLED("NOT_CALLED")
}
