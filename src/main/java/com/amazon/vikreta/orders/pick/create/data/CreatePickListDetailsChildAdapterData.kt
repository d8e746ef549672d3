/*
 * Groups the inputs a child adapter needs into one value, including the index of its parent view
 * and whether its items are missed.
 */
package com.amazon.vikreta.orders.pick.create.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.amazon.vikreta.mobilecore.livedata.LiveDataEvent
import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.pick.data.model.PickTaskInExSD
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper

/**
 * Properties are val, but the held MutableLiveData can still be posted to, so anyone sharing that
 * instance can see activated pick lists.
 */
data class CreatePickListDetailsChildAdapterData(
    val activatedPickListsAtPositionLiveEventData: MutableLiveData<LiveDataEvent<ActivatedPickListData>>,
    val parentViewIndex: Int,
    val isMissed: Boolean,
    val orderAttributesHelper: OrderAttributesHelper,
    val stringTranslator: StringTranslator,
    val activatePickListUnit: (Boolean, MutableLiveData<LiveDataEvent<String>>, PickTaskInExSD) -> Unit,
    val lifecycleOwner: LifecycleOwner
)
