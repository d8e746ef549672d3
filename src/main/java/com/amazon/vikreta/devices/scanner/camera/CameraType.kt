package com.amazon.vikreta.devices.scanner.camera

/**
 * Represents Camera Type
 * For Now We Support : [CameraType.WORLD_FACING]
 */
enum class CameraType {

    /**
     * Camera facing external world on backside of device
     */
    WORLD_FACING
}
