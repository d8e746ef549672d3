/*
 * Declares the application-scoped Dagger component that injects VikretaMobileApplication. It draws
 * bindings from five upstream components, given as dependencies, and from its own modules. It also
 * exposes the home eager-initialization hook so the application can trigger it. The Builder takes
 * the Application instance and every dependency component before build(), and Dagger's generated
 * build() throws if a required dependency was not set.
 */
package com.amazon.vikreta.mobilehome.app

import android.app.Application

import com.amazon.vikreta.devices.VikretaDevicesComponent
import com.amazon.vikreta.inventory.VikretaInventoryActivityCollectionModule
import com.amazon.vikreta.inventory.VikretaInventoryComponent
import com.amazon.vikreta.mobilecore.VikretaCoreComponent
import com.amazon.vikreta.mobilecore.VikretaMobileCoreModule
import com.amazon.vikreta.mobilecore.scope.VikretaMobileApplicationScope
import com.amazon.vikreta.orders.VikretaOrdersActivityCollectionModule
import com.amazon.vikreta.orders.VikretaOrdersComponent
import com.amazon.vikreta.widgets.VikretaWidgetsComponent

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Named

/**
 * Contract to generate an injector for
 * [VikretaMobileApplication].
 */
@VikretaMobileApplicationScope
@Component(
    dependencies = [
        VikretaDevicesComponent::class,
        VikretaCoreComponent::class,
        VikretaWidgetsComponent::class,
        VikretaInventoryComponent::class,
        VikretaOrdersComponent::class
    ],
    modules = [
        AndroidSupportInjectionModule::class,
        VikretaMobileCoreModule::class,
        VikretaAppModule::class,
        VikretaHomeActivityCollectionModule::class,
        VikretaInventoryActivityCollectionModule::class,
        VikretaOrdersActivityCollectionModule::class
    ]
)
interface VikretaHomeComponent : AndroidInjector<VikretaMobileApplication> {

    /**
     * Calling this resolves the named Void? binding, which runs the whole eager-initialization
     * chain in VikretaAppModule.
     */
    @Named("home.eagerInitialization")
    fun eagerInitialization(): Void?

    @Component.Builder
    interface Builder {
        // Binds the Application into the graph; VikretaAppModule's context provider receives it
        // from here.
        @BindsInstance
        fun application(vikretaMobileApplication: Application): Builder

        fun vikretaDevicesComponent(vikretaDevicesComponent: VikretaDevicesComponent): Builder

        fun vikretaMobileCoreComponent(vikretaCoreComponent: VikretaCoreComponent): Builder

        fun vikretaMobileWidgetsComponent(vikretaWidgetsComponent: VikretaWidgetsComponent): Builder

        fun vikretaMobileInventoryComponent(vikretaInventoryComponent: VikretaInventoryComponent): Builder

        fun vikretaOrdersComponent(vikretaOrdersComponent: VikretaOrdersComponent):Builder

        // Every setter above must be called before this, but the order of those calls among
        // themselves does not matter.
        fun build(): VikretaHomeComponent
    }
}
