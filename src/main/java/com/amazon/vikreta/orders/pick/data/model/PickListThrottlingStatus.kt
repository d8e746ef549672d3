/*
 * Defines pick list throttling statuses as an enum with one constant.
 */
package com.amazon.vikreta.orders.pick.data.model

enum class PickListThrottlingStatus {
    PICK_LIST_THROTTLING_ALL
}
