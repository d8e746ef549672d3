/*
 * Supplies application-scoped orders bindings. It pulls in the data and order-attribute modules
 * and registers the orders strings with the translator.
 */
package com.amazon.vikreta.orders

import com.amazon.vikreta.mobilecore.translator.StringTranslator
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataModule
import com.amazon.vikreta.orders.pick.data.PickListDataModule
import com.amazon.vikreta.orders.pick.orderattributes.modules.OrderAttributesModule
import com.amazon.vikreta.orders.scopes.VikretaOrdersApplicationScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(
    includes = [
        PickListDataModule::class,
        ManageOrdersDataModule::class,
        OrderAttributesModule::class
    ]
)
class VikretaOrdersApplicationModule {
    /**
     * This returns null because only the registration matters. The Named qualifier ties the
     * binding to VikretaOrdersComponent.eagerInitialization, and the scope means it runs once per
     * component instance.
     */
    @VikretaOrdersApplicationScope
    @Provides
    @Named("orders.eagerInitialization")
    fun eagerInitialization(
        stringTranslator: StringTranslator
    ): Void? {
        stringTranslator.addToTranslationStringIdSet(OrdersStringTranslatorIds.values().toList())
        return null
    }
}
