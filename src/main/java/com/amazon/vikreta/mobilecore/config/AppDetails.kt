/*
 * Holds the app's identifying details; a second constructor takes the build type as text.
 */
package com.amazon.vikreta.mobilecore.config

import java.util.Locale

/**
 * Details which will help identify the app.
 */
class AppDetails(
    val versionCode: Int,
    val versionName: String,
    val appName: String,
    val internalAppName: String,
    val dmsDeviceType: String,
    val platform: String,
    val appBuildType: AppBuildType
) {
    /**
     * The text is uppercased with the default locale before valueOf, so "beta" becomes BETA; text
     * matching no constant throws IllegalArgumentException.
     */
    constructor(
        versionCode: Int,
        versionName: String,
        appName: String,
        internalAppName: String,
        dmsDeviceType: String,
        platform: String,
        appBuildType: String
    ) : this(
        versionCode,
        versionName,
        appName,
        internalAppName,
        dmsDeviceType,
        platform,
        AppBuildType.valueOf(appBuildType.uppercase(Locale.getDefault()))
    )
}
