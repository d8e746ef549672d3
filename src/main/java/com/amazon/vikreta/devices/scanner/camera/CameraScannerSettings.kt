package com.amazon.vikreta.devices.scanner.camera

import android.view.ViewGroup

import com.amazon.vikreta.devices.barcode.settings.BarcodeSymbologySettings
import com.amazon.vikreta.devices.barcode.settings.DefaultBarcodeSymbologySettings
import com.amazon.vikreta.devices.scanner.ScannerSettings
import com.amazon.vikreta.devices.torch.settings.TorchSettings

/**
 *
 * [CameraScannerSettings] for camera barcode scanner
 * Supports camera scanner configuration with [CameraType], [BarcodeSymbologySettings], [TorchSettings],
 * [duplicateBarcodeFilterTimeoutInMillis] and [cameraViewGroup]
 *
 * [enabledSymbologiesWithBarcodeSymbologySettings] represents all barcode [BarcodeSymbologySettings] enabled for camera scanner
 * [duplicateBarcodeFilterTimeoutInMillis] represents time-out duration for barcode duplicate filter
 * [torchSettings] represents initial configuration for camera scanner torch
 */
class CameraScannerSettings @JvmOverloads constructor(
    val cameraViewGroup: ViewGroup,
    val cameraType: CameraType = DEFAULT_CAMERA_TYPE,
    val enabledSymbologiesWithBarcodeSymbologySettings: List<BarcodeSymbologySettings> = DefaultBarcodeSymbologySettings.DEFAULT_ENABLED_BARCODE_SYMBOL_SETTINGS,
    val duplicateBarcodeFilterTimeoutInMillis: Long = DEFAULT_DUPLICATE_BARCODE_TIMEOUT,
    val torchSettings: TorchSettings = DEFAULT_TORCH_SETTINGS
):ScannerSettings {
    companion object{
        /**
         * By default the duplicate barcode filter times out after 1000 ms.
         */
        private const val DEFAULT_DUPLICATE_BARCODE_TIMEOUT = 1000L
        /**
         * One TorchSettings instance is shared by every settings object built without its own.
         */
        private val DEFAULT_TORCH_SETTINGS = TorchSettings()
        /**
         * WORLD_FACING is the only CameraType defined.
         */
        private val DEFAULT_CAMERA_TYPE = CameraType.WORLD_FACING
    }
}
