/*
 * Holds a domain chooser that always returns Domain.PROD for crash detection setup.
 */
package com.amazon.vikreta.mobilecore.config.crashdetection

import com.amazon.device.utils.det.Domain
import com.amazon.device.utils.det.DomainChooser

object CrashDetectionProperties {
    val DOMAIN_CHOOSER = DomainChooser { Domain.PROD }
}
