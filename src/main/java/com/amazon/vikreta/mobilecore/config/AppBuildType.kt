/*
 * Build variants; endpoint selection treats DEBUG like BETA and PROD like RELEASE.
 */
package com.amazon.vikreta.mobilecore.config

enum class AppBuildType {
    DEBUG,
    BETA,
    PROD,
    RELEASE
}
