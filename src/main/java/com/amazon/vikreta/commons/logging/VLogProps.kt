/*
 * Carries the device and account settings used for log setup; the sync interval is optional.
 */
package com.amazon.vikreta.commons.logging

class VLogProps @JvmOverloads constructor(
        val deviceId: String,
        val awsAccountId: String,
        val identityPool: String,
        val unAuthenticatedIAmRole: String,
        val syncIntervalInMinutes: Int? = null
)
