/*
 * Builds the dependency graph for the inventory application scope with Dagger, combining Android
 * injection support with the application and activity-collection modules. It also draws bindings
 * from three upstream components supplied as dependencies. Dagger generates the implementation,
 * and the builder below is the only way to create it.
 */
package com.amazon.vikreta.inventory

import com.amazon.vikreta.devices.VikretaDevicesComponent
import com.amazon.vikreta.inventory.scopes.VikretaMobileInventoryApplicationScope
import com.amazon.vikreta.mobilecore.VikretaCoreComponent
import com.amazon.vikreta.widgets.VikretaWidgetsComponent
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Named

/**
 * @Component This is the VikretaMobile Inventory Android Application Scope component, built on
 * AndroidSupportInjectionModule, VikretaInventoryApplicationModule and
 * VikretaInventoryActivityCollectionModule.
 */
@VikretaMobileInventoryApplicationScope
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        VikretaInventoryApplicationModule::class,
        VikretaInventoryActivityCollectionModule::class
    ],
    dependencies = [
        VikretaCoreComponent::class,
        VikretaDevicesComponent::class,
        VikretaWidgetsComponent::class
    ]
)
interface VikretaInventoryComponent {

    /**
     * Calling this makes Dagger run the provider of the binding qualified by this name, so any
     * side effects of that provider happen at call time. The Void? result holds no data.
     */
    @Named("inventory.eagerInitialization")
    fun eagerInitialization(): Void?

    /**
     * @Builder To create this component's instance.
     */
    @Component.Builder
    interface Builder {
        // Each dependency setter returns the builder for chaining. Dagger's generated build()
        // throws IllegalStateException if any of the three dependency components was never set.
        fun vikretaMobileCoreComponent(vikretaCoreComponent: VikretaCoreComponent): Builder

        fun vikretaDevicesComponent(vikretaDevicesComponent: VikretaDevicesComponent): Builder

        fun vikretaMobileWidgetsComponent(vikretaWidgetsComponent: VikretaWidgetsComponent): Builder

        fun build(): VikretaInventoryComponent
    }
}
