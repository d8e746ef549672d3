package com.amazon.vikreta.mobilecore.config.logging

import com.amazon.vikreta.mobilecore.config.AppBuildType

class LogsConfigSelector {
    /**
     * Gets the [LogsUploadConfig] corresponding to the [AppBuildType] for device logs upload
     * @param appBuildType
     * @return [LogsUploadConfig]
     */
    fun getUploadConfig(appBuildType: AppBuildType): LogsUploadConfig {
        // The when is used as an expression, so a new AppBuildType will not compile until it is
        // mapped here. DEBUG uploads with the BETA config.
        return when (appBuildType) {
            AppBuildType.DEBUG,
            AppBuildType.BETA -> LogsUploadConfig.BETA

            // PROD and RELEASE share one upload config.
            AppBuildType.PROD,
            AppBuildType.RELEASE -> LogsUploadConfig.PROD
        }
    }
}
