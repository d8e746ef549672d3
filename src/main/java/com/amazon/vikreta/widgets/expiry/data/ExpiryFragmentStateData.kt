/*
 * Mutable state for the expiry fragment with all fields nullable; both Boolean flags default to
 * true and every other field starts null.
 */
package com.amazon.vikreta.widgets.expiry.data

import com.amazon.vikreta.mobilecore.data.model.product.ESkuDetail

data class ExpiryFragmentStateData(
    var isExpiryDateVerification: Boolean? = true,
    var isExpirable: Boolean? = true,
    var padDays: Int? = null,
    var shelfLifeDays: Int? = null,
    var eskuDetail: ESkuDetail? = null,
    var quantity: Int? = null,
    var enteredDate: DateInput? = null,
    var expiryDateEpoch: Long? = null
)
