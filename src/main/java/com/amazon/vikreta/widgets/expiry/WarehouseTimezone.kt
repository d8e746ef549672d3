/*
 * Returns the warehouse timezone ID from the stored user data, or IST_TIMEZONE when none is
 * stored.
 */
package com.amazon.vikreta.widgets.expiry

import com.amazon.vikreta.mobilecore.storage.UserDataRepo

class WarehouseTimezone(private val userDataRepo: UserDataRepo) {

    companion object {
        var IST_TIMEZONE = "Asia/Kolkata"
    }

    fun getWarehouseTimezone(): String {
        return userDataRepo.getWarehouseTimezone() ?: IST_TIMEZONE
    }

}
