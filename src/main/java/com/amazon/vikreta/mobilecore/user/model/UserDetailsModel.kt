/*
 * User details body holding the locale dropdown, user locale, multi-warehouse flag and warehouse
 * list. All of them are nullable.
 */
package com.amazon.vikreta.mobilecore.user.model

data class UserDetailsModel(

        val localeDropdown: LocaleDropdownModel? = null,
        val userLocale: String? = null,
        val multiWarehouseUser: Boolean? = null,
        val displayableWarehouseInfoList: List<DisplayableWarehouseInfoModel>? = null
)
