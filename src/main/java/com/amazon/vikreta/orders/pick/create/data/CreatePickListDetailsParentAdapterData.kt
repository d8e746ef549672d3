/*
 * Holds the warehouse details plus the helpers, activation callback and lifecycle owner, with the
 * same types the child data uses.
 */
package com.amazon.vikreta.orders.pick.create.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.mobilecore.data.model.warehouse.WarehouseDetails
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper

/**
 * Unlike the child data, it has no activation event, parent index or missed flag.
 */
data class CreatePickListDetailsParentAdapterData(
    val warehouseDetails: WarehouseDetails,
    val orderAttributesHelper: OrderAttributesHelper,
    val stringTranslator: StringTranslator,
    val activatePickListUnit: (Boolean, MutableLiveData<LiveDataEvent<String>>, PickTaskInExSD) -> Unit,
    val lifecycleOwner: LifecycleOwner
)
