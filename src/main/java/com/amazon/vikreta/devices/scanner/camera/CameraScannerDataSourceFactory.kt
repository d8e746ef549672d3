/*
 * Keeps one ScandIt data source per ScannerId. setupScanner builds a source from camera settings
 * and stores it, and getScannerDataSource looks it up later. setupScanner must run for an id
 * before any lookup of that id.
 */
package com.amazon.vikreta.devices.scanner.camera

import com.amazon.vikreta.devices.scanner.ScannerId
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItDataSource
import com.amazon.vikreta.devices.scanner.camera.scandit.ScandItDataSourceBuilder

import java.util.HashMap

import javax.inject.Provider

/**
 * [CameraScannerDataSourceFactory] is a Factory that creates [ScandItDataSource]s per scanner id using [ScandItDataSourceBuilder]
 */
class CameraScannerDataSourceFactory(private val builderProvider: Provider<ScandItDataSourceBuilder>) {

    private val dataSourceMap = HashMap<ScannerId, ScandItDataSource>()

    fun setupScanner(scannerId: ScannerId, cameraScannerSettings: CameraScannerSettings) {
        // Calling this again for the same id replaces the earlier source in the map.
        dataSourceMap[scannerId] = builderProvider.get().build(cameraScannerSettings)
    }

    fun getScannerDataSource(scannerId: ScannerId): ScandItDataSource {
        return dataSourceMap[scannerId] ?: throw RuntimeException("Scanner Not Set")
    }
}
