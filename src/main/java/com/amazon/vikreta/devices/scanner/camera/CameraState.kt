package com.amazon.vikreta.devices.scanner.camera

/**
 * Represents CameraScanner states [CameraState.ON], [CameraState.OFF]
 * - [CameraState.ON] - Camera is on
 * - [CameraState.OFF] - Camera is off
 */
enum class CameraState {
    /**
     * ScannerState.ON and SCAN_OFF both map to ON; only ScannerState.OFF maps to OFF.
     */
    OFF, ON
}
