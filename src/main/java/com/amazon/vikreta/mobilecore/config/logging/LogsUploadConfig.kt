/*
 * Holds the two log-upload environments, each with the account id, identity pool id,
 * unauthenticated role and sync interval it uploads with, all read from the LogsUploadProperties
 * constants. LogsConfigSelector maps DEBUG and BETA builds to BETA and PROD and RELEASE builds to
 * PROD, and ConfigModule copies the chosen entry's fields into VLogProps.
 */
package com.amazon.vikreta.mobilecore.config.logging

import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties.BETA_ACCOUNT_ID
import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties.BETA_IDENTITY_POOL_ID
import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties.BETA_SYNC_INTERVAL
import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties.BETA_UNAUTH_IAM_ROLE
import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties.PROD_ACCOUNT_ID
import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties.PROD_IDENTITY_POOL_ID
import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties.PROD_SYNC_INTERVAL
import com.amazon.vikreta.mobilecore.config.logging.LogsUploadProperties.PROD_UNAUTH_IAM_ROLE

/**
 * syncIntervalInMin defaults to null, but both entries below pass an interval, so neither is null.
 */
enum class LogsUploadConfig(
    val accountId: String,
    val identityPoolId: String,
    val awsUnAuthIamRole: String,
    val syncIntervalInMin: Int? = null
) {
    /**
     * Chosen for DEBUG and BETA builds, with a sync interval of 1.
     */
    BETA(
        BETA_ACCOUNT_ID,
        BETA_IDENTITY_POOL_ID,
        BETA_UNAUTH_IAM_ROLE,
        BETA_SYNC_INTERVAL
    ),

    /**
     * Chosen for PROD and RELEASE builds, with a sync interval of 5.
     */
    PROD(
        PROD_ACCOUNT_ID,
        PROD_IDENTITY_POOL_ID,
        PROD_UNAUTH_IAM_ROLE,
        PROD_SYNC_INTERVAL
    )
}
