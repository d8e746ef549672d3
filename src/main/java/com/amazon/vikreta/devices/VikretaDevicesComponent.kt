/*
 * Dagger component for the devices library that hands out a ScannerRepository. It is built from
 * the Android injection, devices and scanner modules within a single VikretaDevicesScope.
 */
package com.amazon.vikreta.devices

import com.amazon.vikreta.devices.scanner.ScannerModule
import com.amazon.vikreta.devices.scanner.ScannerRepository
import com.amazon.vikreta.devices.scope.VikretaDevicesScope
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

@VikretaDevicesScope
@Component(modules = [
    AndroidSupportInjectionModule::class,
    VikretaDevicesModule::class,
    ScannerModule::class
])
interface VikretaDevicesComponent {
    fun scannerRepository() : ScannerRepository
    @Component.Builder
    interface Builder {
        /**
         * Must be called before build(), because VikretaDevicesModule has no no-argument
         * constructor that Dagger could use to create it itself.
         */
        fun vikretaDevicesModule(vikretaDevicesModule: VikretaDevicesModule): Builder
        fun build(): VikretaDevicesComponent
    }
}
