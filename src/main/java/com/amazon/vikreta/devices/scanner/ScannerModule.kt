/*
 * Dagger module that wires scanner access: it builds a CameraScannerDataSourceFactory from a
 * ScandItDataSourceBuilder provider, bound by the included ScandItModule, and passes that factory
 * into ScannerRepository.
 */
package com.amazon.vikreta.devices.scanner

import com.amazon.vikreta.devices.scanner.camera.CameraScannerDataSourceFactory
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItDataSourceBuilder
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItModule
import com.amazon.vikreta.devices.scope.VikretaDevicesScope

import dagger.Module
import dagger.Provides

import javax.inject.Provider

/**
 * [ScannerModule] exposes all the scanner related dependencies
 */
@Module(includes = [ScandItModule::class])
class ScannerModule {

    @VikretaDevicesScope
    @Provides
    fun cameraScannerDataSourceFactory(builderProvider: Provider<ScandItDataSourceBuilder>): CameraScannerDataSourceFactory {
        // The factory receives the Provider itself rather than a builder, so each setupScanner
        // call obtains its builder through Provider.get.
        return CameraScannerDataSourceFactory(builderProvider)
    }

    /**
     * This has the same scope as the factory, so within one VikretaDevicesScope the repository and
     * factory share a single scanner map.
     */
    @VikretaDevicesScope
    @Provides
    fun scannerRepository(factory: CameraScannerDataSourceFactory): ScannerRepository {
        return ScannerRepository(factory)
    }

}
