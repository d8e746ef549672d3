/*
 * Passes build number, platform and app name unchanged to the VLogHeader constructor.
 */
package com.amazon.vikreta.mobilecore.config.logging

import com.amazon.vikreta.commons.logging.VLogHeader

class VLogHeaderImpl(
    buildNumber: String,
    platform: String,
    appName: String
) : VLogHeader(
    buildNumber,
    platform,
    appName
)
