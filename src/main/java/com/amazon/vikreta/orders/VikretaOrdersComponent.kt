/*
 * Declares the Dagger graph for the orders feature, built on the core, devices and widgets
 * components. It exposes the data repositories, the attribute helper and the eager string
 * registration.
 */
package com.amazon.vikreta.orders

import com.amazon.vikreta.devices.VikretaDevicesComponent
import com.amazon.vikreta.mobilecore.VikretaCoreComponent
import com.amazon.vikreta.orders.manageOrders.data.ManageOrdersDataRepository
import com.amazon.vikreta.orders.pick.data.PickListDataRepository
import com.amazon.vikreta.orders.pick.orderattributes.OrderAttributesHelper
import com.amazon.vikreta.orders.scopes.VikretaOrdersApplicationScope
import com.amazon.vikreta.widgets.VikretaWidgetsComponent

import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Named

@VikretaOrdersApplicationScope
@Component(
    dependencies = [
        VikretaCoreComponent::class,
        VikretaDevicesComponent::class,
        VikretaWidgetsComponent::class
    ],
    modules = [
        AndroidSupportInjectionModule::class,
        VikretaOrdersActivityCollectionModule::class,
        VikretaOrdersApplicationModule::class
    ]
)
/**
 * These provision methods expose the bindings to code outside the graph without member injection.
 */
interface VikretaOrdersComponent {
    fun pickListDataRepository(): PickListDataRepository
    fun manageOrdersDataRepository(): ManageOrdersDataRepository

    fun orderAttributesHelper(): OrderAttributesHelper

    /**
     * Calling this runs the scoped registration of OrdersStringTranslatorIds; the returned null
     * carries no data.
     */
    @Named("orders.eagerInitialization")
    fun eagerInitialization(): Void?

    @Component.Builder
    interface Builder {
        // All three dependency components must be set before build(), or Dagger's generated
        // builder throws IllegalStateException.
        fun vikretaMobileCoreComponent(vikretaCoreComponent: VikretaCoreComponent): Builder

        fun vikretaDevicesComponent(vikretaDevicesComponent: VikretaDevicesComponent): Builder

        fun vikretaMobileWidgetsComponent(vikretaWidgetsComponent: VikretaWidgetsComponent): Builder

        fun build(): VikretaOrdersComponent
    }
}
