package com.amazon.vikreta.devices.scanner

import com.amazon.vikreta.devices.scanner.camera.CameraState

/**
 * Represents scanner [ScannerState.ON], [ScannerState.OFF] or [ScannerState.SCAN_OFF]
 * @property cameraState represents the [CameraState] for respective scanner
 * @property isScannerEnabled represents a boolean that controls if scanning is enabled
 */
enum class ScannerState(val cameraState: CameraState, val isScannerEnabled: Boolean) {

    /**
     * Represents scanner on state - Camera is on with scanner enabled
     */
    ON(cameraState = CameraState.ON, isScannerEnabled = true),

    /**
     * Represents scanner off state - Camera is off with scanner disabled
     */
    OFF(cameraState = CameraState.OFF, isScannerEnabled = false),

    /**
     * Represents scanner disabled state - Camera is on with scanner disabled
     */
    SCAN_OFF(cameraState = CameraState.ON, isScannerEnabled = false);

}
