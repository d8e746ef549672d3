package com.amazon.vikreta.mobilecore.toast

import com.amazon.meridian.alert.MeridianAlert

/**
 * Generic data wrapper for the toast alert to be shown.
 */
data class ToastData(
    val type: MeridianAlert.Type,
    val title: String? = null,
    val message: String? = null,
    val duration: Long = DEFAULT_TOAST_DURATION,
    val size: MeridianAlert.Size = MeridianAlert.Size.MEDIUM,
    val enableCloseIcon: Boolean = true,
    val clickToActionText: String? = null
) {
    /**
     * Durations are in milliseconds, so 4000L gives the 4-second default passed to the toaster.
     */
    companion object {
        // 4 seconds.
        const val DEFAULT_TOAST_DURATION = 4000L
    }
}
