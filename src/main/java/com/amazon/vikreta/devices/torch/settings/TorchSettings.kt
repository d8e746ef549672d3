/*
 * Holds torch options; enabled defaults to true and torchIcon defaults to null.
 */
package com.amazon.vikreta.devices.torch.settings

data class TorchSettings(
    val enabled: Boolean = true,
    val torchIcon: Int? = null
)
