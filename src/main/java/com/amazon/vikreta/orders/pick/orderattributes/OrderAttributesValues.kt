/*
 * OrderAttributesHelper looks for these constant names, as strings, in the selected-filter set.
 */
package com.amazon.vikreta.orders.pick.orderattributes

enum class OrderAttributesValues {
    HAS_SINGLE_ORDERS,
    HAS_MULTI_ORDERS,
    HAS_FAST_TRACK_ORDERS,
    HAS_GIFT_ORDERS,
    HAS_HAZMAT_ORDERS
}
